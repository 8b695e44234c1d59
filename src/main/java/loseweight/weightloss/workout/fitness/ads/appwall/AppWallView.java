package loseweight.weightloss.workout.fitness.ads.appwall;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * The app wall (cross-promoted apps) shown in a container. The promotion SDK is a stand-in with
 * nothing to show, so the wall closes at once.
 */
public class AppWallView {
    private final Activity activity;
    private OnCloseListener listener;

    public AppWallView(Activity activity, OnCloseListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void show(ViewGroup container) {
        if (listener != null) {
            listener.onClose();
        }
    }

    public void destroy() {
        listener = null;
    }
}
