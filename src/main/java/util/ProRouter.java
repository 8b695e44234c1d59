package util;

import android.app.Activity;

import com.cylalor.thirtydaylib.activity.GoProActivity;

/**
 * Opens the subscription page.
 */
public final class ProRouter {
    public static final ProRouter INSTANCE = new ProRouter();

    private ProRouter() {
    }

    /**
     * @param tag where the page was opened from, used in its events
     */
    public void openPurchase(Activity activity, String tag) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        GoProActivity.launch(activity, 0, false, -1, tag);
    }
}
