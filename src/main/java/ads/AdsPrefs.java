package ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remote config values of the ad features, kept in their own preference file. A key that was never
 * fetched reads as the caller's default: no ad config, no ad group.
 */
public class AdsPrefs {

    private static final String PREFS_NAME = "ads_remote_config";

    private static SharedPreferences getPrefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String key, int defValue) {
        try {
            return getPrefs(context).getInt(key, defValue);
        } catch (ClassCastException e) {
            // Remote values may have been stored as text
            try {
                return Integer.parseInt(getPrefs(context).getString(key, String.valueOf(defValue)).trim());
            } catch (Exception e1) {
                return defValue;
            }
        }
    }

    public static String getString(Context context, String key, String defValue) {
        try {
            return getPrefs(context).getString(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    /** The ad config JSON ("ad_config"), "" when none was fetched. */
    public static String getAdConfigJson(Context context) {
        return getString(context, "ad_config", "");
    }

    public static String getInterstitialGroup(Context context, String placement) {
        return getString(context, placement + "_interstitial_group", "");
    }

    public static String getBannerGroup(Context context, String placement) {
        return getString(context, placement + "_banner_group", "");
    }

    public static String getNativeGroup(Context context, String placement) {
        return getString(context, placement + "_native_group", "");
    }

    public static String getRewardedGroup(Context context, String placement) {
        return getString(context, placement + "_rewarded_group", "");
    }
}
