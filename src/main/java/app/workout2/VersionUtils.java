/*
 * Compares the installed version code with the codes saved through PrefsUtil on each checkVersion
 * call, and updates the saved codes when they differ. From that it picks a static launch type,
 * which getCurrentType returns. Type 1 comes from AppConfig's useFirstType. Otherwise 2 means no
 * earlier version is recorded and the fresh-install flag is set, and 3 covers every other case.
 * currentType stays 3 until checkVersion has run.
 */
package app.workout2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import im.StringDecoder;
import app.rates.AppConfig;
import logging.Logger;

public final class VersionUtils {
    private static int currentType = 3;

    private VersionUtils() {}

    public static final VersionUtils instance = new VersionUtils();

    /**
     * Uses the API that matches the SDK level: PackageInfoFlags from 33, getLongVersionCode from
     * 28, and the int versionCode below that. Any failure is logged and 0 is returned, and that 0
     * is then compared and stored like any other code.
     */
    private long getCurrentVersion(Context context) {
        long len = 0;

        try {
            len = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ?
                    context.getPackageManager().getPackageInfo(
                            context.getPackageName(), PackageManager.PackageInfoFlags.of(0)).getLongVersionCode()
                    : Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ?
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode()
                    : context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log("VersionUtils getCurrentVersion Error " + e);
        }

        return len;
    }

    private boolean isFreshInstall(Context context) {
        return context != null && PrefsUtil.isFreshInstall(context);
    }

    public int getCurrentType() {
        return currentType;
    }

    /**
     * Sets the PrefsUtil fresh-install flag to true. isFreshInstall reads the same flag, so a
     * later checkVersion can pick type 2 if no earlier version is recorded.
     */
    public void markUpgraded(Context context) {
        if (context != null) {
            PrefsUtil.setFreshInstall(context, true);
        }
    }

    public void checkVersion(Context context) {
        if (context == null) {
            return;
        }
        // lastVersion starts as the saved current code. It is either saved below as the last code
        // when the version changed, or replaced by the saved last code when it did not.
        long lastVersion = PrefsUtil.getCurrentVersionCode(context);

        try {
            long currentVersion = getCurrentVersion(context);
            long original = PrefsUtil.getLastVersionCode(context);
            boolean isNew = isFreshInstall(context);

            // On first run the saved current code is 0 and the installed code, say 5, differs, so
            // last becomes 0 and current becomes 5. A later launch of 5 takes the else branch and
            // reloads last as 0, which keeps type 2 while the fresh-install flag is set. After an
            // update to 6, last becomes 5, so the type is 3.
            if (currentVersion != lastVersion) {
                PrefsUtil.setLastVersionCode(context, lastVersion);
                PrefsUtil.setCurrentVersionCode(context, currentVersion);

                if (lastVersion != 0 && !isNew) {
                    clearUpgraded(context);
                    isNew = false;
                }
            } else {
                lastVersion = original;
            }

            if (AppConfig.getInstance().useFirstType) {
                currentType = 1;
            } else {
                currentType = (lastVersion == 0 && isNew) ? 2 : 3;
            }

            // The saved codes are read back after the update so the logs show what was actually
            // stored.
            long updated = PrefsUtil.getCurrentVersionCode(context);
            long currentLast = PrefsUtil.getLastVersionCode(context);

            Logger.log("VersionUtils currentType " + currentType);
            Logger.log("VersionUtils currentVersion " + updated);
            Logger.log("VersionUtils lastVersion " + currentLast);

            if (DebugSettings.instance.isDebugMode()) {
                Log.e(StringDecoder.decode("", ""),
                        "currentVersion " + updated + " === lastVersion " + currentLast);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counterpart of markUpgraded: it sets the PrefsUtil fresh-install flag to false and does
     * nothing for a null context.
     */
    public void clearUpgraded(Context context) {
        if (context != null) {
            PrefsUtil.setFreshInstall(context, false);
        }
    }
}
