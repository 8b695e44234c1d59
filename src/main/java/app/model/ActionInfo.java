package app.model;

/**
 * One exercise (action) as read from the action cache: its id, name and the unit it is counted
 * in ("s" for seconds, otherwise repetitions).
 */
public class ActionInfo {
    public int id;
    public String name;
    public String unit;
}
