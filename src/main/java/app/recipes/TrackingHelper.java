/*
 * Event and screen tracking entry points whose bodies are empty, so calling them has no effect.
 */
package app.recipes;

import android.content.Context;

public class TrackingHelper {

    public static void logEvent(Context context, String action, String category, String label) {
        // No-op.
    }

    public static void logScreen(Context context, String screenName) {
        // No-op.
    }
}
