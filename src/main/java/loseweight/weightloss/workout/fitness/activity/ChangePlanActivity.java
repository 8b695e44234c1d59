/*
 * Lets the user pick one of the workout plans passed in the intent extra "data". setupViews reads
 * the list, counts the days of each plan and sums per-day progress into progressItems, one row per
 * plan. With at least two rows it binds them to a list, and tapping a row saves that plan's type
 * as the level position. A row tap, the close view and the back key all go through
 * closeWithResult, so the caller receives RESULT_OK whether or not a plan was chosen.
 */
package loseweight.weightloss.workout.fitness.activity;

import android.app.Activity;
import androidx.core.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cylalor.thirtydaylib.view.adapter.CommonAdapter;
import com.cylalor.thirtydaylib.view.adapter.ViewHolder;
import com.cylalor.thirtydaylib.base.BaseActivity;
import app.rates.WorkoutPlanUtils;
import app.training.DayPlan;
import app.workout2.ExerciseHelper;
import app.workout2.PlanManager;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import loseweight.weightloss.workout.fitness.R;
import loseweight.weightloss.workout.fitness.model.PlanProgressItem;
import cards.CardItem;

public class ChangePlanActivity extends BaseActivity {

    private ListView planList;
    private View closeView;

    /**
     * Kept in the order shown, so index i here matches index i of the day counts and progress rows
     * built from it.
     */
    private ArrayList<CardItem> workoutPlans = new ArrayList<>();

    /**
     * Rebuilt by calculateProgress and read by both the adapter and the item click handler.
     */
    private List<PlanProgressItem> progressItems = new ArrayList<>();

    private CommonAdapter<PlanProgressItem> adapter;

    @Override
    public void setupData() {
        // Both views are used in setupViews, so this method must run before it.
        planList = findViewById(R.id.list);
        closeView = findViewById(R.id.ly_close);
    }

