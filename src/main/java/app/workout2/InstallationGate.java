/*
 * Holds process-wide switches in static fields and answers developer-only checks from stored
 * preferences. debugBuild is computed once when the class loads. When it is false, the isDevFlag
 * checks, getFeatureString and the four developer-option checks return false or an empty string
 * without touching PrefsStore, and the wrapper methods isGateOpen, isDiscountEnabled and
 * useFallbackPrice inherit that. The plain boolean fields are written only through their setters
 * and start false in each process. refreshInstallationToken asks Firebase Installations for a
 * token in the background and only logs the outcome.
 */
package app.workout2;

import android.content.Context;

import im.StringDecoder;
import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.InstallationTokenResult;
import kotlin.jvm.internal.Intrinsics;
import util.NetworkUtils;

public final class InstallationGate {

    public static final InstallationGate INSTANCE = new InstallationGate();

    /**
     * This value stays fixed for the life of the process, and logInstallationToken also uses it to
     * decide whether to log anything.
     */
    private static final boolean debugBuild = !NetworkUtils.isReleaseBuild();
    /**
     * These fields are static, so every caller that goes through INSTANCE sees the same values.
     * This class doesn't save them, so they reset to false when the process restarts.
     */
    private static boolean installChecked;

    private static boolean authPending;
    private static boolean overrideEnabled;
    private static boolean useSimpleAnalytics;
    private static boolean useEventCenter;
    private static boolean useFirebaseAd;

    private InstallationGate() {

    }

    /**
     * On success with a non-null result in a debug build, this logs the token. A failed task gets
     * a decoded failure message in debug builds only, and release builds log nothing. A null task
     * throws before either branch runs.
     */
    private static final void logInstallationToken(Task<InstallationTokenResult> task) {
        Intrinsics.checkNotNullParameter(task, StringDecoder.decode("", ""));
        if (task.isSuccessful() && task.getResult() != null) {
            if (debugBuild) {
                InstallationTokenResult token = task.getResult();
                AppLog.logError(StringDecoder.decode("", ""), "Installation auth token: " + token.getToken());
            }
        } else if (debugBuild) {
            AppLog.logError(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        }
    }

    /**
     * The && chain short-circuits, so a release build or a null context returns false before
     * PrefsStore is read.
     */
    public final boolean isDevFlagOne(Context context) {
        return debugBuild && (context != null) && PrefsStore.INSTANCE.getFlagD(context);
    }

    public final boolean isDevFlagTwo(Context context) {
        // Only a stored value of exactly 1 turns this on; 0, 2 or any other value leaves it off.
        return debugBuild && context != null && UserPrefs.getDebugIapDiscountAbTest(context) == 1;
    }

    public final boolean isDevFlagThree(Context context) {
        return debugBuild && (context != null) && PrefsStore.INSTANCE.getFlagE(context);
    }

    public final boolean isDevFlagFour(Context context) {
        return debugBuild && (context != null) && PrefsStore.INSTANCE.getFlagG(context);
    }

    public final boolean isDevFlagFive(Context context) {
        return debugBuild && (context != null) && PrefsStore.INSTANCE.getFlagH(context);
    }

    public final boolean isDevFlagSix(Context context) {
        return debugBuild && (context != null) && PrefsStore.INSTANCE.getBoolean(context, StringDecoder.decode("", ""), false);
    }

    public final String getFeatureString(Context context) {
        // Returns an empty string, never null, when the build or context gates it off.
        return (debugBuild && context != null) ? PrefsStore.INSTANCE.getFlagF(context) : "";
    }

    public final boolean isOverrideEnabled() {
        return overrideEnabled;
    }

    /**
     * Unlike the developer checks, this preference is read in every build type, and a null context
     * throws instead of returning false.
     */
    public final boolean isFlagEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return PrefsStore.INSTANCE.getBoolean(context, StringDecoder.decode("", ""), false);
    }

    public final boolean isDebugBuild() {
        return debugBuild;
    }

    public final boolean isInstallChecked() {
        return installChecked;
    }

    public final boolean isAuthPending() {
        return authPending;
    }


    /**
     * getToken(false) takes a cached token if one is still valid instead of forcing a new one. The
     * result arrives later on the listener, so this method returns before anything is logged.
     * Exceptions thrown while starting the request, such as Firebase not being initialized, are
     * caught and printed.
     */
    public final void refreshInstallationToken() {
        try {
            FirebaseInstallations installationsClient = FirebaseInstallations.getInstance();
            Intrinsics.checkNotNull(installationsClient.getToken(false).addOnCompleteListener(task -> {
                logInstallationToken(task);
            }));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setOverrideEnabled(boolean value) {
        overrideEnabled = value;
    }

    public final void setFlag(Context context, boolean value) {
        Intrinsics.checkNotNullParameter(context, "context");
        PrefsStore.INSTANCE.putBoolean(context, StringDecoder.decode("", ""), value);
    }

    public final void setInstallChecked(boolean value) {
        installChecked = value;
    }

    public final void setAuthPending(boolean value) {
        authPending = value;
    }

    // Debug switch that opens the discount offer whatever the remote config says.
    public final boolean isGateOpen(Context context) {
        return isDevFlagTwo(context);
    }

    /**
     * Behaves exactly like isGateOpen, since both delegate to isDevFlagTwo.
     */
    public final boolean isDiscountEnabled(Context context) {
        return isDevFlagTwo(context);
    }

    // Debug switch that shows placeholder prices when offline.
    public final boolean useFallbackPrice(Context context) {
        return isDevFlagThree(context);
    }

    // Developer options: debug switches, read only in a debug build.
    public final boolean isLongMonth(Context context) {
        return debugBuild && context != null && PrefsStore.INSTANCE.isLongMonth(context);
    }

    public final boolean isUseVipList(Context context) {
        return debugBuild && context != null && PrefsStore.INSTANCE.isUseVipList(context);
    }

    public final boolean isUseTempApi(Context context) {
        return debugBuild && context != null && PrefsStore.INSTANCE.isUseTempApi(context);
    }

    public final boolean isAbtButtonColor(Context context) {
        return debugBuild && context != null && PrefsStore.INSTANCE.isAbtButtonColor(context);
    }

    public final boolean isUseSimpleAnalytics() {
        return useSimpleAnalytics;
    }

    public final void setUseSimpleAnalytics(boolean value) {
        useSimpleAnalytics = value;
    }

    public final boolean isUseEventCenter() {
        return useEventCenter;
    }

    public final void setUseEventCenter(boolean value) {
        useEventCenter = value;
    }

    public final boolean isUseFirebaseAd() {
        return useFirebaseAd;
    }

    public final void setUseFirebaseAd(boolean value) {
        useFirebaseAd = value;
    }
}
