package vh;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import zh.FaqItem;

/**
 * A custom answer view of the FAQ details screen, built for one FAQ item; the screen forwards its
 * pause, resume and destroy.
 */
public abstract class BaseFaqView {
    protected final Activity activity;

    public BaseFaqView(Activity activity) {
        this.activity = activity;
    }

    public abstract View getView(ViewGroup parent, FaqItem item);

    /** Told when the details screen showing this view pauses. */
    public void onPause() {
    }

    /** Told when the details screen showing this view resumes. */
    public void onResume() {
    }

    /** Told when the details screen showing this view is destroyed. */
    public void onDestroy() {
    }
}
