package utils;

import android.app.Activity;
import android.content.Intent;

import com.cylalor.thirtydaylib.activity.AllExerciseActivity;

/**
 * Opens the exercise library on the given category.
 */
public class ActionNavigator {

    public static void open(Activity activity, String category) {
        AllExerciseActivity.currentCategory = category;
        activity.startActivity(new Intent(activity, AllExerciseActivity.class));
    }
}
