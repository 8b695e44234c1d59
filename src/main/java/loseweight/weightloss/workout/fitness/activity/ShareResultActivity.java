/*
 * Builds a card that sums up the user's last workout (exercise count, duration, calories and a day
 * title), fits its text to the screen width, and shares a picture of it. setupListeners shows the
 * square card first. A share button then re-inflates the card in the layout that target needs,
 * waits 100 ms, saves the card as a JPEG and passes it to the share helpers with a title and text.
 * The user progress is loaded once and cached in progressData.
 */
package loseweight.weightloss.workout.fitness.activity;

import android.os.Handler;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cylalor.thirtydaylib.UserDataManager;
import com.cylalor.thirtydaylib.base.BaseActivity;
import com.cylalor.thirtydaylib.model.UserProgress;
import com.cylalor.thirtydaylib.utils.EventLogger;
import com.cylalor.thirtydaylib.utils.ImageUtils;
import com.cylalor.thirtydaylib.utils.ViewUtils;
import loseweight.weightloss.workout.fitness.R;
import app.rates.WorkoutPlanUtils;
import app.share.ShareUtils;
import app.workout2.CalorieUtil;
import app.workout2.ExerciseHelper;
import helpers.Analytics;

import java.util.Locale;

/**
 * Listens to its own share and back buttons; the text view fields always point at the most
 * recently inflated card.
 */
public class ShareResultActivity extends BaseActivity implements View.OnClickListener {
    //share views
    protected TextView tvWorkouts;
    protected TextView tvDuration;
    protected TextView tvCal;
    protected TextView tvLevel;
    //tag
    protected TextView tvTagWorkouts;
    protected TextView tvTagCal;
    protected TextView tvTagDuration;
    protected TextView tvComplete;
    //share btn
    private View facebookButton;
    private View instagramButton;
    private View twitterButton;
    private View shareMoreButton;
    //share card view
    private View shareCardView;
    private View backButton;
    private ImageView bgImage;
    /**
     * Holds the view id of the last share button tapped; shareSelected picks the target from it.
     */
    private int selectedShareId = -1;
    private String shareImagePath = "";
    private Handler handler = new Handler();
    private LinearLayout bottomLayout;
    private ScrollView scrollView;
    private LinearLayout cardContainer;
    private ImageView shareImage;
    /**
     * Lazily filled by loadUserData; a null result is not cached, so the load is retried on the
     * next call.
     */
    private UserProgress progressData;

    @Override
    public String getScreenName() {
        return "ShareResultActivity";
    }

    /**
     * Duration is in milliseconds: 125000 gives 125 s, shown as "02:05". Minutes are not wrapped
     * at 60, so 3725000 shows "62:05". The plural label is used only above one exercise, so 0 and
     * 1 get the singular.
     */
    public void showResult(int workouts, long duration) {
        tvWorkouts.setText(String.valueOf(workouts));
        if (workouts > 1) {
            tvTagWorkouts.setText(R.string.rp_exercises);
        } else {
            tvTagWorkouts.setText(R.string.rp_exercise);
        }
        long seconds = duration / 1000;
        long showM = (seconds / 60);
        long showS = seconds % 60;
        tvDuration.setText(String.format(Locale.ENGLISH, "%02d", showM) + ":" + String.format(Locale.ENGLISH, "%02d", showS));

        //Set Kcal_NUM
        UserProgress p = loadUserData();
        if (p == null) return;
        // Calories come from the stored progress duration and calorie factor, not the duration
        // argument, rounded to a whole number; with no progress the layout's default text stays.
        long kcalNum = Math.round(CalorieUtil.estimateCalories(this, p.getDuration(), p.getCalorieFactor()));
        tvCal.setText(String.valueOf(kcalNum));
    }

    /**
     * Day positions -2 and -3 get a special title; any other position is zero-based, so position 0
     * shows as day "1".
     */
    protected String getDayTitle() {
        int day = ExerciseHelper.getDayPosition(this);
        String title;
        if (day == -2 || day == -3) {
            title = WorkoutPlanUtils.getSpecialTitle(this, day);
        } else {
            title = getString(R.string.dayx, "" + (day + 1));
        }
        return title;
    }

    /**
     * @param layoutId R.layout.result_share_card or R.layout.result_share_card_fb
     */
    private View inflateCard(int layoutId) {
        // Inflated without a parent, so the view has no layout params until showCardLayout adds it
        // to the container. Every field below is rebound so later updates reach this new card.
        View result = LayoutInflater.from(this).inflate(layoutId, null);
        tvWorkouts = (TextView) result.findViewById(R.id.tv_workouts);
        tvDuration = (TextView) result.findViewById(R.id.tv_duration);
        tvCal = (TextView) result.findViewById(R.id.tv_cal);
        tvLevel = (TextView) result.findViewById(R.id.tv_level);

        tvTagWorkouts = (TextView) result.findViewById(R.id.tv_tag_workouts);
        //set share card
        shareCardView = result;
        shareImage = (ImageView) result.findViewById(R.id.iv_share_image);
        tvTagCal = (TextView) result.findViewById(R.id.tv_tag_cal);
        tvTagDuration = (TextView) result.findViewById(R.id.tv_tag_duration);
        tvComplete = (TextView) result.findViewById(R.id.tv_complete);
        return result;
    }

