/*
 * Builds and launches a feedback email: it gathers a crash file and the trace log as FileProvider
 * URIs, then writes a body of the user's text followed by app version, device model, OS release,
 * screen size and density, locale, time zone, the UserPrefs Firebase user id and text-to-speech
 * settings. The intent is addressed to supportEmail with those attachments and aimed at a specific
 * package when ShareHelper reports one installed. On ActivityNotFoundException it is rebuilt
 * without setPackage and started again. When sending fails for good and the context is
 * LWDoActionNewActivity, finishWorkoutResult is called.
 */
package app.workout4;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import loseweight.weightloss.workout.fitness.R;

import g8.LocaleManager;

import im.StringDecoder;

import j8.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;

import tts.TtsController;

import loseweight.weightloss.workout.fitness.activity.LWDoActionNewActivity;

import app.workout2.EventLogger;
import app.workout2.ShareHelper;
import app.workout2.StorageUtils;
import app.workout2.UserPrefs;

public class FeedbackEmailSender {
    /**
     * 发送反馈邮件
     */
    public static void sendFeedback(final Context context, String feedback) {
        // The feedback text becomes titleInfo and leads the body; the other two arguments are
        // empty, so the optional blankTitle and bodyInfo sections are skipped.
        FeedbackEmailSender.sendFeedbackEmail(context, "", feedback, "");
    }

    public static final String supportEmail = StringDecoder.decode("","");
    /**
     * Must match a FileProvider authority declared for the app, or getUriForFile throws
     * IllegalArgumentException.
     */
    public static final String fileAuthority = StringDecoder.decode("","");

