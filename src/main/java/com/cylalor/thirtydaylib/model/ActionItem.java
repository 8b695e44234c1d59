package com.cylalor.thirtydaylib.model;

import java.io.Serializable;

/** One exercise of a day: the exercise id and its count (reps, or seconds for a timed one). */
public class ActionItem implements Serializable {
    public int actionId;
    public int count;
}
