/*
 * Keeps an ordered, serializable list of ActionItem entries that callers append to and trim from
 * the end. last() is the shared accessor: hasItems and isLastValid both go through it, so an empty
 * list reads as null rather than throwing. copy() and the list constructor build a new list whose
 * items are each copied with ActionItem.copy, so flags and counts on the copies can change without
 * touching the source.
 */
package app.training;

import com.google.gson.avo.module.WorkoutListData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ActionList implements Serializable {
    private ArrayList<ActionItem> items = new ArrayList<>();

    public ActionList() {}

    public void addItem(ActionItem actionItem) {
        items.add(actionItem);
    }

    /**
     * Returns this so calls can be chained; on an empty list it changes nothing.
     */
    public ActionList removeLast() {
        if (items != null && items.size() > 0) {
            items.remove(items.size() - 1);
        }
        return this;
    }

    public ActionList copy() {
        return new ActionList(items);
    }

    public ActionList(ActionItem item) {
        items.add(item);
    }

    /**
     * Throws NullPointerException if items is null; each element is copied rather than shared.
     */
    public ActionList(ArrayList<ActionItem> items) {
        for (ActionItem item : items) {
            this.items.add(item.copy());
        }
    }

    public ActionItem last() {
        if (items != null && items.size() > 0) {
            return items.get(items.size() - 1);
        }
        return null;
    }

    public boolean hasItems() {
        return last() != null;
    }

    /**
     * True only when a last item exists, its workoutData is set, and isOk() on that data returns
     * true.
     */
    public boolean isLastValid() {
        return last() != null && last().workoutData != null && last().workoutData.isOk();
    }

    public static class ActionItem implements Serializable {
        public boolean enabled = false;
        public boolean done = false;
        public boolean visible = true;
        public int weightIndex = 0;
        public int type;
        public int offset = 0;
        public int sets;
        public int reps;
        public int restMillis = 1000;
        public WorkoutListData workoutData;
        public String label = "";
        public List<Long> frameIds;

        public ActionItem(int type) {
            this.type = type;
        }

        /**
         * Primitives and label are copied by value, but workoutData and frameIds are the same
         * references as in the source, so changes inside those objects show through both items.
         */
        public ActionItem copy() {
            ActionItem item = new ActionItem(type);
            item.offset = offset;
            item.sets = sets;
            item.reps = reps;
            item.restMillis = restMillis;
            item.workoutData = workoutData;
            item.label = label;
            item.enabled = enabled;
            item.frameIds = frameIds;
            item.done = done;
            item.visible = visible;
            item.weightIndex = weightIndex;
            return item;
        }
    }
}
