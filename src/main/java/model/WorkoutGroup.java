package model;

import java.util.ArrayList;
import java.util.List;

import search.WorkoutItem;

/** One titled group of search tags, with the workouts and lists of its tags looked up. */
public class WorkoutGroup {

    private final String title;
    private final List<WorkoutItem> items;

    public WorkoutGroup(String title, List<WorkoutItem> items) {
        this.title = title;
        this.items = items != null ? items : new ArrayList<WorkoutItem>();
    }

    public String getTitle() {
        return title;
    }

    public List<WorkoutItem> getItems() {
        return items;
    }
}
