/*
 * Reads a color string from a JSON field and parses it with Color.parseColor. It returns the
 * fallback i when the field is missing, empty or cannot be parsed, and logs an error in the last
 * case.
 */
package ads.core;

import android.graphics.Color;
import android.text.TextUtils;

import org.json.JSONObject;

public abstract class JsonColorParser {

    public static int parseColor(JSONObject jsonObject, String str, int i) {
        String optString = jsonObject.optString(str);
        if (!TextUtils.isEmpty(optString)) {
            try {
                return Color.parseColor(optString);
            } catch (Throwable th) {
                Logger.error("JsonParser: Error parsing color " + optString);
                return i;
            }
        }
        return i;
    }

}
