package app.actions;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.model.ActionInfo;

/**
 * Holds the actions currently in use, keyed by action id, and the name of the cache file they
 * are stored in.
 */
public class ActionRepository {
    private static ActionRepository instance;

    public String cacheFileName = "actions.json";
    public Map<Integer, ActionInfo> actions = new HashMap<>();

    private ActionRepository() {
    }

    public static synchronized ActionRepository getInstance(Context context) {
        if (instance == null) {
            instance = new ActionRepository();
        }
        return instance;
    }
}
