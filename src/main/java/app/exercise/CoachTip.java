package app.exercise;

import java.io.Serializable;

/**
 * One spoken coach tip of an exercise. Tips with ids below 1000 are about the action itself;
 * higher ids are general tips.
 */
public class CoachTip implements Serializable {
    private static final int ACTION_TIP_LIMIT = 1000;

    private int id;
    private String text = "";
    private String resourcePath;

    public CoachTip() {
    }

    public CoachTip(int id, String text) {
        this.id = id;
        this.text = text;
    }

    public static boolean isActionTip(int id) {
        return id >= 0 && id < ACTION_TIP_LIMIT;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    /** The audio resource that speaks this tip, when it has one. */
    public String getResourcePath() {
        return resourcePath;
    }
}