    @Override
    public void setupViews() {

        // If the extra is missing the method returns before wiring any listener, and only the back
        // key can then close the screen.
        workoutPlans = (ArrayList<CardItem>) getIntent().getSerializableExtra("data");

        if (workoutPlans == null) {
            return;
        }

        // With exactly two plans, show them in reverse order
        if (workoutPlans.size() == 2) {
            // The swap happens before counting, so day counts and progress rows follow the swapped
            // order.
            CardItem plan1 = workoutPlans.get(0);
            CardItem plan2 = workoutPlans.get(1);
            workoutPlans.clear();
            workoutPlans.add(plan2);
            workoutPlans.add(plan1);
        }

        // calculateProgress reads each card's type (1: the pro plan, its days in workoutPlans).
        List<Integer> totalDayList = countExercisesPerPlan(workoutPlans);
        calculateProgress(totalDayList);

        // With fewer than two rows no adapter is set and the list stays empty.
        if (progressItems != null && progressItems.size() > 1) {
            adapter = new CommonAdapter<PlanProgressItem>(
                    this, progressItems, R.layout.viewpager_main) {
                @Override
                public void bindView(ViewHolder holder, PlanProgressItem item, int position) {
                    if (item == null) {
                        return;
                    }
                    ImageView ivWorkout = (ImageView) holder.getView(R.id.image_workout);
                    TextView tv_level = (TextView) holder.getView(R.id.level_text);
                    TextView tv_day_left = (TextView) holder.getView(R.id.tv_day_left);
                    TextView tv_progress = (TextView) holder.getView(R.id.tv_progress);
                    ProgressBar progressbar = (ProgressBar) holder.getView(R.id.progress);
                    ImageView iv_change = (ImageView) holder.getView(R.id.iv_change);
                    ImageView iv_pro = (ImageView) holder.getView(R.id.iv_pro);
                    ImageView iv_check_change_plan = (ImageView) holder.getView(R.id.iv_check);

                    // Forces the cover image to a fixed height from resources.
                    ivWorkout.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.viewpager_height);
                    // planType 0 gets the home title and a fixed cover; any other type gets the
                    // plans title and the cover from PlanManager.
                    String name = getString(item.planType == 0 ? R.string.home_upper : R.string.plans);
                    int image = item.planType == 0 ? R.drawable.cover_fake : PlanManager.getPlanCover(ChangePlanActivity.this);
                    try {
                        ivWorkout.setImageResource(image);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                    tv_level.setText(name);
                    tv_day_left.setText(item.daysLeftText);
                    tv_progress.setText(item.progressText);
                    progressbar.setProgress(item.progress);
                    // Type 0 uses the default bar drawable and hides the pro badge; other types
                    // show the badge with the orange bar.
                    if (item.planType == 0) {
                        iv_pro.setVisibility(View.GONE);
                        progressbar.setProgressDrawable(ContextCompat.getDrawable(ChangePlanActivity.this, R.drawable.lw_progressbar));
                    } else {
                        iv_pro.setVisibility(View.VISIBLE);
                        progressbar.setProgressDrawable(ContextCompat.getDrawable(ChangePlanActivity.this, R.drawable.lw_progressbar_orange));
                    }
                    iv_change.setVisibility(View.GONE);
                    // The check mark goes on the row whose planType equals the saved level
                    // position; every other row shows the unchecked icon.
                    if (item.planType == ExerciseHelper.getLevelPosition(ChangePlanActivity.this)) {
                        iv_check_change_plan.setImageResource(R.drawable.ic_check_change_plan);
                    } else {
                        iv_check_change_plan.setImageResource(R.drawable.ic_uncheck_change_plan);
                    }
                    iv_check_change_plan.setVisibility(View.VISIBLE);
                }
            };
            planList.setAdapter(adapter);
            planList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (progressItems == null || progressItems.size() == 0)
                        return;
                    PlanProgressItem item = progressItems.get(position);
                    if (item != null) {
                        // The stored level position is the plan type, not the list position.
                        ExerciseHelper.saveLevelPosition(ChangePlanActivity.this, item.planType);
                    }

                    closeWithResult();
                }
            });
        }

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeWithResult();
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_change_plan;
    }

    @Override
    public String getScreenName() {
        return "ChangePlanActivity";
    }

    @Override
    public void setupListeners() {

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the key, so the default back handling does not also finish
            // the screen.
            closeWithResult();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void closeWithResult() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Per-plan accumulator: totalProgress is the sum of per-day percentages and completedCount is
     * the number of days at 100.
     */
    class PlanProgress {
        public int totalProgress = 0;
        public int completedCount = 0;
    }

    /**
     * For each plan, sums computeProgress over days 0 to totalDay-1, passing 1 for type-1 cards
     * and 0 otherwise, together with the card id. Then it turns the sum into an average percentage
     * and a days-left text.
     */
    private void calculateProgress(List<Integer> totalDayList) {
        if (totalDayList == null) {
            return;
        }

        try {
            Map<Integer, PlanProgress> progressMap = new HashMap<>();
            for (int i = 0; i < totalDayList.size(); i++) {
                PlanProgress progress = progressMap.get(i);
                if (progress == null) {
                    progress = new PlanProgress();
                    progressMap.put(i, progress);
                }
                int totalDay = totalDayList.get(i);
                for (int j = 0; j < totalDay; j++) {
                    int dayProgress = WorkoutPlanUtils.computeProgress(ChangePlanActivity.this, workoutPlans.get(i).type == 1 ? 1 : 0, j, workoutPlans.get(i).id);
                    if (dayProgress == 100) {
                        progress.completedCount++;
                    }
                    progress.totalProgress += dayProgress;
                }
            }

            // Cleared first so that a later call rebuilds the rows instead of appending to them.
            progressItems.clear();
            for (int i = 0; i < totalDayList.size(); i++) {
                PlanProgress progress = progressMap.get(i);
                // The first loop created an entry for every index, so this empty fallback only
                // stands in as a default.
                if (progress == null) {
                    progress = new PlanProgress();
                }
                int totalDay = totalDayList.get(i);
                int realTotal = progress.totalProgress;
                // This reduces to totalProgress divided by totalDay. Example: three days at 100,
                // 50 and 0 give 150/3 = 50.0, completedCount 1 and leftDays 2.
                double percent = realTotal * 100.0 / (totalDay * 100.0);
                // English symbols give a '.' decimal separator so Double.parseDouble below can
                // read the text; the cast then truncates, e.g. "66.7" becomes a bar value of 66.
                String value = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.ENGLISH)).format(percent).replace(",", ".");
                int leftDays = totalDay - progress.completedCount;
                String dayLeftString;
                // Only counts above one take the plural text; 1 and 0 both use the singular.
                if (leftDays > 1) {
                    dayLeftString = leftDays + " " + getString(R.string.td_days_left);
                } else {
                    dayLeftString = leftDays + " " + getString(R.string.td_day_left);
                }
                // Guards against more day counts than plans; an index without a plan, or a null
                // plan, adds no row.
                if (i < workoutPlans.size()) {
                    CardItem workoutPlan = workoutPlans.get(i);
                    if (workoutPlan != null) {
                        progressItems.add(new PlanProgressItem((int) Double.parseDouble(value), value + "%", dayLeftString, workoutPlan.type));
                    }
                }
            }

        } catch (Exception e) {
            // On any exception the error is printed and progressItems keeps only the rows added
            // before it.
            e.printStackTrace();
        }
    }

    /**
     * Counts only days of type 0 or 2 (the pro plan: each of its workoutPlans). Null plans add no
     * entry, so the result can be shorter than the input; null or empty input gives an empty list.
     */
    private List<Integer> countExercisesPerPlan(ArrayList<CardItem> workoutPlans) {
        List<Integer> sumList = new ArrayList<>();
        if (workoutPlans != null && workoutPlans.size() > 0) {
            for (int i = 0; i < workoutPlans.size(); i++) {
                CardItem thiryDay = workoutPlans.get(i);
                if (thiryDay != null) {
                    // Example: a type-1 card with 3 workoutPlans and days of types 0, 1 and 2
                    // counts 3 + 2 = 5.
                    int sum = thiryDay.type == 1 ? thiryDay.workoutPlans.size() : 0;
                    for (DayPlan day : thiryDay.dayPlans) {
                        if ((day.type == 0 || day.type == 2)) {
                            sum++;
                        }
                    }
                    sumList.add(sum);
                }

            }
        }
        return sumList;
    }


}
