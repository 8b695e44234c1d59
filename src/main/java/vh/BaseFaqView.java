package vh;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import zh.FaqItem;

/**
 * A custom answer view of the FAQ list, built for one FAQ item.
 */
public abstract class BaseFaqView {
    protected final Activity activity;

    public BaseFaqView(Activity activity) {
        this.activity = activity;
    }

    public abstract View getView(ViewGroup parent, FaqItem item);
}