    /**
     * 发送反馈邮件
     */
    public static void sendFeedbackEmail(final Context context, String blankTitle,
                                         String titleInfo, String bodyInfo) {
        // Single-space defaults stay in the body when the text-to-speech query below fails.
        String ttsEngineName = " ";
        String ttsLanguageName = " ";
        ArrayList<Uri> uriList = new ArrayList<Uri>();


        final String logDir = StorageUtils.getCrashDirectoryPath(context);
        final File errorFile = new File(logDir + StringDecoder.decode("",""));
        // Each log is attached only if its file exists, so the list may hold zero, one or two
        // URIs.
        if (errorFile.exists()) {
            Uri uri = FileProvider.getUriForFile(context, fileAuthority, errorFile);
            uriList.add(uri);
        }

        final File traceLogFile = new File(Logger.getLogFilePath());
        if (traceLogFile.exists()) {
            Uri uri = FileProvider.getUriForFile(context, fileAuthority, traceLogFile);
            uriList.add(uri);
        }

        String verName = StringDecoder.decode("","");
        try {
            // On lookup failure the version value, prefix included, is dropped, and the error is
            // logged.
            verName += context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            EventLogger.logError(context, StringDecoder.decode("",""), e, false);
            e.printStackTrace();
            verName = "";
        }
        StringBuffer sb = new StringBuffer();
        sb.append(titleInfo);
        sb.append("\n\n");
        sb.append(context.getString(R.string.cut_line));
        sb.append(StringDecoder.decode("","") + verName);
        sb.append(StringDecoder.decode("","") + Build.MODEL);
        sb.append(StringDecoder.decode("","") + Build.VERSION.RELEASE);

        sb.append(StringDecoder.decode("",""));
        // Raw pixel width and height of the current display metrics, then its density in dpi.
        sb.append(context.getResources().getDisplayMetrics().widthPixels + StringDecoder.decode("","")
                + context.getResources().getDisplayMetrics().heightPixels + StringDecoder.decode("","")
                + context.getResources().getDisplayMetrics().densityDpi);

        sb.append(StringDecoder.decode("",""));

        Locale locale = LocaleManager.INSTANCE.getLocale();
        sb.append(locale.getLanguage() + StringDecoder.decode("","") + locale.getCountry());
        sb.append(StringDecoder.decode("",""));

        // false asks for the standard-time short name, so it does not change during daylight
        // saving.
        String timeZone = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
        String deviceId = UserPrefs.getFirebaseUserId(context);
        sb.append(timeZone);
        sb.append(StringDecoder.decode("",""));
        sb.append(deviceId);
        sb.append(StringDecoder.decode("",""));
        // The engine is queried right away without waiting for initialization; if
        // getDefaultLanguage throws, the engine name is kept and the language keeps its default.
        // Exception and Error are both caught so shutdown always runs afterwards.
        TextToSpeech tts = new TextToSpeech(context, null);
        try {
            ttsEngineName = tts.getDefaultEngine();
            ttsLanguageName = tts.getDefaultLanguage().toString();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
        tts.shutdown();

        sb.append(StringDecoder.decode("","") + ttsEngineName + StringDecoder.decode("","") + ttsLanguageName);
        sb.append(StringDecoder.decode("",""));
        // App-level speech settings from TtsController, reported next to the system defaults
        // above.
        sb.append(StringDecoder.decode("","") + TtsController.getEngineName(context));
        sb.append(StringDecoder.decode("",""));
        sb.append(StringDecoder.decode("","") + TtsController.getSpeechRate(context)+ StringDecoder.decode("","") + TtsController.getPitch(context));

        // The optional sections are added only when there is something to show.
        if (!TextUtils.isEmpty(blankTitle)) {
            sb.append(StringDecoder.decode("","") + blankTitle);
        }
        if (!bodyInfo.equals("")) {
            sb.append(StringDecoder.decode("",""));
            sb.append(bodyInfo);
        }
        sb.append(StringDecoder.decode("",""));
        System.out.println(sb.toString());
        // The subject string resource is formatted with the app name as its argument.
        String subject = String.format(context.getString(R.string.subject_feedback), context.getString(R.string.app_name));
        try {
            Intent localIntent = new Intent(StringDecoder.decode("",""));
            localIntent.setType(StringDecoder.decode("",""));
            localIntent.putExtra(StringDecoder.decode("",""), new String[]{supportEmail});
            localIntent.putExtra(StringDecoder.decode("",""), subject);
            localIntent.putExtra(StringDecoder.decode("",""), sb.toString());
            localIntent.putParcelableArrayListExtra(StringDecoder.decode("",""), uriList);
            // setFlags replaces all flags with the read grant, letting the receiving app open the
            // attached FileProvider URIs.
            localIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Prefers the package ShareHelper checks first, then the second one; if neither is
            // installed, no package is set and the system resolves the intent among all matching
            // apps.
            if (ShareHelper.getInstance().isAppInstalled(context)) {
                localIntent.setPackage(StringDecoder.decode("",""));
            } else if(ShareHelper.getInstance().isOtherAppInstalled(context)) {
                localIntent.setPackage(StringDecoder.decode("",""));
            }
            context.startActivity(localIntent);
        } catch (ActivityNotFoundException e) {
            EventLogger.logError(context, StringDecoder.decode("",""), e, false);
            try {
                e.printStackTrace();
                Intent localIntent = new Intent(StringDecoder.decode("",""));
                localIntent.setType(StringDecoder.decode("",""));
                localIntent.putExtra(StringDecoder.decode("",""), new String[]{supportEmail});
                localIntent.putExtra(StringDecoder.decode("",""), subject);
                localIntent.putExtra(StringDecoder.decode("",""), sb.toString());
                localIntent.putParcelableArrayListExtra(StringDecoder.decode("",""), uriList);
                localIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(localIntent);
            } catch (Exception e1) {
                EventLogger.logError(context, StringDecoder.decode("",""), e1, false);

                // Both attempts failed, so the workout result screen is finished instead of
                // waiting for a mail app.
                if (context instanceof LWDoActionNewActivity) {
                    ((LWDoActionNewActivity) context).finishWorkoutResult();
                }
            }
        } catch (Exception e) {
            // Other failures get no retry; they are logged and end the same way as a failed retry.
            EventLogger.logError(context, StringDecoder.decode("",""), e, false);

            if (context instanceof LWDoActionNewActivity) {
                ((LWDoActionNewActivity) context).finishWorkoutResult();
            }
        }
    }
}
