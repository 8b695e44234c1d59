/*
 * Holds what one workout list is built from: the context, a user type, the workouts, the
 * collections and the tap listener. A Builder collects these through chained setters and adders.
 * build() copies the Builder's two lists into a new config, so later adds on the same Builder do
 * not reach a config already built. The config's fields are final and set once.
 */
package nh;

import android.content.Context;

import com.google.gson.avo.module.WorkoutData;
import com.google.gson.avo.module.WorkoutListData;

import java.util.ArrayList;
import java.util.List;

import mh.WorkoutListListener;

/**
 * What a workout list shows: the workouts and collections, the user type it is made for and the
 * listener told about taps. Made with a Builder.
 */
public class WorkoutListConfig {
    private final Context context;
    private final String type;
    private final List<WorkoutData> workouts;
    private final List<WorkoutListData> workoutLists;
    private final WorkoutListListener listener;

    private WorkoutListConfig(Builder builder) {
        this.context = builder.context;
        this.type = builder.type;
        // This copy is taken at build time, and the getter hands out this same copy.
        this.workouts = new ArrayList<>(builder.workouts);
        this.workoutLists = new ArrayList<>(builder.workoutLists);
        this.listener = builder.listener;
    }

    public Context getContext() {
        return context;
    }

    public String getType() {
        return type;
    }

    public List<WorkoutData> getWorkouts() {
        return workouts;
    }

    public List<WorkoutListData> getWorkoutLists() {
        return workoutLists;
    }

    public WorkoutListListener getListener() {
        return listener;
    }

    public static class Builder {
        private final Context context;
        /**
         * Stays empty unless setType is called; setType stores whatever is passed, null included.
         */
        private String type = "";
        private final List<WorkoutData> workouts = new ArrayList<>();
        private final List<WorkoutListData> workoutLists = new ArrayList<>();
        private WorkoutListListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public Builder addWorkout(WorkoutData workout) {
            // Null workouts are dropped, so the built list holds no nulls; duplicates are kept.
            if (workout != null) {
                workouts.add(workout);
            }
            return this;
        }

        public Builder addWorkoutList(WorkoutListData workoutList) {
            if (workoutList != null) {
                workoutLists.add(workoutList);
            }
            return this;
        }

        public Builder setListener(WorkoutListListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Can be called more than once; each call makes an independent config with its own list
         * copies.
         */
        public WorkoutListConfig build() {
            return new WorkoutListConfig(this);
        }
    }
}
