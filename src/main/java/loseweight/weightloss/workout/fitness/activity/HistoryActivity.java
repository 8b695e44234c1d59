/*
 * Shows the workout history in a FrameLayout, created in code with a generated id, that holds one
 * WorkoutHistoryFragment.
 */
package loseweight.weightloss.workout.fitness.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.home.WorkoutHistoryFragment;

/**
 * The workout history screen: shows WorkoutHistoryFragment full screen.
 */
public class HistoryActivity extends AppCompatActivity {

    public static void start(Activity activity) {
        // A null activity means nothing is started.
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, HistoryActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The fragment transaction needs a container id, and generateViewId supplies an id unique
        // at runtime.
        container.setId(View.generateViewId());
        setContentView(container);
        // Only on first creation; after recreation the fragment manager restores the fragment it
        // had, and adding another would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(container.getId(), new WorkoutHistoryFragment())
                    .commitAllowingStateLoss();
        }
    }
}
