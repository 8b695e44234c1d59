package app.workout2;

import android.content.Context;

import codec.StringDecoder;
import tasks.AdapterHelper;
import util.NetworkUtils;

public final class InstallationGate {

    public static final InstallationGate INSTANCE = new InstallationGate();

    private static final boolean debugBuild = !NetworkUtils.isReleaseBuild();
    private static boolean installChecked;

    private static boolean authPending;
    private static boolean overrideEnabled;

    private InstallationGate() {

    }

    private static final void logInstallationToken(AdapterHelper task) {
        ml.l_2.f(task, StringDecoder.decode("", ""));
        if (task.isSuccessful() && task.getResult() != null) {
            if (debugBuild) {
                com.google.firebase.installations.g_2 token = (com.google.firebase.installations.g_2) task.getResult();
                AppLog.logError(StringDecoder.decode("", ""), "Installation auth token: " + token.b());
            }
        } else if (debugBuild) {
            AppLog.logError(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        }
    }

    public final boolean isDevFlagOne(Context context) {
        return debugBuild && (context != null) && PrefsStore.INSTANCE.getFlagD(context);
    }

    public final boolean isDevFlagTwo(Context context) {
        return debugBuild && context != null && UserPrefs.getDebugFlag(context) == 1;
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
        return (debugBuild && context != null) ? PrefsStore.INSTANCE.getStringValue(context) : "";
    }

    public final boolean isOverrideEnabled() {
        return overrideEnabled;
    }

    public final boolean isFlagEnabled(Context context) {
        ml.l_2.f(context, "context");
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


    public final void refreshInstallationToken() {
        try {
            com.google.firebase.installations.c_2 installationsClient = com.google.firebase.installations.c_2.p();
            ml.l_2.c(installationsClient.a(false).addOnCompleteListener(task -> {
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
        ml.l_2.f(context, "context");
        PrefsStore.INSTANCE.putBoolean(context, StringDecoder.decode("", ""), value);
    }

    public final void setInstallChecked(boolean value) {
        installChecked = value;
    }

    public final void setAuthPending(boolean value) {
        authPending = value;
    }

}
