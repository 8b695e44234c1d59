/*
 * Holds one reminder's time of day, its on/off flag and seven weekday flags, and converts it to
 * and from a JSON object with keys hour, minute, isSelected and repeat. A reminder is built empty
 * or from JSON, tested against a timestamp with isDueAt, and written back with toJson. fromJson
 * and toJson use the same keys, so a round trip keeps every field.
 */
package app.reminder;

import android.content.Context;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Reminder2 {
    public boolean selected;
    public int hour;
    public int minute;
    public boolean[] repeatDays;

    public Reminder2() {
        // -1 marks an unset time. fromJson replaces it with optInt, which yields 0 when the key is
        // absent.
        this.hour = -1;
        this.minute = -1;
        // Index 0 is Sunday, matching the DAY_OF_WEEK minus 1 lookup in isDueAt.
        this.repeatDays = new boolean[7];
    }

    public Reminder2(JSONObject jSONObject) {
        this();
        fromJson(jSONObject);
    }

    public void fromJson(JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        try {
            this.hour = jSONObject.optInt("hour");
            this.minute = jSONObject.optInt("minute");
            this.selected = jSONObject.optBoolean("isSelected");
            JSONArray optJSONArray = jSONObject.optJSONArray("repeat");
            // With no repeat array, the day flags keep their earlier values.
            if (optJSONArray != null) {
                for (int i = 0; i < optJSONArray.length(); i++) {
                    this.repeatDays[i] = optJSONArray.getBoolean(i);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public boolean isDueAt(Context context, long j) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(j);
            // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 gives an index from 0 to 6.
            // For example, a Tuesday timestamp gives 2.
            int i = calendar.get(7) - 1;
            int i2 = calendar.get(11);
            int i3 = calendar.get(12);
            // Seconds are not compared, so any instant inside the matching minute counts as due.
            return this.hour == i2 && this.minute == i3 && this.repeatDays[i];
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("hour", this.hour);
            jSONObject.put("minute", this.minute);
            jSONObject.put("isSelected", this.selected);
            JSONArray jSONArray = new JSONArray();
            boolean[] zArr = this.repeatDays;
            for (boolean z : zArr) {
                jSONArray.put(z);
            }
            jSONObject.put("repeat", jSONArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jSONObject;
    }

}
