package entity;

/**
 * One row of a recipes day or of a shopping list, as the recipes JSON assets describe it: the meal
 * (or shopping category) it belongs to, its name, an optional image URL and a detail line
 * (ingredients, amount).
 */
public class DayItem {
    private String meal;
    private String name;
    private String image;
    private String detail;

    public DayItem() {
    }

    public String getMeal() {
        return meal;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getDetail() {
        return detail;
    }
}
