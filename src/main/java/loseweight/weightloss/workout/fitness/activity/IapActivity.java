/*
 * Two static start methods on Companion build the intent extras for the offer. The first starts
 * this page without a result and records the entry point. The second starts it for a result with
 * weight projection data. onCreate copies the incoming intent to GoProActivity and finishes at
 * once, so this page never stays on screen.
 */
package loseweight.weightloss.workout.fitness.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cylalor.thirtydaylib.activity.GoProActivity;

/**
 * Entry point of the subscription offer. The offer itself is GoProActivity: this page hands its
 * extras on to it, forwarding GoProActivity's result to whoever opened this page.
 */
public class IapActivity extends AppCompatActivity {
    /**
     * Keys of the extras the start methods put; onCreate copies the whole intent, so GoProActivity
     * receives them unchanged.
     */
    private static final String EXTRA_FROM = "from";
    private static final String EXTRA_SHOW_LOADING = "show_loading";
    private static final String EXTRA_GENDER = "is_male";
    private static final String EXTRA_FROM_STRING = "from_string";
    private static final String EXTRA_WEIGHT = "weight_lb";
    private static final String EXTRA_TARGET_WEIGHT = "target_weight_lb";
    private static final String EXTRA_WEIGHT_UNIT = "weight_unit";
    private static final String EXTRA_WEEKS = "weeks";
    private static final String EXTRA_SHOW_WEIGHT = "show_weight";
    private static final String EXTRA_ENTRY = "entry";

    /** Where the offer was opened from. */
    public enum Entry {
        DEFAULT, PROFILE, HISTORY
    }

    /** Which flow opened the offer with a weight projection. */
    public enum Source {
        DEFAULT
    }

    /**
     * The start methods are static, so callers can reach them through this instance or through the
     * class.
     */
    public static final Companion companion = new Companion();

    public static final class Companion {
        public static final Entry HISTORY = Entry.HISTORY;

        private Companion() {
        }

        public static void start(Activity activity, int from, boolean showLoading, int gender, String fromString, Entry entry) {
            Intent intent = new Intent(activity, IapActivity.class);
            intent.putExtra(EXTRA_FROM, from);
            intent.putExtra(EXTRA_SHOW_LOADING, showLoading);
            intent.putExtra(EXTRA_GENDER, gender);
            intent.putExtra(EXTRA_FROM_STRING, fromString);
            // The entry is stored by name, and a null entry is stored as "DEFAULT".
            intent.putExtra(EXTRA_ENTRY, entry != null ? entry.name() : Entry.DEFAULT.name());
            activity.startActivity(intent);
        }

        /**
         * Started for a result with requestCode, so the caller later gets GoProActivity's result
         * through the forward flag set in onCreate.
         */
        public static void start(Activity activity, int from, boolean showLoading, int gender, int requestCode,
                                 String fromString, float weightLb, float targetWeightLb, int weightUnit, int weeks,
                                 boolean showWeight, Source source) {
            Intent intent = new Intent(activity, IapActivity.class);
            intent.putExtra(EXTRA_FROM, from);
            intent.putExtra(EXTRA_SHOW_LOADING, showLoading);
            intent.putExtra(EXTRA_GENDER, gender);
            intent.putExtra(EXTRA_FROM_STRING, fromString);
            intent.putExtra(EXTRA_WEIGHT, weightLb);
            intent.putExtra(EXTRA_TARGET_WEIGHT, targetWeightLb);
            intent.putExtra(EXTRA_WEIGHT_UNIT, weightUnit);
            intent.putExtra(EXTRA_WEEKS, weeks);
            intent.putExtra(EXTRA_SHOW_WEIGHT, showWeight);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the offer is not started again, so the user does not get a second copy.
        if (savedInstanceState == null) {
            // The copy keeps this intent's extras and flags, and setClass redirects it to
            // GoProActivity.
            Intent offer = new Intent(getIntent());
            offer.setClass(this, GoProActivity.class);
            // Forwarding makes the result that GoProActivity sets go to this page's caller, since
            // this page has finished by then.
            offer.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            startActivity(offer);
        }
        // The page finishes in both cases.
        finish();
    }

    /**
     * Closes the page after a completed purchase, reporting success to the caller.
     */
    public void finishWithPurchase() {
        // RESULT_OK reaches whoever started this page for a result.
        setResult(Activity.RESULT_OK);
        finish();
    }
}
