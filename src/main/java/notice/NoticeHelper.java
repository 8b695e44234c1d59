/*
 * Shows a short message as a Snackbar on the given container, or as a Toast when no container is
 * given; nothing is shown for a missing or finishing activity or for empty text.
 */
package notice;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

/**
 * Shows a short notice at the bottom of a page.
 */
public class NoticeHelper {

    public static void show(Activity activity, ViewGroup container, String text) {
        if (activity == null || activity.isFinishing() || TextUtils.isEmpty(text)) {
            return;
        }
        if (container != null) {
            Snackbar.make(container, text, Snackbar.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
        }
    }
}
