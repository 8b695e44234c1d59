package app.data;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.rates.HistoryDao;
import app.training.SessionStats;

/**
 * Access to the saved workout data of the user.
 */
public class ActionRepository {
    private static ActionRepository instance;
    private final Context context;

    private ActionRepository(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized ActionRepository getInstance(Context context) {
        if (instance == null) {
            instance = new ActionRepository(context);
        }
        return instance;
    }

    /**
     * The finished workouts, oldest first; empty when none was saved or reading failed.
     */
    public List<SessionStats> getHistory() {
        try {
            List<SessionStats> records = HistoryDao.loadRecords(context, true);
            if (records != null) {
                return records;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }
}
