package model;

import android.content.Context;

/** A finished workout as Google Fit gets it: start, end and calories burned. */
public class WorkoutSession {
    private final long startTime;
    private final long endTime;
    private final double calories;

    public WorkoutSession(long startTime, long endTime, double calories) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.calories = calories;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public double getCalories(Context context) {
        return calories;
    }
}
