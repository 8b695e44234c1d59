package me;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Theme of full-page screens that draw their own title and close button: no action bar.
 */
public final class ActivityTheme {

    private ActivityTheme() {
    }

    public static void apply(AppCompatActivity activity) {
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().hide();
        }
    }
}
