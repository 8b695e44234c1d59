package com.google.gson.avo;

import java.io.Serializable;

/**
 * One exercise of a workout day: the exercise id, how long or how many times (time, counted in
 * unit: "s" seconds or a count), and the rest after it in seconds.
 */
public class ActionListVo implements Serializable {
    public int actionId;
    public int time;
    public String unit = "";
    public int rest;
}
