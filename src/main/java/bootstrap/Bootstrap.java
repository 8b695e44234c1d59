package bootstrap;

import android.app.Activity;
import android.content.Intent;

import java.util.Locale;

import app.telrovan.TelroVanManager;
import app.thirtyday.ThirtyDayManager;

/**
 * Sets up the libraries the main screen opens: the thirty day plans and the recipes, both
 * returning to the main screen.
 */
public final class Bootstrap {

    private Bootstrap() {
    }

    public static void init(Activity activity) {
        if (activity == null) {
            return;
        }
        ThirtyDayManager manager = ThirtyDayManager.getInstance(activity);
        manager.init(activity.getApplicationContext(), Locale.getDefault().getLanguage(),
                activity.getClass(), manager.exitClass, true);

        TelroVanManager.init(activity);
        Intent back = new Intent(activity, activity.getClass());
        back.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        TelroVanManager.launch(back, true, null, null, null);
    }
}
