/*
 * Loads the saved session records through HistoryDao with the context kept by init, and derives a
 * total count and per-day sums over a seven-day span from them. Before init runs every query sees
 * an empty list, so the count is 0 and each day's sums are 0. Each query loads the records again
 * instead of keeping them.
 */
package store;

import android.content.Context;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.rates.HistoryDao;
import app.training.SessionStats;
import model.DailyWorkoutInfo;

/** The workout history the player saves (HistoryDao), counted and summed by day for the charts. */
public final class WorkoutDataStore {
    private static Context appContext;

    private WorkoutDataStore() {
    }

    public static void init(Context context) {
        // Keeps the application context when there is one, so a passed activity is not held on to;
        // context itself must not be null.
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private static List<SessionStats> records() {
        return appContext == null ? new ArrayList<SessionStats>() : HistoryDao.loadRecords(appContext, true);
    }

    public static long getWorkoutCount() {
        return records().size();
    }

    /** The seven days from weekStartTime, each with the calories and time of the workouts started that day. */
    public static List<DailyWorkoutInfo> getWeekDaysWorkoutsInfo(long weekStartTime) {
        List<SessionStats> records = records();
        List<DailyWorkoutInfo> days = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(weekStartTime);
        // Each pass covers start up to, but not including, one calendar day later; adding DATE
        // rather than 24 hours keeps days on midnight across daylight-saving changes, and a record
        // starting exactly at the next midnight counts for the next day.
        for (int i = 0; i < 7; i++) {
            long start = c.getTimeInMillis();
            c.add(Calendar.DATE, 1);
            double calories = 0;
            long time = 0;
            for (SessionStats record : records) {
                if (record.getStartTime() >= start && record.getStartTime() < c.getTimeInMillis()) {
                    calories += record.getDistance(appContext);
                    time += record.getElapsedTime();
                }
            }
            days.add(new DailyWorkoutInfo(calories, time));
        }
        return days;
    }
}
