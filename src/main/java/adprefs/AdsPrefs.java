/*
 * Reads the remote ad group saved for each ad kind and position from the private "ad_groups"
 * preferences. Every getter reduces to getGroup with its own kind prefix.
 */
package adprefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remote ad groups saved per ad position. A position without a saved group uses its own name.
 */
public final class AdsPrefs {
    private static final String PREFS = "ad_groups";

    private AdsPrefs() {
    }

    /**
     * Builds the key as kind + "_" + placement. For example, banner and "home" read "banner_home"
     * and fall back to "home" when nothing is saved. A null context also returns the placement,
     * without reading prefs.
     */
    private static String getGroup(Context context, String kind, String placement) {
        if (context == null) {
            return placement;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return prefs.getString(kind + "_" + placement, placement);
    }

    public static String getInterstitialGroup(Context context, String placement) {
        return getGroup(context, "interstitial", placement);
    }

    public static String getBannerGroup(Context context, String placement) {
        return getGroup(context, "banner", placement);
    }

    public static String getNativeGroup(Context context, String placement) {
        return getGroup(context, "native", placement);
    }

    public static String getRewardedGroup(Context context, String placement) {
        return getGroup(context, "rewarded", placement);
    }
}
