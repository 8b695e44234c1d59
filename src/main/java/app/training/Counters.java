/*
 * Carries minutes, seconds, calories and level, built from ints or from strings, and writes them
 * to a JSONObject under keys from StringDecoder.decode.
 */
package app.training;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import im.StringDecoder;

public class Counters {
    public int minutes;
    public int seconds;
    public int calories;
    public int level;

    public Counters(int minutes, int seconds, int calories, int level) {
        this.minutes = minutes;
        this.seconds = seconds;
        this.calories = calories;
        this.level = level;
    }

    /**
     * If put throws, the error is printed and the object is returned holding the fields put so
     * far.
     */
    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode("", ""), minutes);
            object.put(StringDecoder.decode("", ""), seconds);
            object.put(StringDecoder.decode("", ""), calories);
            object.put(StringDecoder.decode("", ""), level);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Fields are parsed in order and the first exception stops the rest: with secondsStr "1:30",
     * parseInt throws, so calories and level stay 0 even though level is a plain int argument.
     * minutes is parsed only when its text is all digits, so "-5" leaves it 0.
     */
    public Counters(String minutesStr, String secondsStr, String caloriesStr, int level) {
        try {
            if (minutesStr != null && TextUtils.isDigitsOnly(minutesStr)) {
                this.minutes = Integer.parseInt(minutesStr);
            }
            if (secondsStr != null) {
                this.seconds = Integer.parseInt(secondsStr);
            }
            if (caloriesStr != null) {
                this.calories = Integer.parseInt(caloriesStr);
            }
            this.level = level;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
