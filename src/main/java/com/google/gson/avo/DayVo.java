package com.google.gson.avo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One day of a workout plan: its actions.
 */
public class DayVo implements Serializable {
    public ArrayList<ActionListVo> dayList = new ArrayList<>();
}
