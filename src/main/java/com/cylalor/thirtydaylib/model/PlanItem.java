package com.cylalor.thirtydaylib.model;

import app.training.DayPlan;

/** One workout row of the pro plan page: its day plan, name, cover, count, times and progress (0..100). */
public class PlanItem {
    public DayPlan exerciseData;
    public String name;
    public int iconRes;
    public int workoutCount;
    public int workoutId;
    public int totalSeconds;
    public int exerciseSeconds;
    public int progress;
}
