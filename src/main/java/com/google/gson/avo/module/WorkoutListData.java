package com.google.gson.avo.module;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A collection of workouts on the explore screens. formPageInfo tells where it was opened from.
 */
public class WorkoutListData implements Serializable {
    public long id;
    public String name = "";
    public String coverImage = "";
    public String formPageInfo = "";
    public List<WorkoutData> workoutDataList = new ArrayList<>();

    public String getName() {
        return name;
    }

    /** Whether the collection has workouts to show. */
    public boolean isOk() {
        return workoutDataList != null && !workoutDataList.isEmpty();
    }
}
