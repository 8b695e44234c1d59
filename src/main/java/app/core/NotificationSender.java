/*
 * Both public methods pack their arguments into a Bundle of strings and hand it to send. send
 * writes the event name and bundle to the debug log, and drops the event when context is null.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Sends analytics events (a name plus parameters). No analytics service is bundled, so events
 * are written to the log.
 */
public class NotificationSender {

    public static void sendSimpleEvent(Context context, String category, String action) {
        Bundle bundle = new Bundle();
        bundle.putString("action", action);
        send(context, category, bundle);
    }

    public static void sendEvent(Context context, String name, String[] keys, String[] values) {
        Bundle bundle = new Bundle();
        if (keys != null && values != null) {
            // Keys and values are paired by index, and the loop stops at the shorter array; for
            // example, 3 keys and 2 values log only the first two pairs.
            for (int i = 0; i < keys.length && i < values.length; i++) {
                bundle.putString(keys[i], values[i]);
            }
        }
        send(context, name, bundle);
    }

    private static void send(Context context, String name, Bundle params) {
        if (context == null) {
            return;
        }
        Log.d("NotificationSender", name + " " + params);
    }
}
