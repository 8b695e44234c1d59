package entities;

import java.util.List;

import entity.DayItem;

/**
 * One day of the 30 days recipes plan: its id (the key its done state is stored under), its title
 * and its recipes.
 */
public class DayInfo {
    private String id;
    private String name;
    private List<DayItem> recipes;

    public DayInfo() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<DayItem> getRecipes() {
        return recipes;
    }
}
