package loseweight.weightloss.workout.fitness.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Host of the second version of the welcome pages (app.setup2): a page moves it on with the status of
 * its answer, jumps to a step, or asks it to refresh its next button. Nothing in the app starts it:
 * StartActivity opens WelcomeActivity, and no A/B switch names this version.
 */
public class WelcomeActivityB extends AppCompatActivity {
    public static final Companion Companion = new Companion();

    private int step;
    private int status;

    public static final class Companion {
        private Companion() {
        }

        public int getStatusNone() {
            return 0;
        }

        public int getStatusSix() {
            return 6;
        }

        public int getStatusThirteen() {
            return 13;
        }
    }

    /** The page's answer is in: keeps its status and goes on to the next step. */
    public void advanceStep(int status) {
        this.status = status;
        showStep(step + 1);
    }

    public void showStep(int step) {
        this.step = step;
        updateNextButton();
    }

    public void updateNextButton() {
    }
}
