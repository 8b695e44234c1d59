package actiondata;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.exercise.CoachTip;
import exercise.ActionInfo;

/**
 * Holds every known exercise keyed by action id and derives the coach tips of each action.
 */
public class ActionRepository {
    private static ActionRepository instance;

    public Map<Integer, ActionInfo> actionMap = new HashMap<>();

    private ActionRepository() {
    }

    public static synchronized ActionRepository getInstance(Context context) {
        if (instance == null) {
            instance = new ActionRepository();
        }
        return instance;
    }

    /**
     * Action id to coach tips, only for actions that have at least one tip.
     */
    public Map<Integer, List<CoachTip>> getCoachTipMap() {
        Map<Integer, List<CoachTip>> map = new HashMap<>();
        if (actionMap == null) {
            return map;
        }
        for (Map.Entry<Integer, ActionInfo> entry : actionMap.entrySet()) {
            ActionInfo info = entry.getValue();
            if (info != null && info.coachTips != null && !info.coachTips.isEmpty()) {
                map.put(entry.getKey(), info.coachTips);
            }
        }
        return map;
    }
}
