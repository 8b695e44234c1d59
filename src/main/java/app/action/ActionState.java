package app.action;

import java.util.HashMap;

/**
 * Remembers, per action index, which coach tip was spoken last, so the next visit speaks the
 * following one.
 */
public class ActionState {
    private static ActionState instance;

    public HashMap<Integer, Integer> indexMap = new HashMap<>();

    private ActionState() {
    }

    public static synchronized ActionState getInstance() {
        if (instance == null) {
            instance = new ActionState();
        }
        return instance;
    }
}
