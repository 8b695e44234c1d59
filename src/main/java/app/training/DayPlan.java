/*
 * Builds a DayPlan for one day of a workout plan and, on request, loads its WorkoutVo through
 * WorkoutManager. workoutType chooses the path: for 0 and 1 the type, day index and level are
 * encoded into a plan id with WorkoutPlanUtils.encodePlanId, while any other value is passed to
 * WorkoutManager as the id itself. For type 0 the level is first remapped when the countdown
 * preference from UserPrefs is on; for type 1 positive day indexes are resolved through
 * PlanManager. loadDetail repeats this id selection but returns an asynchronously loading
 * DetailCard, and getActions and setActions read and replace the action list inside the loaded
 * workout.
 */
package app.training;

import android.content.Context;

import com.google.gson.avo.ActionListVo;
import com.google.gson.avo.WorkoutVo;

import java.io.Serializable;
import java.util.ArrayList;

import workouttask.DetailCard;
import app.rates.WorkoutPlanUtils;
import app.workout2.PlanManager;
import app.workout2.UserPrefs;
import app.workout2.WorkoutManager;

public class DayPlan implements Serializable {
    public WorkoutVo workout;
    public String label;
    public int type;
    public int dayIndex = -1;
    public int level;
    public int extra;
    /**
     * Stays 1000 unless createFull sees workoutType 1 with a level from 3 to 10.
     */
    public int groupCode = 1000;

    /**
     * Same as createFull with forceRefresh false.
     */
    public static DayPlan create(Context context, int workoutType, int dayIndex, int level, boolean loadWorkout) {
        return createFull(context, workoutType, dayIndex, level, loadWorkout, false);
    }

    public static DayPlan createFull(Context context, int workoutType, int dayIndex, int level, boolean loadWorkout, boolean forceRefresh) {
        DayPlan plan = new DayPlan();
        // label is the one-based day number, e.g. dayIndex 2 gives "3".
        plan.label = (dayIndex + 1) + "";
        plan.dayIndex = dayIndex;
        // Stores the level as passed; the countdown remap below changes only the local used for
        // the plan id, so plan.level keeps the unmapped value.
        plan.level = level;

        if (workoutType == 0) {
            if (loadWorkout) {
                boolean countdown = UserPrefs.isCountdownEnabled(context);
                // Only these eight levels have a countdown counterpart, each the level plus 100
                // (1000 to 1100, 1610 to 1710); any other level is used unchanged.
                switch (level) {
                    case 1000:
                        if (countdown) {
                            level = 1100;
                        }
                        break;
                    case 1010:
                        if (countdown) {
                            level = 1110;
                        }
                        break;
                    case 1200:
                        if (countdown) {
                            level = 1300;
                        }
                        break;
                    case 1210:
                        if (countdown) {
                            level = 1310;
                        }
                        break;
                    case 1400:
                        if (countdown) {
                            level = 1500;
                        }
                        break;
                    case 1410:
                        if (countdown) {
                            level = 1510;
                        }
                        break;
                    case 1600:
                        if (countdown) {
                            level = 1700;
                        }
                        break;
                    case 1610:
                        if (countdown) {
                            level = 1710;
                        }
                        break;
                }
                int encodedPlanId = WorkoutPlanUtils.encodePlanId(0, dayIndex, level);
                // A negative day index still goes into the plan id, but the day passed to
                // getWorkout is clamped to 0.
                plan.workout = WorkoutManager.getInstance().getWorkout(context, encodedPlanId, Math.max(dayIndex, 0));
            }
            // Day indexes of -4 and below mark the plan as type 2; all others in this branch are
            // type 0.
            if (dayIndex <= -4) {
                plan.type = 2;
            } else {
                plan.type = 0;
            }
        } else if (workoutType == 1) {
            if (loadWorkout) {
                // Day 0 and negative days use 0 directly; only positive days are mapped through
                // PlanManager.getDayIndex.
                int dayIndexToUse = 0;
                if (dayIndex > 0) {
                    dayIndexToUse = PlanManager.getDayIndex(context, dayIndex, level);
                }
                int encodedPlanId = WorkoutPlanUtils.encodePlanId(1, dayIndex, level);
                // Only this branch uses getWorkoutOrLoad and passes forceRefresh through.
                plan.workout = WorkoutManager.getInstance().getWorkoutOrLoad(context, encodedPlanId, dayIndexToUse, forceRefresh);
            }
            plan.type = 2;
            // Levels 0 and 1 keep their value; 3 to 10 fold into level 2 with the original kept in
            // groupCode, e.g. level 7 gives level 2 and groupCode 7. Level 2 and values outside 0
            // to 10 fall through, leaving the level set above.
            switch (level) {
                case 0:
                    plan.level = 0;
                    break;
                case 1:
                    plan.level = 1;
                    break;
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                    plan.level = 2;
                    plan.groupCode = level;
                    break;
            }
        } else {
            if (loadWorkout) {
                // workoutType itself is the workout id and dayIndex is clamped at 0; type stays 0
                // and the level is not remapped.
                plan.workout = WorkoutManager.getInstance().getWorkout(context, workoutType, (dayIndex < 0 ? 0 : dayIndex));
            }
        }
        return plan;
    }

