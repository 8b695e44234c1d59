package loseweight.weightloss.workout.fitness.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.workout2.UserPrefs;
import loseweight.weightloss.workout.fitness.MainActivity;

/**
 * The launcher: a new user goes through the welcome pages, a returning one to the home screen. The extras of a
 * reminder's notification (from_notification, tag_from_desktop, ...) are handed on.
 */
public class StartActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent;
        if (UserPrefs.isNewUser(this) || UserPrefs.isDebugShowWelcome(this)) {
            intent = new Intent(this, WelcomeActivity.class);
        } else {
            intent = new Intent(this, MainActivity.class);
            intent.putExtra("EXTRA_FROM_SPLASH", true);
        }
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        finish();
    }
}
