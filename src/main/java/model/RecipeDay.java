package model;

/**
 * A page of the weekly shopping list as read from the shopping list asset.
 */
public class RecipeDay extends models.RecipeDay {
}
