package mh;

import com.google.gson.avo.module.WorkoutData;
import com.google.gson.avo.module.WorkoutListData;

/**
 * Told what the user does in a workout list: workouts and collections shown, tapped or started,
 * "more" and tab taps, and scrolling.
 */
public interface WorkoutListListener {
    void onWorkoutStart(WorkoutData workoutData);

    void onWorkoutShow(WorkoutData workoutData);

    void onWorkoutListClick(WorkoutListData workoutListData);

    void onWorkoutClick(WorkoutData workoutData);

    void onWorkoutListMoreClick(WorkoutListData workoutListData);

    void onWorkoutListShow(WorkoutListData workoutListData);

    void onMoreClick(int type);

    void onTabShow(int position);

    void onTabClick(int position);

    void onItemScroll(int position);
}
