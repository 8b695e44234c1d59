/*
 * A broadcast receiver that forwards each received action to a callback held only through a weak
 * reference, so the receiver does not keep the callback's owner alive. Intents with no action, and
 * any broadcast that arrives after the callback has been collected, are dropped silently.
 */
package loseweight.weightloss.workout.fitness.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.lang.ref.WeakReference;

public class ActBroadCastReceiver<T extends ActBroadCastReceiver.ActionCallback> extends BroadcastReceiver {

    /**
     * Read again for each broadcast; it returns null once the listener has been garbage collected.
     */
    private WeakReference<T> listenerRef;

    public ActBroadCastReceiver(T listener) {
        listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        ActBroadCastReceiver.ActionCallback callback = listenerRef.get();
        if (action != null && callback != null) {
            callback.onAction(context, action, intent);
        }
    }

    public interface ActionCallback {
        public void onAction(Context context, String action, Intent intent);
    }
}
