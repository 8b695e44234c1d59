package loseweight.weightloss.workout.fitness.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Host of the second version of the welcome pages (app.setup2): a page moves it on with the status of
 * its answer, jumps to a step, or asks it to refresh its next button. Nothing in the app starts it:
 * StartActivity opens WelcomeActivity, and no A/B switch names this version.
 */
public class WelcomeActivityB extends AppCompatActivity {
    public static final Companion companion = new Companion();

    private int step;

    public static final class Companion {
        private Companion() {
        }

        public static int getStatusNone() {
            return 0;
        }

        public static int getStatusSix() {
            return 6;
        }

        public static int getStatusThirteen() {
            return 13;
        }

        public static int getStatusSeventeen() {
            return 17;
        }

        public static int getStatusNineteen() {
            return 19;
        }

        public static int getStatusTwenty() {
            return 20;
        }

        public static int getStatusTwentyOne() {
            return 21;
        }
    }

    /** The page's answer is in: goes on to the step after the one shown. */
    public void advanceStep(int status) {
        showStep(step + 1);
    }

    public void showStep(int step) {
        this.step = step;
        updateNextButton();
    }

    public void updateNextButton() {
    }
}
