/*
 * Holds one record row as public mutable fields, which the constructor fills in its parameter
 * order. Nothing here checks or converts the values, so callers pass the times, category, level,
 * day and progress text already in the form the table keeps.
 */
package com.cylalor.thirtydaylib.model;

/** One finished (or rest) day as the record table keeps it. */
public class WorkoutRecord {
    public long startTime;
    public long endTime;
    public long workoutTime;
    public int category;
    public int level;
    public int day;
    public int count;
    public int calories;
    public String progress;

    public WorkoutRecord(long startTime, long endTime, long workoutTime, int category, int level, int day,
                         int count, int calories, String progress) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.workoutTime = workoutTime;
        this.category = category;
        this.level = level;
        this.day = day;
        this.count = count;
        this.calories = calories;
        this.progress = progress;
    }
}
