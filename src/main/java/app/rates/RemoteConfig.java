/*
 * Reads single settings from the JSON string returned by the inherited getAdConfigJson. Each
 * getter parses that string again on every call and looks up one key. It falls back to a fixed
 * default when the string is empty, the key is absent or parsing fails, so callers never see an
 * exception.
 */
package app.rates;

import android.content.Context;

import org.json.JSONObject;

import ads.AdsPrefs;

public class RemoteConfig extends AdsPrefs {
    public RemoteConfig() {
    }

    /**
     * Returns the integer stored under the index key, or 0. A value that getInt cannot convert
     * throws a JSONException, which is caught and also gives 0.
     */
    public static int getMobvistaRateIndex(Context context) {
        String ad_config_json = getAdConfigJson(context);
        if (!ad_config_json.equals("")) {
            try {
                JSONObject jsonObject = new JSONObject(ad_config_json);
                if (jsonObject.has("mobvista_rate_index")) {
                    return jsonObject.getInt("mobvista_rate_index");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return 0;
    }

    /**
     * Follows the same pattern as the index getter, for the result key, with 0 as the default.
     */
    public static int getMobvistaRateResult(Context context) {
        String ad_config_json = getAdConfigJson(context);
        if (!ad_config_json.equals("")) {
            try {
                JSONObject jsonObject = new JSONObject(ad_config_json);
                if (jsonObject.has("mobvista_rate_result")) {
                    return jsonObject.getInt("mobvista_rate_result");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return 0;
    }

    /**
     * The flag is inverted: a stored tts_1 of exactly 1 gives false. Any other value, a missing
     * key or an unparsable string gives true.
     */
    public static boolean isTtsEnabled(Context context) {
        String ad_config_json = getAdConfigJson(context);
        if (!ad_config_json.equals("")) {
            try {
                JSONObject jsonObject = new JSONObject(ad_config_json);
                if (jsonObject.has("tts_1") && jsonObject.getInt("tts_1") == 1) {
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return true;
    }

    /**
     * A present show_rate key decides directly, with 1 meaning true and any other number false.
     * Only a missing key, an empty string or a parse failure defaults to true.
     */
    public static boolean isRateShown(Context context) {
        String ad_config_json = getAdConfigJson(context);
        if (!ad_config_json.equals("")) {
            try {
                JSONObject jsonObject = new JSONObject(ad_config_json);
                if (jsonObject.has("show_rate")) {
                    return jsonObject.getInt("show_rate") == 1;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return true;
    }
}
