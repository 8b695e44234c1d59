// Stands in for the ad SDK's interstitial of the exercise library screens: no fill, nothing is shown.
package listinterstitial;

import android.app.Activity;

public class InterstitialAds {
    public static void load(Activity activity) {
    }
}
