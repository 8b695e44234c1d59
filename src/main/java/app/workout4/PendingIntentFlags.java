package app.workout4;

import android.app.PendingIntent;
import android.os.Build;

/**
 * Flags of the app's pending intents: updated in place, and immutable where the system asks for it.
 */
public final class PendingIntentFlags {

    private PendingIntentFlags() {
    }

    public static int getFlags() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.FLAG_UPDATE_CURRENT;
    }
}
