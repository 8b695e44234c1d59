/*
 * Holds one loaded workout day for the player screens: the ordered exercise rows, plus two lookups
 * keyed by exercise id, one to animation frames and one to exercise details. The getters return
 * the held collections themselves, so a caller's edits change this object.
 */
package com.google.gson.avo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import exercise.ActionInfo;

/**
 * A loaded workout day: its exercises in order, the animation frames and the details of each
 * exercise by exercise id.
 */
public class WorkoutVo implements Serializable {
    private long workoutId;
    private List<ActionListVo> dataList;
    private Map<Integer, ActionFrames> actionFramesMap;
    private Map<Integer, ActionInfo> exerciseVoMap;

    public WorkoutVo(long workoutId, List<ActionListVo> dataList, Map<Integer, ActionFrames> actionFramesMap,
                     Map<Integer, ActionInfo> exerciseVoMap) {
        this.workoutId = workoutId;
        // A null list or map becomes an empty one here, so callers can iterate or call size()
        // without null checks.
        this.dataList = dataList != null ? dataList : new ArrayList<ActionListVo>();
        this.actionFramesMap = actionFramesMap != null ? actionFramesMap : new HashMap<Integer, ActionFrames>();
        this.exerciseVoMap = exerciseVoMap != null ? exerciseVoMap : new HashMap<Integer, ActionInfo>();
    }

    public long getWorkoutId() {
        return workoutId;
    }

    public List<ActionListVo> getDataList() {
        return dataList;
    }

    public Map<Integer, ActionFrames> getActionFramesMap() {
        return actionFramesMap;
    }

    public Map<Integer, ActionInfo> getExerciseVoMap() {
        return exerciseVoMap;
    }
}
