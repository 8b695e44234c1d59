/*
 * Shows the intro header for one workout plan day, plus a list of related workouts below it.
 * start() stores the level, day and type through ExerciseHelper and passes only the workout id and
 * day as extras. setupData must run before setupViews, because it finds contentStub, which
 * setupViews inflates. setupViews picks a style into helper and builds a WorkoutData from the plan
 * utilities. It shows that data in the header through bindData, then hands the data and the list
 * views to RelatedWorkoutsLoader.
 */
package loseweight.weightloss.workout.fitness.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.google.gson.avo.module.WorkoutData;
import com.cylalor.thirtydaylib.base.BaseActivity;

import java.util.ArrayList;

import imaging.DrawableLoader;
import imaging.GradientFactory;
import imaging.ImageLoader;
import lifecycle.ScreenWatcher;
import loseweight.weightloss.workout.fitness.R;
import app.rates.WorkoutPlanUtils;
import setup.ScreenHook;
import im.StringDecoder;
import app.training.ActionList;
import app.training.DayPlan;
import app.workout2.ExerciseHelper;
import app.workout2.MaleCoverUtil;
import app.workout2.PlanManager;
import utils.ScreenUtils;
import app.workout2.StatusBarUtils;
import window.WindowUtils;
import app.workout4.RelatedWorkoutsLoader;

