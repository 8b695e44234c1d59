/*
 * An uncaught-exception handler that inspects a crash and then hands it on to the default handler
 * that was in place when this object was built. It bumps a crash counter in the "Global"
 * preferences. It matches the exception class, message, thread name and stack-frame class names
 * against fixed patterns, and on a match it either flags an ad error through AdConfig or turns off
 * feature flags in AppPreferences. It does not swallow the crash; the earlier handler receives it
 * at the end. Construction also makes sure a random id is stored in the same preferences.
 */
package loseweight.weightloss.workout.fitness.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Random;

import app.workout2.AdConfig;
import app.workout2.EventLogger;

import app.workout4.AppPreferences;

public class UCEHandler implements Thread.UncaughtExceptionHandler {

    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;

    public UCEHandler(Context c) {
        context = c;
        // Captured at construction, so it is whatever default handler was set before this object
        // existed.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        // The read falls back to an empty string when no id is stored, and only then is an id
        // made: the decimal text of a random long, written once.
        if ((getAnrUuid(context).equals(""))) {
            saveAnrUuid(context, "" + new Random().nextLong());
        }
    }

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE);
    }

    public static String getAnrUuid(Context context) {
        return getPrefs(context).getString("anr_uuid", "");
    }

    public static void saveAnrUuid(Context context, String uuid) {
        getPrefs(context).edit().putString("anr_uuid", uuid).apply();
    }

    public int getAnrTracker(Context context) {
        return getPrefs(context).getInt("anr_tracker", 0);
    }

    public void saveAnrTracker(Context context, int num) {
        getPrefs(context).edit().putInt("anr_tracker", num).apply();
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // The tracker jumps to 1000 on the first recorded crash and then rises by one on each
        // later crash, e.g. 0 becomes 1000, then 1001, then 1002.
        final int lastTracker = getAnrTracker(context);
        if (lastTracker >= 1000) {
            saveAnrTracker(context, lastTracker + 1);
        } else {
            saveAnrTracker(context, 1000);
        }
        StackTraceElement[] arr = e.getStackTrace();
        // Matching uses the exact fully qualified class name, so subclasses of these exceptions
        // never take these branches.
        String report = e.getClass().getName() + "";
        // For these two types every frame is checked, and markAdError runs once per matching
        // frame, so one crash can flag it several times.
        if(report.equals("java.lang.NullPointerException") || report.equals("java.lang.IllegalArgumentException")){
            for(StackTraceElement stackTraceElement : arr){
                String name = stackTraceElement.getClassName() + "";
                if (name.contains("zo") && stackTraceElement.getMethodName().equals("a") && stackTraceElement.getLineNumber() == 172) {
                    AdConfig.markAdError(context);
                }
                if(name.contains("android.webkit.WebViewClassic")){
                    AdConfig.markAdError(context);
                }
                if(name.contains("com.google.android.gms.ads")){
                    AdConfig.markAdError(context);
                }
                if(name.contains("com.android.webview.chromium")){
                    AdConfig.markAdError(context);
                }
            }//end of for
        }else if(report.equals("java.lang.SecurityException")){
            String msg = e.getMessage() + "";
            if(msg.contains("READ_GSERVICES")){
                AdConfig.markAdError(context);
            }
        }else if(report.equals("java.lang.SecurityException")){
            for(StackTraceElement stackTraceElement : arr){
                String name = stackTraceElement.getClassName() + "";
                if(name.contains("com.google.android.gms.analytics")){
                    EventLogger.logAppStart(context);
                }
            }//end of for
        }

        // Appending an empty string turns a null message into the text "null", so contains is
        // never called on null.
        String msg = e.getMessage() + "";
        if (msg.contains("Cannot load WebView")) {
            AdConfig.markAdError(context);
        }

        // A crash on any thread whose name contains AdWorker flags an ad error, whatever the
        // exception type.
        if(t.getName() != null && t.getName().contains("AdWorker")){
            AdConfig.markAdError(context);
        }

        // Every frame is scanned again, for any exception type, and the feature flags whose
        // package names appear in the trace are persisted as false through AppPreferences.
        for(StackTraceElement stackTraceElement : arr){
            String name = stackTraceElement.getClassName() + "";
            if(name.contains("com.crashlytics.android") || name.contains("io.fabric.sdk.android")){
                //close crashlytics function
                AppPreferences.putBoolean(context, "enable_fabric", false);
            }
            if(name.contains("mobvista")){
                //close mobvista function
                AppPreferences.putBoolean(context, "enable_mobvista", false);
            }
        }

        //close job service at this case
        if((e.getMessage() + "").contains("com.android.server.job.controllers.JobStatus.getUid()")){
            AppPreferences.putBoolean(context, "enable_job", false);
        }

        // Runs after all the bookkeeping, so the usual crash handling still follows.
        defaultHandler.uncaughtException(t, e);
    }
}
