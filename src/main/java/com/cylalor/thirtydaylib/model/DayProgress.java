package com.cylalor.thirtydaylib.model;

/** Progress of one day of a level, 0..100, and when it was last written. */
public class DayProgress {
    public int level;
    public int progress;
    public long time;
}
