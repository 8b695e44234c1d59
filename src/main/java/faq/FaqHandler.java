package faq;

import android.app.Activity;
import android.content.Context;

/**
 * Opens the app's FAQ from library screens.
 */
public interface FaqHandler {

    boolean isAvailable(Context context);

    void showFaq(Activity activity);
}
