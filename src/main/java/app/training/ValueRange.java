/*
 * Holds an int value with lower and upper limits read from a JSONObject under three keys from
 * StringDecoder.decode; the limits default to 0 and Integer.MAX_VALUE.
 */
package app.training;

import org.json.JSONException;
import org.json.JSONObject;

import im.StringDecoder;

public class ValueRange {
    public int value;
    public int minValue = 0;
    public int maxValue = Integer.MAX_VALUE;

    /**
     * Keys are read in order and a missing one throws JSONException, which is printed: if only the
     * max key is missing, value and minValue are read and maxValue stays Integer.MAX_VALUE. A null
     * object throws NullPointerException, which is not caught.
     */
    public ValueRange(JSONObject object) {
        try {
            value = object.getInt(StringDecoder.decode("", ""));
            minValue = object.getInt(StringDecoder.decode("", ""));
            maxValue = object.getInt(StringDecoder.decode("", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
