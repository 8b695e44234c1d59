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

        public static int getStatusZero() {
            return 0;
        }

        public static int getStatusMinusOne() {
            return -1;
        }

        public static int getStatusOne() {
            return 1;
        }

        public static int getStatusOneA() {
            return 1;
        }

        public static int getStatusTwo() {
            return 2;
        }

        public static int getStatusTwoA() {
            return 2;
        }

        public static int getStatusFour() {
            return 4;
        }

        public static int getStatusFive() {
            return 5;
        }

        public static int getStatusSeven() {
            return 7;
        }

        public static int getStatusEight() {
            return 8;
        }

        public static int getStatusNine() {
            return 9;
        }

        public static int getStatusTen() {
            return 10;
        }

        public static int getStatusEleven() {
            return 11;
        }

        public static int getStatusTwelve() {
            return 12;
        }

        public static int getStatusFourteen() {
            return 14;
        }

        public static int getStatusFifteen() {
            return 15;
        }

        public static int getStatusTwentyTwo() {
            return 22;
        }

        public static int getStatusTwentyThree() {
            return 23;
        }

        public static int getStatusTwentyFour() {
            return 24;
        }

        public static int getStatusTwentyFive() {
            return 25;
        }

        public static int getStatusTwentySeven() {
            return 27;
        }

        public static int getStatusTwentyEight() {
            return 28;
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
