package models;

import java.util.List;

import entity.DayItem;

/**
 * One page (day) of the weekly shopping list: its title, its items and the item to highlight
 * (-1 for none).
 */
public class RecipeDay {
    private String name;
    private List<DayItem> recipes;
    private int selectedIndex = -1;

    public RecipeDay() {
    }

    public String getName() {
        return name;
    }

    public List<DayItem> getRecipes() {
        return recipes;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }
}
