// Stands in for the ad SDK's set-up on a screen (ads: no fill here), so it prepares nothing.
package yc;

import android.app.Activity;

public final class AdManager {

    private AdManager() {
    }

    public static void init(Activity activity) {
    }
}
