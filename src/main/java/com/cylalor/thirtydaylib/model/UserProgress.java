package com.cylalor.thirtydaylib.model;

/** Workouts done, their time in ms and the summed exercise counts that the calorie estimate takes. */
public class UserProgress {
    private final int exerciseCount;
    private final long duration;
    private final int calorieFactor;

    public UserProgress(int exerciseCount, long duration, int calorieFactor) {
        this.exerciseCount = exerciseCount;
        this.duration = duration;
        this.calorieFactor = calorieFactor;
    }

    public int getExerciseCount() {
        return exerciseCount;
    }

    public long getDuration() {
        return duration;
    }

    public int getCalorieFactor() {
        return calorieFactor;
    }
}
