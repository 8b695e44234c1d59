/*
 * Serializable record of one exercise in a WorkoutPlan: order and group fields, name, time, reps,
 * weight, rest time and its ActionListVo entries.
 */
package app.training;

import com.google.gson.avo.ActionListVo;

import java.io.Serializable;
import java.util.List;

public class Exercise implements Serializable {
    public int order;
    public int groupId;
    public String name;
    public int index;
    public int time;
    public List<ActionListVo> actionList;
    public int reps;
    public int weight;
    public int type;
    public int restTime;
}