public class InstructionRestActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private TextView hintView;
    /**
     * Workout id read from the intent extra, defaulting to 0. The values 0 and 1 get their own
     * styles and status bar handling, and every other value is treated alike.
     */
    private int workoutId;
    /**
     * Raw day from the intent. A negative value marks a special plan: its title comes from
     * getSpecialTitle, and it is stored in workoutData as 0.
     */
    private int day;
    private RelatedWorkoutsLoader presenter;
    /**
     * Starts as the stored exercise type. A value of 2 is replaced by the current plan type before
     * the plan lookups.
     */
    private int category;
    private WorkoutData workoutData;
    private ViewStub contentStub;
    private ImageView coverImage;
    private ImageView backButton;
    private TextView nameView;
    private ImageView iconImage;
    private TextView descriptionView;
    /**
     * Result of MaleCoverUtil.isCoverUsable. It is passed to every style choice and to the cover
     * path lookup.
     */
    private boolean isSpecialLang;
    /**
     * Holds the instruction style chosen by applyInstructionMode; its isActiveStyle() result is
     * handed to the loader.
     */
    private InstructionActivity.InstructionState helper = new InstructionActivity.InstructionState();

    /**
     * Created with the looper of the thread that constructs the activity; used to defer the status
     * bar update until after binding.
     */
    private Handler handler = new Handler();

    /**
     * Both extra keys are shared by start() and setupViews(), so the writer and the reader always
     * use the same constants.
     */
    private static final String idExtraKey = StringDecoder.decode("", "");
    private static final String dayExtraKey = StringDecoder.decode("", "");

    private void closeScreen() {
        finish();
    }

    private void refreshOptionsMenu() {
        invalidateOptionsMenu();
    }

    private void setupMenu() {
        refreshOptionsMenu();
    }

    private void applyStatusBarStyle() {
        // Workout ids other than 0 and 1 get the transparent status bar flag; ids 0 and 1 have it
        // cleared.
        if (workoutId != 0 && workoutId != 1) {
            StatusBarUtils.setTransparentStatusBarFlag(true, this);
        } else {
            StatusBarUtils.setTransparentStatusBarFlag(false, this);
        }
    }

    @Override
    public void setupListeners() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen directly and consumes the event, so super never sees it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeScreen();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setupData() {
        WindowUtils.setFullScreenLayout(getWindow(), true);
        isSpecialLang = MaleCoverUtil.isCoverUsable(this);
        // setupViews later inflates this stub, so it must be found here first.
        contentStub = findViewById(R.id.head_viewstub);
        recyclerView = findViewById(R.id.also_like_rv);
        hintView = findViewById(R.id.also_like_tv);
    }

    @Override
    public int getLayoutId() {
        return 2131558781;
    }

    @Override
    public String getScreenName() {
        return StringDecoder.decode("", "");
    }

    @Override
    public void setupViews() {
        // A missing extra gives 0, so an absent id falls into the workoutId == 0 style branch.
        workoutId = getIntent().getIntExtra(idExtraKey, 0);
        day = getIntent().getIntExtra(dayExtraKey, 0);
        category = ExerciseHelper.getExerciseType(this);

        // init options
        applyInstructionMode();

        // applyInstructionMode has already run on the stored type, so this remap only affects the
        // plan lookups below. Value 2 matches none of its cases anyway.
        if (category == 2) {
            category = PlanManager.getCurrentPlanType(this);
        }

        // top bar
        try {
            // The header views exist only after the stub is inflated, which is why the
            // findViewById calls come after inflate().
            contentStub.setLayoutResource(R.layout.fl_bottom_transparent);
            contentStub.inflate();
            coverImage = findViewById(R.id.iv_workout_bg);
            backButton = findViewById(R.id.iv_back);
            nameView = findViewById(R.id.tv_name);
            iconImage = findViewById(R.id.iv_workout_icon);
            descriptionView = findViewById(R.id.tv_description);
            backButton.setVisibility(View.VISIBLE);

            setupListeners();
            // Casts the back button's params to LinearLayout params and sets a top margin equal to
            // the status bar height, so the button clears the bar under the full-screen layout.
            LinearLayout.LayoutParams layoutParams =
                    (LinearLayout.LayoutParams) backButton.getLayoutParams();
            layoutParams.setMargins(0, ScreenUtils.getStatusBarHeight(this), 0, 0);
            backButton.setLayoutParams(layoutParams);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeScreen();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // workout data
        workoutData = new WorkoutData();
        workoutData.setId(workoutId);
        // For example, day -2 is stored as 0, while the plan lookups below still receive the raw
        // -2.
        workoutData.setDay(day < 0 ? 0 : day);
        workoutData.setVideoLockType(0);
        workoutData.setIapLockType(0);

        DayPlan dayPlan = new DayPlan();
        // The same category value fills both groupCode and level; the workout id goes into type.
        dayPlan.groupCode = dayPlan.level = category;
        dayPlan.type = workoutId;
        workoutData.setCategoryId(WorkoutPlanUtils.getPlanLevel(this, dayPlan, day));
        // workout and category
        int coverRes = WorkoutPlanUtils.getPlanCoverRes(this, dayPlan, day);
        String specialCover = MaleCoverUtil.getCoverPath(this, isSpecialLang, coverRes);
        // A non-empty special cover path wins; otherwise the cover is the drawable path for
        // coverRes.
        if (TextUtils.isEmpty(specialCover)) {
            workoutData.setCoverImage(DrawableLoader.getDrawablePath(this, coverRes));
        } else {
            workoutData.setCoverImage(specialCover);
        }
        workoutData.setShortContent(WorkoutPlanUtils.getPlanTitle(this, dayPlan, day));

        workoutData.setSportsDataList(new ArrayList<>());
        try {
            // The sports list gets a single entry, 0.
            workoutData.getSportsDataList().add(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Picks the title by case: a negative day uses the special title, id 1 uses the plan title
        // for the category, and anything else uses the day label.
        if (day < 0) {
            workoutData.setName(WorkoutPlanUtils.getSpecialTitle(this, day));
        } else {
            if (workoutId == 1) {
                workoutData.setName(PlanManager.getPlanTitle(this, category));
            } else {
                workoutData.setName(ExerciseHelper.getDayLabel(this, workoutId, day));
            }
        }

        // Only invalidates the options menu, through refreshOptionsMenu.
        setupMenu();

        bindData();

        // setup presenter
        ActionList.ActionItem mmlData = new ActionList.ActionItem(1);
        // The action item carries the workout id in sets and the day in reps.
        mmlData.sets = workoutId;
        mmlData.reps = day;
        presenter = new RelatedWorkoutsLoader();
        // The loader fills recyclerView and hintView from workoutData and the action list.
        presenter.bind(this, null, recyclerView, hintView,
                workoutData, helper.isActiveStyle(), 11, new ActionList(mmlData));

        ScreenHook.attach(this);

        ScreenWatcher.attach(this);
    }

    private void bindData() {
        // Guard for the null case; in setupViews, workoutData is always assigned before this call.
        if (workoutData == null) {
            return;
        }

        descriptionView.setText(workoutData.getShortContent());
        nameView.setText(workoutData.getName());
        // shrink long titles once the line count is known
        nameView.post(new Runnable() {
            @Override
            public void run() {
                // The line count is known only after layout, hence the post. Five or more lines
                // give 18sp, three or four give 20sp, and fewer keep the default size.
                if (nameView.getLineCount() >= 5) {
                    nameView.setTextSize(18);
                } else if (nameView.getLineCount() >= 3) {
                    nameView.setTextSize(20);
                }
            }
        });

        try {
            // With no cover path, the cover becomes a gradient from the icon background colour if
            // one is set, otherwise a bundled drawable decoded as ARGB_8888. The icon is hidden
            // when its path is empty.
            if (TextUtils.isEmpty(workoutData.getCoverImage())) {
                if (workoutData.getIconbgColor() != null) {
                    GradientFactory.setGradientBackground(coverImage, workoutData.getIconbgColor(), 0);
                } else {
                    ((RequestBuilder) Glide.with(this).asBitmap().load(R.drawable.workout_plan_exercise_cover)
                            .format(DecodeFormat.PREFER_ARGB_8888)).into(coverImage);
                }
                if (TextUtils.isEmpty(workoutData.getIcon())) {
                    iconImage.setVisibility(View.INVISIBLE);
                } else {
                    ImageLoader.load(this, workoutData.getIcon()).into(iconImage);
                }
            } else {
                ImageLoader.load(this, workoutData.getCoverImage())
                        .into(coverImage);
            }
        } catch (Throwable e) {
            // Throwable is caught, so an image loading failure only prints and leaves the header
            // partly drawn.
            e.printStackTrace();
        }

        // Posted to run after the current message finishes, not inline.
        handler.post(new Runnable() {
            @Override
            public void run() {
                applyStatusBarStyle();
            }
        });
    }

    /**
     * The category is never put in the intent. It only reaches saveExerciseType, and setupViews
     * reads it back through getExerciseType.
     */
    public static void start(Activity context, int workoutId, int day, int category) {
        ExerciseHelper.saveLevelPosition(context, workoutId);
        ExerciseHelper.saveDayPosition(context, day);
        ExerciseHelper.saveExerciseType(context, category);
        Intent intent = new Intent(context, InstructionRestActivity.class);
        intent.putExtra(idExtraKey, workoutId);
        intent.putExtra(dayExtraKey, day);
        context.startActivity(intent);
    }

    // picks the instruction style from the workout id, day and plan category
    private void applyInstructionMode() {
        // Example: id 0, day 5, category 1310 gives style 3. Id 0 with day -3 gives style 2. Id 0
        // with an unlisted category, such as 2, makes no call and leaves helper in its initial
        // state.
        if (workoutId == 0) {
            if (day == -2 || day == -3) {
                helper.applyStyle(2, isSpecialLang);
            } else {
                switch (category) {
                    case 1000:
                    case 1010:
                    case 1100:
                    case 1110:
                        helper.applyStyle(0, isSpecialLang);
                        break;
                    case 1200:
                    case 1210:
                    case 1300:
                    case 1310:
                        helper.applyStyle(3, isSpecialLang);
                        break;
                    case 1400:
                    case 1410:
                    case 1500:
                    case 1510:
                        helper.applyStyle(4, isSpecialLang);
                        break;
                    case 1600:
                    case 1610:
                    case 1700:
                    case 1710:
                        helper.applyStyle(5, isSpecialLang);
                        break;
                    default:
                        break;
                }
            }

        } else if (workoutId == 1) {
            helper.applyStyle(1, isSpecialLang);
        } else {
            helper.applyStyle(2, isSpecialLang);
        }
    }
}
