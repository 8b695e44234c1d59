// Stands in for the ad SDK's banner of the exercise library screens: no fill, nothing is shown.
package listbanner;

import android.app.Activity;

public class BannerAds {
    public static void load(Activity activity) {
    }
}
