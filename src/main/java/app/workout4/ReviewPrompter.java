/*
 * Decides when to show a rating dialog after a workout and acts on the user's answer.
 * maybeShowReview checks canShowReview, advances a counter kept through SharePreferenceUtil, and
 * shows the dialog only at particular counter values, logging events through CodeLabels.
 * ReviewCallback receives the dialog outcome. A result stores 10 and then either runs the Play
 * in-app review flow or opens a URL; a failure stores 10 and shows a feedback dialog. Because
 * maybeShowReview stops at 10 or more, either outcome ends further prompts.
 */
package app.workout4;

import android.content.Context;
import android.util.Log;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.cylalor.thirtydaylib.base.BaseActivity;
import com.cylalor.thirtydaylib.utils.SharePreferenceUtil;

import app.rates.RemoteConfig;

import app.workout2.CodeLabels;
import app.workout2.IntentHelper;

import loseweight.weightloss.workout.fitness.activity.LWDoActionNewActivity;

import ratecallback.RateDialogListener;
import ratedialog.RateHistory;
import ratedialog.WorkoutUtils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import im.StringDecoder;

public class ReviewPrompter {

    private static final String TAG = StringDecoder.decode("", "");

    /**
     * Returns true only when the dialog was chosen for display; a null activity or a failed
     * canShowReview returns false without touching the counter.
     */
    public static boolean maybeShowReview(BaseActivity activity, long workoutId) {
        Log.e(TAG, StringDecoder.decode("", "") + workoutId);
        if(activity != null && canShowReview(activity)) {
            SharePreferenceUtil preferenceUtil = new SharePreferenceUtil(activity);
            int storedValue = preferenceUtil.getStoredValue();
            // a stored value of 10 or more stops any further prompt
            if(storedValue >= 10) {
                return false;
            }

            String tag = StringDecoder.decode("", "");
            int state = storedValue;
            boolean show = false;

            // Counter steps: 4 or less jumps to 5 and shows, 9 jumps to 10 and shows, and 5
            // through 8 only add one. Example: starting from 0, successive calls store 5 (shown),
            // 6, 7, 8, 9, then 10 (shown).
            if(state <= 4) {
                state = 5;
                show = true;
                tag = StringDecoder.decode("", "");
            } else if(state == 9) {
                state = 10;
                show = true;
                tag = StringDecoder.decode("", "");
            } else {
                state += 1;
            }

            // The new value is saved before the dialog is built, so an exception inside the try
            // still advances the counter.
            preferenceUtil.storeValue(state);

            if(show) {
                // Any exception from building, showing or logging is printed and swallowed, and
                // the method still returns show.
                try {
                    WorkoutUtils ff = new WorkoutUtils(activity, false, false);
                    ff.setCancelable(false);
                    ff.setAutoClose(true);
                    // The callback receives the chosen tag, so later results are logged against
                    // the step that showed the dialog.
                    ReviewCallback callback = new ReviewCallback(activity, workoutId, true, true, tag);
                    ff.show(activity, callback);

                    CodeLabels.logAndNotify(activity,
                            StringDecoder.decode("", ""),
                            tag+StringDecoder.decode("", ""));

                    CodeLabels.logAndNotify(activity,
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""));

                    CodeLabels.logAndNotify(activity,
                            StringDecoder.decode("", ""),
                            workoutId + StringDecoder.decode("", ""));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return show;
        }

        return false;
    }

    /**
     * Both conditions must hold: remote config must allow the rating prompt, and RateHistory must
     * report no earlier rating.
     */
    public static boolean canShowReview(Context context) {
        return RemoteConfig.isRateShown(context)
                && !new RateHistory().hasRated(context);
    }

    /**
     * Listener attached to the rating dialog. It keeps the activity, workout id and source tag
     * that logging and the follow-up action use.
     */
    public static class ReviewCallback implements RateDialogListener {

        private final BaseActivity activity;
        private String source;

        /**
         * Stays true until onResult or onFailed runs. onCompleted only finishes the workout screen
         * while it is still true.
         */
        private boolean awaitingReview;
        private long workoutId;
        /**
         * Copied from awaitingReview in the constructor and never changed, so the workout id is
         * logged only for callbacks created while awaiting review.
         */
        private boolean showWorkoutId;

        public ReviewCallback(
                BaseActivity activity,
                long workoutId, boolean awaitingReview,
                boolean isCheckedOutReview, String source) {
            this.activity = activity;
            this.workoutId = workoutId;
            this.awaitingReview = awaitingReview;
            this.showWorkoutId = awaitingReview;
            this.source = source;
        }


        @Override
        public void onStart() {
        }

        /**
         * When the dialog completes while a review is still awaited, a LWDoActionNewActivity is
         * told to finish its workout result.
         */
        @Override
        public void onCompleted() {
            if (awaitingReview) {
                if (activity instanceof LWDoActionNewActivity) {
                    ((LWDoActionNewActivity) activity).finishWorkoutResult();
                }
            }
        }

        @Override
        public void onProgress(String tag, String key, String value) {
            // Progress events are forwarded to CodeLabels, with the key and value joined by a
            // decoded string.
            if (activity == null) return;
            CodeLabels.logAndNotify(activity, tag, key + StringDecoder.decode("", "") + value);
        }

        @Override
        public void onException(Throwable e) {
        }

        /**
         * Logs the result first, even for a null activity. Then it clears awaitingReview, makes a
         * LWDoActionNewActivity finish on resume, and stores 10, which blocks any further prompt.
         */
        @Override
        public void onResult(int result) {

            CodeLabels.logAndNotify(activity,
                    StringDecoder.decode("", ""),
                    source + StringDecoder.decode("", "") + result);

            CodeLabels.logAndNotify(activity,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));

            if(showWorkoutId) {
                CodeLabels.logAndNotify(activity,
                        StringDecoder.decode("", ""),
                        workoutId + StringDecoder.decode("", ""));
            }

            if (activity == null) return;

            awaitingReview = false;
            if (activity instanceof LWDoActionNewActivity) {
                ((LWDoActionNewActivity) activity).finishOnResume = true;
            }
            new SharePreferenceUtil(activity).storeValue(10);

            // With in-app review enabled, requestReviewFlow runs first and launchReviewFlow only
            // after it succeeds. A failed request falls back to opening a URL, as does the
            // disabled case.
            if (activity != null && app.workout2.RemoteConfig.useInAppReview(activity)) {

                final ReviewManager manager = ReviewManagerFactory.create(activity);
                Task<ReviewInfo> request = manager.requestReviewFlow();
                request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
                    @Override
                    public void onComplete(Task<ReviewInfo> task) {
                        Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + task.isSuccessful());
                        if (task.isSuccessful()) {
                            ReviewInfo reviewInfo = task.getResult();

                            Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
                            flow.addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(Task<Void> task2) {
                                    Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + activity.isPaused);
                                    // After the flow completes, a paused activity leads only to
                                    // logging; otherwise a URL is opened.
                                    if (activity.isPaused) {
                                        CodeLabels.logAndNotify(activity,
                                                StringDecoder.decode("", ""),
                                                StringDecoder.decode("", ""));
                                        if(showWorkoutId) {
                                            CodeLabels.logAndNotify(activity,
                                                    StringDecoder.decode("", ""), workoutId + StringDecoder.decode("", ""));
                                        }
                                        return;
                                    }

                                    IntentHelper.getInstance().openUrl(activity, StringDecoder.decode("", ""));
                                }
                            });
                        } else {
                            Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                            IntentHelper.getInstance().openUrl(activity, StringDecoder.decode("", ""));
                        }
                    }
                });

            } else {
                Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                IntentHelper.getInstance().openUrl(activity,
                        StringDecoder.decode("", ""));
            }

        }

        /**
         * A failure also stores 10, ending future prompts, and shows the feedback dialog instead
         * of a store review.
         */
        @Override
        public void onFailed(int errorCode) {
            if (activity == null) return;

            CodeLabels.logAndNotify(activity, StringDecoder.decode("", ""),
                    source+StringDecoder.decode("", "")+errorCode);

            awaitingReview = false;
            new SharePreferenceUtil(activity).storeValue(10);
            FeedbackDialogHelper.showFeedbackDialog(activity);
        }
    }
}
