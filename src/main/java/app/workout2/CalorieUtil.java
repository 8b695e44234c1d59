/*
 * Estimates calories burned in a workout from its duration, an intensity level, a weight, a birth
 * time and a stored gender preference. The estimate entry points call hasWeightRecord first. When
 * both stored values are positive, they are passed to computeCalories; otherwise
 * estimateCaloriesLegacy supplies a fixed weight and birth time. computeCalories rounds its result
 * to one decimal and never returns a negative value.
 */
package app.workout2;

import android.content.Context;

import app.rates.RateHistory;
import im.StringDecoder;

import java.math.BigDecimal;
import java.util.Calendar;

public class CalorieUtil {
    /**
     * Shared multiplier that feeds the raw rate in both gender branches of computeCalories; being
     * public and mutable, any change affects every later estimate.
     */
    public static int metValue = 13;

    /**
     * True only when both the latest value and the stored long are strictly positive; zero or
     * negative in either sends estimates down the legacy path.
     */
    public static boolean hasWeightRecord(Context context) {
        double sycee = RateHistory.latestRate(context);
        long longPref = UserPrefs.getLong2(context, StringDecoder.decode(
                "", ""), 0L);
        if (longPref > 0 && sycee > 0) {
            return true;
        }
        return false;
    }

    /**
     * Compares calendar years only, so a birthday later this year still counts as a full year. A
     * zero input returns 0, which makes computeCalories return 0.
     */
    private static int yearsSince(long birthdayMs) {
        if (birthdayMs != 0) {
            Calendar birthCal = Calendar.getInstance();
            birthCal.setTimeInMillis(birthdayMs);
            int birthYear = birthCal.get(Calendar.YEAR);
            birthCal.setTimeInMillis(System.currentTimeMillis());
            return birthCal.get(Calendar.YEAR) - birthYear;
        }
        return 0;
    }

    public static double computeCalories(Context context, double durationSeconds,
            double weightKg, long birthdayMs, int intensityLevel) {
        int gender = UserPrefs.getIntPref(context, StringDecoder.decode(
                "", ""), 2);
        int age = yearsSince(birthdayMs);
        double calories = 0;
        if (age > 0) {
            double minutes = durationSeconds / 60;
            int setsPerMin = intensityLevel / 16;
            // setsPerMin is intensityLevel / 16 in integer math; a workout shorter than that many
            // minutes is scaled by minutes / setsPerMin. Example: intensity 32 and 60 s give
            // setsPerMin 2, minutes 1, divisor 0.5.
            float divisor = (setsPerMin == 0 || minutes >= setsPerMin) ? 1
                    : (float) minutes / setsPerMin;
            double raw;
            if (gender == 1) {
                raw = metValue * intensityLevel * 8 / 60.0 * 1.15;
            } else {
                raw = metValue * intensityLevel * 8 / 60.0 * 1.15 * 186 / 200;
            }
            // A threshold above raw is shrunk to raw*(threshold-raw)/threshold, which stays below
            // raw. Example: gender 1, intensity 32 gives raw 63.79; age 30 and weight 60 give
            // threshold 21, so (63.79-21)*0.5*0.8 rounds to 17.1.
            double threshold = age * 0.3 + weightKg * 0.2;
            if (raw < threshold) {
                threshold = raw * (threshold - raw) / threshold;
            }
            calories = (raw - threshold) * divisor * 80 / 100;
        }
        // HALF_EVEN rounding to one decimal; a negative result, possible with a negative
        // intensity, is clamped to 0 afterwards.
        BigDecimal bigDecimal = new BigDecimal(calories);
        bigDecimal = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_EVEN);
        calories = bigDecimal.doubleValue();
        if (calories < 0) {
            calories = 0;
        }
        return calories;
    }

    public static double estimateCalories(Context context, long elapsedMs,
            int intensityLevel) {
        return estimateCaloriesForDevice(context, elapsedMs, intensityLevel,
                ExerciseHelper.getDayPosition(context));
    }

    public static double estimateCaloriesForDevice(Context context, long elapsedMs,
            int intensityLevel, int device) {
        // The legacy path truncates elapsed time to whole seconds and its result to an int, unlike
        // computeCalories below.
        if (!hasWeightRecord(context)) {
            return estimateCaloriesLegacy(context, elapsedMs / 1000, intensityLevel, device);
        }
        return computeCalories(context, elapsedMs / 1000.0,
                RateHistory.latestRate(context),
                UserPrefs.getLong2(context, StringDecoder.decode(
                        "", ""), 0L),
                intensityLevel);
    }

    // Fallback profile used when no weight record is stored
    public static int estimateCaloriesLegacy(Context context,
            long elapsedSeconds, int intensityLevel, int device) {
        double weight = 121.25;
        long birthday = 631152000000L;
        return (int) computeCalories(context, elapsedSeconds,
                weight, birthday, intensityLevel);
    }
}