    /**
     * The card is the screen width less 40 dp. Square layout with 1000 px width: height 1000,
     * title 76.9 px, digits 62.5 px, labels 37.0 px. Wide layout: height 1000/1.9 = 526, title
     * 58.4 px, digits 65.75 px, labels 35.07 px. Any other layout id leaves height and all sizes
     * at 0.
     */
    private void adjustTextSizes(int layoutId) {
        int widthPx = getResources().getDisplayMetrics().widthPixels - ViewUtils.dpToPx(this, 40);
        int cardWidth = widthPx;
        int cardHeight = 0;
        float letterSize = 0;
        float digitSize = 0;
        float tagSize = 0;
        if (layoutId == R.layout.result_share_card) {
            cardWidth = widthPx;
            cardHeight = widthPx;
            letterSize = cardWidth / 13.0f;
            digitSize = cardWidth / 16f;
            tagSize = cardWidth / 27f;
        } else if (layoutId == R.layout.result_share_card_fb) {
            cardWidth = widthPx;
            cardHeight = (int) (cardWidth / 1.9f);
            letterSize = cardHeight / 9f;
            digitSize = cardHeight / 8f;
            tagSize = cardHeight / 15f;
        }

        // Needs the params that the container assigned in addView, which is why showCardLayout
        // calls this only after adding the card.
        shareCardView.getLayoutParams().width = cardWidth;
        shareCardView.getLayoutParams().height = cardHeight;
        String text = tvLevel.getText().toString();
        // Measured with the title's current paint, before its new size is set; if the title is
        // wider than the card, the title size drops to two thirds.
        if (tvLevel.getPaint().measureText(text) > cardWidth) {
            letterSize = letterSize * 2.0f / 3.0f;
        }
        tvLevel.setTextSize(TypedValue.COMPLEX_UNIT_PX, letterSize);
        tvWorkouts.setTextSize(TypedValue.COMPLEX_UNIT_PX, digitSize);
        tvCal.setTextSize(TypedValue.COMPLEX_UNIT_PX, digitSize);
        tvDuration.setTextSize(TypedValue.COMPLEX_UNIT_PX, digitSize);

        tvTagCal.setTextSize(TypedValue.COMPLEX_UNIT_PX, tagSize);
        tvTagDuration.setTextSize(TypedValue.COMPLEX_UNIT_PX, tagSize);
        tvTagWorkouts.setTextSize(TypedValue.COMPLEX_UNIT_PX, tagSize);
        tvComplete.setTextSize(TypedValue.COMPLEX_UNIT_PX, tagSize);
    }

    /**
     * handle back key press in our ui
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_result;
    }

    @Override
    public void setupViews() {
        //share buttons
        facebookButton = findViewById(R.id.iv_facebook);
        instagramButton = findViewById(R.id.iv_instagram);
        twitterButton = findViewById(R.id.iv_twitter);
        shareMoreButton = findViewById(R.id.iv_share_more);

        backButton = findViewById(R.id.btn_back);
        bgImage = (ImageView) findViewById(R.id.bg_share_activity);
        bottomLayout = (LinearLayout) findViewById(R.id.ly_bottom);
        scrollView = (ScrollView) findViewById(R.id.scrollview);
        cardContainer = (LinearLayout) findViewById(R.id.ly_share_card_container);
    }

    @Override
    public void setupListeners() {
        // Shows the square card and wires the buttons; the wide card is used only for the share
        // that asks for it.
        showCardLayout(R.layout.result_share_card);
    }

    private void showCardLayout(int layoutId) {
        // Clears the previous card so the container holds only the one just inflated.
        cardContainer.removeAllViews();
        cardContainer.addView(inflateCard(layoutId));

        try {
            Glide.with(this).load(R.drawable.bg_result_share).into(bgImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
        UserProgress p = loadUserData();
        if (p != null) {
            showResult(p.getExerciseCount(), p.getDuration());
        }
        //set level title
        tvLevel.setText(getDayTitle());
        String title = getDayTitle();

        tvLevel.setText(title);

        //share buttons
        facebookButton.setOnClickListener(this);
        instagramButton.setOnClickListener(this);
        twitterButton.setOnClickListener(this);
        shareMoreButton.setOnClickListener(this);

        //back button
        backButton.setOnClickListener(this);

        // Posted so the heights are read after layout: the scroll area gets the background height
        // minus 56 dp and the bottom bar, and is skipped when the bar is not ready.
        bottomLayout.post(new Runnable() {
            @Override
            public void run() {
                if (ViewUtils.isViewReady(bottomLayout)) {
                    int bottomMarginPx = ViewUtils.dpToPx(ShareResultActivity.this, 56);
                    int scrollLheight = bgImage.getHeight() - bottomMarginPx - bottomLayout.getHeight();
                    scrollView.getLayoutParams().height = scrollLheight;
                }
            }
        });

        adjustTextSizes(layoutId);
    }

    /**
     * Asks the manager only while nothing is cached, so later calls return the same object.
     */
    private UserProgress loadUserData() {
        if (progressData == null) {
            progressData = UserDataManager.getInstance(this).getUserProgress();
        }
        return progressData;
    }

