package model;

import java.util.List;

/** A week of the calories chart: its start, its seven days of workouts and each day's walking calories. */
public class WeekInfo {
    private final long weekStartTime;
    private final List<DailyWorkoutInfo> daysInfo;
    private final List<Float> walkingCalories;

    public WeekInfo(long weekStartTime, List<DailyWorkoutInfo> daysInfo, List<Float> walkingCalories) {
        this.weekStartTime = weekStartTime;
        this.daysInfo = daysInfo;
        this.walkingCalories = walkingCalories;
    }

    public long getWeekStartTime() {
        return weekStartTime;
    }

    public List<DailyWorkoutInfo> getDaysInfo() {
        return daysInfo;
    }

    public List<Float> getWalkingCalories() {
        return walkingCalories;
    }
}
