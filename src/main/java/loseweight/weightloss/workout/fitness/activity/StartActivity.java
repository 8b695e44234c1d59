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
            // WelcomeActivity is still being joined from its pieces (README): it is named, not linked.
            intent = new Intent().setClassName(this, "loseweight.weightloss.workout.fitness.activity.WelcomeActivity");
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
