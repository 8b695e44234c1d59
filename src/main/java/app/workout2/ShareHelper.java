/*
 * Checks whether two fixed packages are installed and launches a share intent for the app, through
 * a lazily created singleton. Both install checks defer to isPackageInstalled, which asks the
 * PackageManager for package info and reports false on any failure. shareApp builds an implicit
 * intent whose action, type and extras come from StringDecoder and string resources. It starts
 * that intent directly and reports to EventLogger when no activity can handle it.
 */
package app.workout2;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.cylalor.thirtydaylib.R;
import im.StringDecoder;

/**
 * 晒单工具类
 */
@SuppressLint("NewApi")
public class ShareHelper {

    /**
     * Despite its name, this holds the singleton instance. The locals named packageName in the
     * methods below shadow it.
     */
    private static ShareHelper packageName;

    public static final String APP_PACKAGE = StringDecoder.decode("", "");
    public static final String OTHER_APP_PACKAGE = StringDecoder.decode("", "");

    private ShareHelper() {
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized ShareHelper getInstance() {
        if (packageName == null) {
            packageName = new ShareHelper();
        }
        return packageName;
    }

    public boolean isOtherAppInstalled(Context context) {
        String packageName;
        packageName = OTHER_APP_PACKAGE;

        return isPackageInstalled(context, packageName);
    }

    public boolean isAppInstalled(Context context) {
        String packageName;
        packageName = APP_PACKAGE;

        return isPackageInstalled(context, packageName);
    }

    public boolean isPackageInstalled(Context context, String packageName) {
        try {
            // Any non-null PackageInfo counts as installed.
            return context.getPackageManager().getPackageInfo(packageName, 8192) != null;
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
        return false;
    }

    public void shareApp(Context context, String packageName) {
        try {
            final Intent shareIntent = new Intent(StringDecoder.decode("", ""));
            shareIntent.setType(StringDecoder.decode("", ""));
            shareIntent.putExtra(StringDecoder.decode("", ""),
                    String.format(context.getString(R.string.td_share_title), context.getString(R.string.app_name)));
            // The text resource receives the packageName argument and a second decoded argument as
            // its format arguments.
            shareIntent.putExtra(StringDecoder.decode("", ""), context.getString(R.string.td_share_text, packageName, StringDecoder.decode("", "")));
            // Only ActivityNotFoundException is caught below; any other exception from
            // startActivity reaches the caller.
            context.startActivity(shareIntent);
        } catch (ActivityNotFoundException e) {
            EventLogger.logError(context, StringDecoder.decode("", ""), e, false);
            e.printStackTrace();
        }
    }

}
