/*
 * Keeps a process-wide bit mask of features. At class load it sets 2 when ExoPlayer is available
 * and 1 when Unity is detected; bits 0x4 to 0x80 are set or cleared by the setters.
 */
package ads.core;

import android.content.Context;

public abstract class Capabilities {

    public static int flags;

    static {
        if (MediaUtils.isExoAvailable()) {
            flags |=  2;
        }
        if (isUnityAvailable()) {
            flags |= 1;
        }
    }

    public static int getFlags() {
        return flags;
    }

    public static void setFlag10(boolean z) {
        if (z) {
            flags |= 0x10;
        } else {
            // -0x11 has every bit set except 0x10, so only that bit is cleared; for example, 0x32
            // becomes 0x22.
            flags &= -0x11;
        }
    }

    public static void reportFlags(final Context context) {
        // The lambda reads flags when the background task runs, not when reportFlags is called, so
        // later flag changes can be included in what is sent.
        AppExecutors.runOnBackgroundQueue(
                () -> StatsManager.getInstance(context).sendFlags(flags));
    }

    public static void setFlag8() {
        flags |=  8;
    }

    public static void setFlag20(boolean z) {
        if (z) {
            flags |= 0x20;
        } else {
            flags &= -0x21;
        }
    }


    public static void setFlag4() {
        flags |= 4;
    }

    public static void setFlag40() {
        flags |= 0x40;
    }


    public static void setFlag80() {
        flags |= 0x80;
    }

    public static boolean isUnityAvailable() {
        try {
            Class.forName("com.unity3d.player.UnityPlayerActivity");
            return true;
        } catch (Throwable th) {
            try {
                // Falls back to loading a native library named unity; if that library is present,
                // this call actually loads it.
                Runtime.getRuntime().loadLibrary("unity");
                return true;
            } catch (Throwable th2) {
                return false;
            }
        }
    }
}
