package loseweight.weightloss.workout.fitness.activity;

import androidx.appcompat.app.AppCompatActivity;

/** The debug dialog's ad switch screen; this build's ads are stand-ins (no fill) with nothing to switch. */
public class DebugAdActivity extends AppCompatActivity {
}
