package items;

import entities.DayInfo;

/**
 * A day of the 30 days list as read from the recipes asset.
 */
public class RecipeItem extends DayInfo {
}
