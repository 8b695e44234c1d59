package model;

/** One day of the workout history: the calories burned and time spent in its workouts. */
public class DailyWorkoutInfo {
    private final double calories;
    private final long workoutTime;

    public DailyWorkoutInfo(double calories, long workoutTime) {
        this.calories = calories;
        this.workoutTime = workoutTime;
    }

    public double getCalories() {
        return calories;
    }

    /** Milliseconds. */
    public long getWorkoutTime() {
        return workoutTime;
    }
}
