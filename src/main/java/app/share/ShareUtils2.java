/*
 * Opens other apps by package name and shares a single file with them through a FileProvider
 * content URI. shareFileToApp first uses isAppEnabled to check that the target package is usable,
 * then starts an intent aimed at that package. When that cannot be done, it shows a dialog whose
 * buttons call openApp, share with any app, or cancel. openAppWithUrl builds two URI strings from
 * the package name and tries up to three intents in turn, each failure falling through to the
 * next. createAppDirectories makes a fixed set of folders under external storage, and
 * setUpperCaseText upper-cases a label's text using the configuration locale.
 */
package app.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.cylalor.xsharelib.R;

import ej.Config;
import im.StringDecoder;

import java.io.File;

public class ShareUtils2 {

    /**
     * Builds five subfolders under one base path in Environment.getExternalStorageDirectory().
     * Folders that already exist are left alone. The results of mkdirs are not checked, so a
     * folder that could not be made goes unnoticed.
     */
    public static void createAppDirectories() {
        String mediaStorageDir = Environment.getExternalStorageDirectory().getAbsolutePath()
                + StringDecoder.decode("", "");
        File watchapp = new File(mediaStorageDir + StringDecoder.decode("", ""));
        if (!watchapp.exists()) {
            watchapp.mkdirs();
        }
        File videos = new File(mediaStorageDir + StringDecoder.decode("", ""));
        if (!videos.exists()) {
            videos.mkdirs();
        }
        File photos = new File(mediaStorageDir + StringDecoder.decode("", ""));
        if (!photos.exists()) {
            photos.mkdirs();
        }
        File workouts = new File(mediaStorageDir + StringDecoder.decode("", ""));
        if (!workouts.exists()) {
            workouts.mkdirs();
        }
        File others = new File(mediaStorageDir + StringDecoder.decode("", ""));
        if (!others.exists()) {
            others.mkdirs();
        }

    }

    /**
     * Same as openAppWithUrl with a null suffix, so both URIs end with the package name.
     */
    public static void openApp(Context context, String packageName) {
        openAppWithUrl(context, packageName, null);
    }

