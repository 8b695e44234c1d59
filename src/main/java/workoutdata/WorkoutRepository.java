package workoutdata;

import android.content.Context;

import com.google.gson.avo.WorkoutVo;

/**
 * The workouts of the app for the user's gender. Workout data is read from the device through
 * Analytics (files/workouts/<id>).
 */
public class WorkoutRepository {
    private static WorkoutRepository instance;
    private boolean male;
    private Context context;

    private WorkoutRepository() {
    }

    public static synchronized WorkoutRepository getInstance() {
        if (instance == null) {
            instance = new WorkoutRepository();
        }
        return instance;
    }

    public WorkoutRepository setMode(boolean male) {
        this.male = male;
        return this;
    }

    public void init(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext();
        }
    }

    /**
     * The workout with its day, or null when it is not on the device.
     */
    public WorkoutVo loadWorkout(Context context, long workoutId, int day) {
        Context ctx = context != null ? context : this.context;
        return Analytics.getInstance().loadWorkout(ctx, (int) workoutId, day);
    }
}
