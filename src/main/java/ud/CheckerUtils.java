package ud;

import android.content.Context;

import app.workout4.PermissionChecker;
import td.ModeParams;

/**
 * Tells whether a recorded voice of the coach is downloaded.
 */
public class CheckerUtils {

    /**
     * The voice of params (male when its sixth flag is set, as the voice coach and ModeSwitcher
     * pass it) is on the device: its folder holds its files.
     */
    public static boolean isAvailable(Context context, ModeParams params) {
        return params != null && PermissionChecker.isFileReady(context, PermissionChecker.voiceDir(params.isPreload()), null);
    }
}