    /**
     * Each URI string is a decoded prefix, then packageName, then urlSuffix when it is not null.
     * If the decoded package checked by isAppEnabled is enabled, up to three launches are tried:
     * an explicit decoded component with uriStr, then httpUriStr limited to a decoded package,
     * then httpUriStr with no target. Otherwise only the last launch is tried. Each step runs only
     * if the previous startActivity threw.
     */
    public static void openAppWithUrl(Context context, String packageName, String urlSuffix) {
        String uriStr = StringDecoder.decode("", "") + packageName;
        String httpUriStr = StringDecoder.decode("", "") + packageName;
        if (urlSuffix != null) {
            uriStr = uriStr + urlSuffix;
            httpUriStr = httpUriStr + urlSuffix;
        }
        if (isAppEnabled(context, StringDecoder.decode("", ""))) {
            try {
                Uri uri = Uri.parse(uriStr);
                Intent intent = new Intent(StringDecoder.decode("", ""));
                // NEW_TASK lets a plain Context, not only an Activity, start the activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClassName(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                intent.setData(uri);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                try {
                    Uri uri = Uri.parse(httpUriStr);
                    Intent intent = new Intent(StringDecoder.decode("", ""));
                    intent.setPackage(StringDecoder.decode("", ""));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(uri);
                    context.startActivity(intent);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    try {
                        Uri uri = Uri.parse(httpUriStr);
                        Intent intent = new Intent(StringDecoder.decode("", ""));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setData(uri);
                        context.startActivity(intent);
                    } catch (Exception e3) {
                        e3.printStackTrace();
                        Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    }
                }
            }
        } else {
            try {
                Uri uri = Uri.parse(httpUriStr);
                Intent intent = new Intent(StringDecoder.decode("", ""));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(uri);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }
        }
    }

    /**
     * Returns true only for the DEFAULT and ENABLED states. A disabled state, a null argument, or
     * any thrown error gives false; getApplicationEnabledSetting throws IllegalArgumentException
     * for an unknown package. So callers cannot tell a missing package from a disabled one.
     */
    public static boolean isAppEnabled(Context context, String packageName) {
        if (context != null && packageName != null) {
            PackageManager packageManager = context.getPackageManager();
            int settingState;
            try {
                settingState = packageManager.getApplicationEnabledSetting(packageName);
                if (settingState == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT) {
                    return true;
                }
                if (settingState == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                    return true;
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return false;
        }
        return false;
    }

    /**
     * An empty filePath shares nothing and shows no dialog. Otherwise, if the package is enabled,
     * a share intent aimed at it is started for result, with code 5 for the package compared in
     * isWhatsApp and 4 for all others. If the package is not enabled, or no activity accepts the
     * intent, the fallback dialog is shown instead.
     */
    public static void shareFileToApp(final Activity activity, final String packageName, String filePath) {
        boolean safeOpen = false;
        boolean isWhatsApp = TextUtils.equals(packageName, StringDecoder.decode("", ""));

        Intent shareIntent = new Intent(StringDecoder.decode("", ""));
        if (isAppEnabled(activity, packageName)) {
            if (!TextUtils.isEmpty(filePath)) {
                shareIntent.setPackage(packageName);
                File file = new File(filePath);
                // If FileProvider rejects the path, only a log line is written. safeOpen still
                // becomes true, so the intent is started without data.
                try {
                    Uri fileUri = FileProvider.getUriForFile(activity,
                            Config.AUTHORITY,
                            file);
                    Log.e(StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") + fileUri);
                    // Read access is granted on the content URI so the receiving app can open the
                    // file.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.setDataAndType(fileUri, StringDecoder.decode("", ""));
                    shareIntent.putExtra(StringDecoder.decode("", ""), fileUri);
                } catch (IllegalArgumentException e) {
                    Log.e(StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") + file.toString(), e);
                }
                // For the package compared in isWhatsApp, the app folders are created before the
                // launch.
                if (isWhatsApp) {
                    createAppDirectories();
                }
                safeOpen = true;
            }
        }
        if (safeOpen) {
            int requestCode;
            if (isWhatsApp) {
                requestCode = 5;
            } else {
                requestCode = 4;
            }
            try {
                // Only ActivityNotFoundException switches to the fallback dialog. A successful
                // result returns to the Activity's onActivityResult with code 4 or 5.
                activity.startActivityForResult(shareIntent, requestCode);
            } catch (ActivityNotFoundException ex) {
                safeOpen = false;
            }
        }

        if (!safeOpen && !TextUtils.isEmpty(filePath)) {
            final File file = new File(filePath);

            // This intent has no package, so any handler may take it. It is still built when
            // FileProvider fails, and then carries no file.
            final Intent finalShareIntent = new Intent(StringDecoder.decode("", ""));
            try {
                Uri fileUri = FileProvider.getUriForFile(activity,
                        Config.AUTHORITY,
                        file);
                finalShareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                finalShareIntent.setDataAndType(fileUri, StringDecoder.decode("", ""));
                finalShareIntent.putExtra(StringDecoder.decode("", ""), fileUri);
            } catch (IllegalArgumentException e) {
                Log.e(StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") + file.toString()
                );
            }
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.xshare_no_app_dialog);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // appName stays empty for packages not listed below, so the formatted texts are shown
            // without a name.
            String appName = "";
            if (packageName.equals(StringDecoder.decode("", ""))) {
                appName = StringDecoder.decode("", "");
            } else if (packageName.equals(StringDecoder.decode("", ""))) {
                appName = StringDecoder.decode("", "");
            } else if (packageName.equals(StringDecoder.decode("", ""))) {
                appName = StringDecoder.decode("", "");
            } else if (packageName.equals(StringDecoder.decode("", ""))) {
                appName = StringDecoder.decode("", "");
            } else if (packageName.equals(StringDecoder.decode("", ""))) {
                appName = StringDecoder.decode("", "");
            }

            String dialogTitle = String.format(activity.getString(R.string.xshare_app_not_installed_title), appName);
            String dialogContent = String.format(activity.getString(R.string.xshare_app_not_installed_content), appName);
            // The download label upper-cases appName with the default locale, while the cancel
            // label goes through setUpperCaseText with the configuration locale.
            String dialogBtn = String.format(activity.getString(R.string.xshare_app_not_installed_download_app), appName.toUpperCase());

            TextView tvTitle = (TextView) dialog.findViewById(R.id.no_app_dialog_title);
            TextView tvBody = (TextView) dialog.findViewById(R.id.no_app_dialog_content);
            TextView tvBtnOK = (TextView) dialog.findViewById(R.id.btn_download_app);
            TextView tvBtnCancel = (TextView) dialog.findViewById(R.id.btn_cancel);

            ShareUtils2.setUpperCaseText(tvBtnCancel, activity);

            // When DisplayUtils2.isRtl returns true, the title and body are right-aligned.
            if (DisplayUtils2.isRtl(activity)) {
                tvTitle.setGravity(Gravity.RIGHT);
                tvBody.setGravity(Gravity.RIGHT);
            }

            tvTitle.setText(dialogTitle);
            tvBody.setText(dialogContent);
            tvBtnOK.setText(dialogBtn);

            // Click listeners are set after show. Every button dismisses the dialog. Download then
            // calls openApp for the same package, and share starts the untargeted intent,
            // swallowing ActivityNotFoundException.
            dialog.show();
            dialog.findViewById(R.id.btn_download_app).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    openApp(activity, packageName);
                }
            });
            dialog.findViewById(R.id.btn_share_with_other_app).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.startActivity(finalShareIntent);
                    } catch (ActivityNotFoundException ex) {
                        ex.printStackTrace();
                    }
                    dialog.dismiss();
                }
            });
            dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Upper-cases the current text with the locale from the context's configuration, which changes
     * the result where case rules differ, as with the Turkish dotted i. A null view or context
     * does nothing.
     */
    public static void setUpperCaseText(TextView textView, Context context) {
        if (textView != null && context != null) {
            textView.setText(textView.getText().toString().toUpperCase(context.getResources().getConfiguration().locale));
        }
    }
}