    @Override
    public void setupData() {
    }

    private void finishActivity() {
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The four share buttons all take the same path; the stored id decides the target inside
        // shareSelected.
        if (id == R.id.iv_facebook || id == R.id.iv_instagram || id == R.id.iv_twitter || id == R.id.iv_share_more) {
            selectedShareId = id;
            shareSelected();
        } else if (id == R.id.btn_back) {
            finishActivity();
        }
    }

    /**
     * Renders at the view's measured size under a fixed file name and returns the path from
     * ImageUtils.
     */
    private String captureCardImage(View shareCardView) {
        String imagePath;
        imagePath = ImageUtils.saveViewToFile(this, shareCardView, "image_exercise_result.jpg", shareCardView.getMeasuredWidth(), shareCardView.getMeasuredHeight());
        return imagePath;
    }

    /**
     * do share actions according to the type of share
     */
    private void shareSelected() {
        // The first target uses the wide card and the others the square one. Each re-inflates the
        // card and then captures it 100 ms later, so the new card has had a chance to be laid out
        // and measured before it is rendered.
        if (selectedShareId == (R.id.iv_facebook)) {
            Analytics.logEvent(this, "分享界面", "facebook");
            EventLogger.logEvent(this, "分享界面", "facebook", "");
            showCardLayout(R.layout.result_share_card_fb);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    shareToFacebook();
                }
            }, 100);
        } else if (selectedShareId == (R.id.iv_twitter)) {
            Analytics.logEvent(this, "分享界面", "Twitter");
            EventLogger.logEvent(this, "分享界面", "Twitter", "");
            showCardLayout(R.layout.result_share_card);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    shareToTwitter();
                }
            }, 100);
        } else if (selectedShareId == (R.id.iv_instagram)) {
            Analytics.logEvent(this, "分享界面", "Instagram");
            EventLogger.logEvent(this, "分享界面", "Instagram", "");
            showCardLayout(R.layout.result_share_card);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    shareToInstagram();
                }
            }, 100);
        } else if (selectedShareId == (R.id.iv_share_more)) {
            Analytics.logEvent(this, "分享界面", "More Share");
            EventLogger.logEvent(this, "分享界面", "More Share", "");
            showCardLayout(R.layout.result_share_card);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    shareMore();
                }
            }, 100);
        }
    }

    /**
     * Each of these direct-share methods differs only in the app package passed to the
     * loading-dialog share helper.
     */
    private void shareToFacebook() {
        shareImagePath = captureCardImage(shareCardView);
        ShareUtils.shareWithLoadingDialog(this, "com.facebook.katana", shareImagePath, getResources().getString(R.string.share_with_friend), getShareTitle(), getShareText());
    }

    private void shareToTwitter() {
        shareImagePath = captureCardImage(shareCardView);
        ShareUtils.shareWithLoadingDialog(this, "com.twitter.android", shareImagePath, getResources().getString(R.string.share_with_friend), getShareTitle(), getShareText());
    }

    private void shareToInstagram() {
        shareImagePath = captureCardImage(shareCardView);
        ShareUtils.shareWithLoadingDialog(this, "com.instagram.android", shareImagePath, getResources().getString(R.string.share_with_friend), getShareTitle(), getShareText());
    }

    private void shareMore() {
        shareImagePath = captureCardImage(shareCardView);
        // No package is given here; the file goes to a system chooser instead.
        ShareUtils.shareFileWithChooser(this, shareImagePath, getResources().getString(R.string.share_with_friend), getShareTitle(), getShareText());
    }

    private String getShareTitle() {
        return getResources().getString(R.string.td_share_title,
                getString(R.string.app_name));
    }

    /**
     * Fills the share text template with the app name and a fixed share link.
     */
    private String getShareText() {
        return getResources().getString(R.string.td_share_text,
                getString(R.string.app_name),
                "https://link.promo-apps.example/share");
    }
}
