/*
 * Records one workout session: timing, steps, laps, heart rate, level, category fields and the raw
 * value, extra and note texts. toJson and fromJson map these fields to a JSONObject under keys
 * from StringDecoder.decode, and fromJson also reads distance out of extra, which holds nested
 * JSON. getDistance returns that distance rounded or, when it is negative or missing, a
 * CalorieUtil estimate built from the elapsed time and parseRawValue. parseRawValue reads rawValue
 * as an int and divides it by 4 when WorkoutPlanUtils.shouldReload holds for the source and
 * category.
 */
package app.training;

import android.content.Context;
import android.text.TextUtils;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

import app.rates.WorkoutPlanUtils;
import app.workout2.CalorieUtil;
import im.StringDecoder;

public class SessionStats extends BaseEntry {
    private long startTime;
    private long elapsedTime;
    private int type;
    private int typeCode;
    private int source;
    private int unit;
    private int level;
    private int laps;
    private int heartRate;
    private int category;
    private long createdAt;
    private long totalSteps;
    private String note;
    private double distance;
    private int revision;
    private String rawValue;
    private String extra;

    /**
     * -1 is also the type set by the constructor that takes no type argument.
     */
    public SessionStats() {
        this.type = -1;
    }

    /**
     * distance and createdAt are not written; distance comes back only through extra on read. Null
     * strings are written as empty strings.
     */
    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode("", ""), type);
            object.put(StringDecoder.decode("", ""), revision);
            object.put(StringDecoder.decode("", ""), startTime);
            object.put(StringDecoder.decode("", ""), elapsedTime);
            object.put(StringDecoder.decode("", ""), typeCode);
            object.put(StringDecoder.decode("", ""), source);
            object.put(StringDecoder.decode("", ""), category);
            object.put(StringDecoder.decode("", ""), totalSteps);
            object.put(StringDecoder.decode("", ""), unit);
            object.put(StringDecoder.decode("", ""), laps);
            object.put(StringDecoder.decode("", ""), null == rawValue ? "" : rawValue);
            object.put(StringDecoder.decode("", ""), null == extra ? "" : extra);
            object.put(StringDecoder.decode("", ""), null == note ? "" : note);
            object.put(StringDecoder.decode("", ""), heartRate);
            object.put(StringDecoder.decode("", ""), level);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Rounds half-even to one decimal, e.g. 2.25 gives 2.2. A NaN distance, which optDouble yields
     * when extra lacks the key, fails the >= test like a negative value and takes the estimate
     * path.
     */
    public double getDistance(Context context) {
        if (distance >= 0.0d) {
            BigDecimal bigDecimal = new BigDecimal(distance);
            return bigDecimal.setScale(1, BigDecimal.ROUND_HALF_EVEN).doubleValue();
        }
        return CalorieUtil.estimateCalories(context, elapsedTime, parseRawValue());
    }

    public int getTypeCode() {
        return typeCode;
    }

    public int getUnit() {
        return unit;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getCategory() {
        return category;
    }

    public long getElapsedTime() {
        return elapsedTime;
    }

    public long getTotalSteps() {
        return totalSteps;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public int getType() {
        return type;
    }

    public int getSource() {
        return source;
    }

    public String getNote() {
        return note;
    }

    public int getLaps() {
        return laps;
    }

    public String getRawValue() {
        return rawValue;
    }

    /**
     * Returns 0 for null, empty or non-digit text such as "-3"; digits beyond the int range make
     * parseInt throw NumberFormatException, which is not caught here. With shouldReload true, "10"
     * gives 10 / 4 = 2 by integer division.
     */
    public int parseRawValue() {
        if (!TextUtils.isEmpty(rawValue) && TextUtils.isDigitsOnly(rawValue)) {
            int val = Integer.parseInt(rawValue);
            if (WorkoutPlanUtils.shouldReload(source, category)) {
                return val / 4;
            }
            return val;
        }
        return 0;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Required keys use get*, so a missing or mistyped one throws; the catch prints it and keeps
     * the fields set before that point, leaving later ones, including rawValue, extra and note, as
     * they were. Optional strings default to "", while heartRate and level keep their previous
     * values when absent.
     */
    public void fromJson(JSONObject object) {
        if (object != null) {
            try {
                type = object.getInt(StringDecoder.decode("", ""));
                revision = object.getInt(StringDecoder.decode("", ""));
                startTime = object.getLong(StringDecoder.decode("", ""));
                elapsedTime = object.getLong(StringDecoder.decode("", ""));
                typeCode = object.getInt(StringDecoder.decode("", ""));
                source = object.getInt(StringDecoder.decode("", ""));
                category = object.getInt(StringDecoder.decode("", ""));
                totalSteps = object.getLong(StringDecoder.decode("", ""));
                unit = object.getInt(StringDecoder.decode("", ""));
                laps = object.getInt(StringDecoder.decode("", ""));
                if (object.has(StringDecoder.decode("", ""))) {
                    rawValue = object.getString(StringDecoder.decode("", ""));
                } else {
                    rawValue = "";
                }
                if (object.has(StringDecoder.decode("", ""))) {
                    extra = object.getString(StringDecoder.decode("", ""));
                } else {
                    extra = "";
                }
                if (object.has(StringDecoder.decode("", ""))) {
                    note = object.getString(StringDecoder.decode("", ""));
                } else {
                    note = "";
                }
                if (object.has(StringDecoder.decode("", ""))) {
                    heartRate = object.getInt(StringDecoder.decode("", ""));
                }
                if (object.has(StringDecoder.decode("", ""))) {
                    level = object.getInt(StringDecoder.decode("", ""));
                }
                // extra must itself be JSON text; otherwise the JSONObject constructor throws,
                // distance is left unchanged and the outer catch prints the error.
                if (!TextUtils.isEmpty(extra)) {
                    distance = new JSONObject(extra).optDouble(StringDecoder.decode("", ""));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setStartTime(long time) {
        this.startTime = time;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    @Override
    public String toString() {
        // Includes timing, type code, source, category, steps, createdAt, unit and laps, but not
        // type, level, note or the raw value.
        return StringDecoder.decode("", "") + startTime + StringDecoder.decode("", "") + elapsedTime + StringDecoder.decode("", "") + typeCode + StringDecoder.decode("", "") + source + StringDecoder.decode("", "") + category + StringDecoder.decode("", "") + totalSteps + StringDecoder.decode("", "") + createdAt + StringDecoder.decode("", "") + unit + StringDecoder.decode("", "") + laps + "}";
    }

    public void setElapsedTime(long time) {
        this.elapsedTime = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setRawValue(String rawValue) {
        this.rawValue = rawValue;
    }

    /**
     * extra and note stay null until their setters are called.
     */
    public SessionStats(int type, int revision, long time, long totalSteps, long ellapsedTime, int typeCode, int source, int category, int heartRate, int level, int unit, int laps, String rawValue, double distance) {
        this.type = type;
        this.revision = revision;
        this.totalSteps = totalSteps;
        setStartTime(time);
        setElapsedTime(ellapsedTime);
        this.typeCode = typeCode;
        this.source = source;
        this.category = category;
        this.unit = unit;
        this.laps = laps;
        this.rawValue = rawValue;
        this.heartRate = heartRate;
        this.level = level;
        this.distance = distance;
    }

    /**
     * Sets type to -1 and leaves revision 0. String concatenation turns a null rawValue into the
     * text "null", which parseRawValue then reads as 0.
     */
    public SessionStats(long time, long totalSteps, long ellapsedTime, int typeCode, int source, int category, int heartRate, int level, int unit, int laps, String rawValue, double distance) {
        this.type = -1;
        setStartTime(time);
        setElapsedTime(ellapsedTime);
        this.totalSteps = totalSteps;
        this.typeCode = typeCode;
        this.source = source;
        this.category = category;
        this.unit = unit;
        this.laps = laps;
        this.heartRate = heartRate;
        this.level = level;
        this.rawValue = "" + rawValue;
        this.distance = distance;
    }
}
