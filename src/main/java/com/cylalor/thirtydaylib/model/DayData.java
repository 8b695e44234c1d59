package com.cylalor.thirtydaylib.model;

import java.util.ArrayList;

/** One day of a 30-day level: its name (the day number) and its exercises; none on a rest day. */
public class DayData {
    public String name;
    public ArrayList<ActionItem> exercises = new ArrayList<>();
}
