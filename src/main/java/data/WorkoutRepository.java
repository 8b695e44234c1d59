/*
 * Turns each stored history record into a session with start, end and calorie estimate, using the
 * user's current weight for every record; one shared instance holds the context.
 */
package data;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.rates.HistoryDao;
import app.training.SessionStats;
import model.WorkoutSession;
import user.UserProfile;

/** The workout history (HistoryDao) as sessions for Google Fit. */
public class WorkoutRepository {
    /** MET of vigorous calisthenics: kcal = MET x weight (kg) x hours. */
    private static final double MET = 8.0;
    private static WorkoutRepository instance;
    private Context context;

    public static synchronized WorkoutRepository getInstance(Context context) {
        if (instance == null) {
            instance = new WorkoutRepository();
        }
        // The context is replaced on each call with the application context, so the singleton
        // never keeps an activity.
        instance.context = context.getApplicationContext();
        return instance;
    }

    public List<WorkoutSession> getSessions(boolean ascending) {
        List<WorkoutSession> sessions = new ArrayList<>();
        double weight = UserProfile.getWeight(context);
        for (SessionStats stats : HistoryDao.loadRecords(context, ascending)) {
            long start = stats.getStartTime();
            long end = start + stats.getElapsedTime();
            // Elapsed milliseconds over 3,600,000 give hours; e.g. 30 minutes (1,800,000 ms) at 70
            // kg gives 8 x 70 x 0.5 = 280 kcal.
            sessions.add(new WorkoutSession(start, end, MET * weight * stats.getElapsedTime() / 3600000d));
        }
        return sessions;
    }
}