    /**
     * Chooses the same plan id and day as createFull, then always starts a load through
     * loadWorkoutAsync and returns its DetailCard.
     */
    public static DetailCard loadDetail(Context context, int workoutType, int dayIndex, int level) {
        DayPlan plan = new DayPlan();
        plan.label = (dayIndex + 1) + "";
        plan.dayIndex = dayIndex;
        if (workoutType == 0) {
            boolean countdown = UserPrefs.isCountdownEnabled(context);
            switch (level) {
                case 1000:
                    if (countdown) {
                        level = 1100;
                    }
                    break;
                case 1010:
                    if (countdown) {
                        level = 1110;
                    }
                    break;
                case 1200:
                    if (countdown) {
                        level = 1300;
                    }
                    break;
                case 1210:
                    if (countdown) {
                        level = 1310;
                    }
                    break;
                case 1400:
                    if (countdown) {
                        level = 1500;
                    }
                    break;
                case 1410:
                    if (countdown) {
                        level = 1510;
                    }
                    break;
                case 1600:
                    if (countdown) {
                        level = 1700;
                    }
                    break;
                case 1610:
                    if (countdown) {
                        level = 1710;
                    }
                    break;
            }
            int encodedPlanId = WorkoutPlanUtils.encodePlanId(0, dayIndex, level);
            return WorkoutManager.getInstance().loadWorkoutAsync(context, encodedPlanId, Math.max(dayIndex, 0));
        } else if (workoutType == 1) {
            int dayIndexToUse = 0;
            if (dayIndex > 0) {
                dayIndexToUse = PlanManager.getDayIndex(context, dayIndex, level);
            }
            int encodedPlanId = WorkoutPlanUtils.encodePlanId(1, dayIndex, level);
            return WorkoutManager.getInstance().loadWorkoutAsync(context, encodedPlanId, dayIndexToUse);
        } else {
            // The day index is passed without clamping here.
            return WorkoutManager.getInstance().loadWorkoutAsync(context, workoutType, dayIndex);
        }
    }

    /**
     * Casts getDataList to ArrayList, so any other List implementation throws ClassCastException;
     * with no workout it returns a new empty list.
     */
    public ArrayList<ActionListVo> getActions() {
        if (workout != null) {
            return (ArrayList<ActionListVo>) workout.getDataList();
        }
        return new ArrayList<>();
    }

    /**
     * Builds a new WorkoutVo with the same id, frames map and exercise map but the given actions;
     * does nothing when no workout is loaded.
     */
    public void setActions(ArrayList<ActionListVo> actions) {
        if (workout != null) {
            workout = new WorkoutVo(workout.getWorkoutId(), actions, workout.getActionFramesMap(), workout.getExerciseVoMap());
        }
    }
}
