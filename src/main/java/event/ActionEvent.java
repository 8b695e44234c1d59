package event;

/**
 * Posted on the event bus by the exercise detail sheet when an exercise's time is changed or an exercise is
 * picked: type 2 is an edit of the item at position, type 3 a replacement (the sheet is given the type by its
 * caller).
 */
public class ActionEvent {
    public int position;
    public int actionId;
    public int time;
    public int type;

    public ActionEvent(int position, int actionId, int time, int type) {
        this.position = position;
        this.actionId = actionId;
        this.time = time;
        this.type = type;
    }
}
