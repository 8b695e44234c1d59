package ratedialog;

import android.content.Context;

/**
 * Whether the user has already rated the app in the rate dialog.
 */
public class RateHistory {
    static final String PREFS = "rate_dialog";
    static final String KEY_RATED = "has_rated";

    public boolean hasRated(Context context) {
        return context != null
                && context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_RATED, false);
    }
}
