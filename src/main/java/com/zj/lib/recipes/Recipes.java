package com.zj.lib.recipes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.Locale;

/** The recipes library's entry: the language its meal plan shows, and opening the meal plan. */
public class Recipes {
    public static Locale locale = Locale.getDefault();

    public static void init(Context context, Locale locale) {
        Recipes.locale = locale;
    }

    /** Forgets the meal plan's language choice. */
    public static void clearData(Context context) {
        locale = Locale.getDefault();
    }

    public static void open(Activity activity) {
        activity.startActivity(new Intent().setClassName(activity, "com.zj.lib.recipes.RecipesMainActivity"));
    }
}
