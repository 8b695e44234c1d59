/*
 * Supplies the search screen with its preset suggestion chips and decides where a tapped chip
 * leads. getConfigGroupList builds four titled groups of WorkoutItem entries by id, and
 * addFlowItemView turns each entry into a tappable text chip. A tap logs the item's tracking name,
 * then routes to clickWorkout or clickWorkoutList. Both handlers wrap the choice in a type 9
 * ActionList labelled with the current search text, open the next screen and close the search
 * activity. back instead reopens MainActivity before the base class handles it.
 */
package loseweight.weightloss.workout.fitness.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.ui.DisSearchActivity;
import com.google.gson.avo.module.DisSearchConfigAdapter;
import com.google.gson.avo.module.WorkoutData;
import com.google.gson.avo.module.WorkoutListData;

import app.rates.WorkoutPlanUtils;

import im.StringDecoder;

import java.util.ArrayList;

import loseweight.weightloss.workout.fitness.MainActivity;
import loseweight.weightloss.workout.fitness.R;
import loseweight.weightloss.workout.fitness.activity.InstructionActivity;
import loseweight.weightloss.workout.fitness.activity.WorkoutListActivity;

import app.workout2.FontCache;

import app.training.ActionList;

import analytics.Analytics;

import search.ConfigGroup;
import search.WorkoutItem;

public class DisSearchAdapter extends DisSearchConfigAdapter {

    /**
     * Kept as the constructor's context for typeface lookups; resources and navigation go through
     * the inherited mActivity instead.
     */
    private Context mContext;

    public DisSearchAdapter(DisSearchActivity activity) {
        super(activity);
        mContext = activity;
    }

    @Override
    public View addFlowItemView(final Context context, ViewGroup flow_words, final WorkoutItem item) {
        // Each chip is a wrap-width row with a fixed dp_36 height and a ripple background; the
        // text inside gets dp_12 padding on the left and right.
        LinearLayout flow_item = new LinearLayout(context);
        flow_item.setBackgroundResource(R.drawable.explore_search_flow_item_bg_ripple);
        flow_item.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);

        int textColor = mActivity.getResources().getColor(R.color.light_black);
        int padding = (int) mActivity.getResources().getDimension(R.dimen.dp_12);
        int item_height = (int) mActivity.getResources().getDimension(R.dimen.dp_36);
        ViewGroup.LayoutParams w_layout = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, item_height);
        flow_item.setLayoutParams(w_layout);

        TextView icon = new TextView(context);
        icon.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        icon.setGravity(Gravity.CENTER);
        icon.setBackgroundResource(R.drawable.dis_workout_bg);
        icon.setTextColor(textColor);
        // getDimension already returns pixels, so the unit is PX to avoid scaling the sp value a
        // second time.
        icon.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_15));

        if (item.isHighlighted()) {
            icon.setTypeface(FontCache.getInstance().getHighlightTypeface(mContext));
        } else {
            icon.setTypeface(FontCache.getInstance().getRegularTypeface(mContext));
        }

        icon.setPadding(padding, 0, padding, 0);
        // An item that is neither a workout nor a workout list still yields a chip, only with no
        // text, and tapping it logs without navigating.
        if (item.isWorkout()) {
            icon.setText(item.getWorkout().getName());
        } else if (item.isWorkoutList()) {
            icon.setText(item.getWorkoutList().name);
        }

        flow_item.addView(icon);
        flow_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item == null) {
                    return;
                }

                // Analytics receive the outer context, while the click handlers get the tapped
                // view's context but navigate through mActivity.
                Analytics.logSearchClick(context, item.getTrackingName());

                if (item.isWorkout()) {
                    clickWorkout(v.getContext(), item.getWorkout());
                } else if (item.isWorkoutList()) {
                    clickWorkoutList(v.getContext(), item.getWorkoutList());
                }
            }
        });

        return flow_item;
    }

    @Override
    public void back(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, MainActivity.class);
        // The extra's key comes from StringDecoder and its value is 8. MainActivity is started
        // before the base back handling runs; a null activity returns before either, so super.back
        // is skipped too.
        intent.putExtra(StringDecoder.decode("", ""), 8);
        activity.startActivity(intent);

        super.back(activity);
    }

    @Override
    public void clickWorkout(Context context, WorkoutData data) {
        if(mActivity == null || data == null) {
            return;
        }
        // A single workout is wrapped in a one-entry WorkoutListData, so InstructionActivity gets
        // the same ActionList shape as the list path.
        WorkoutListData listData = new WorkoutListData();
        listData.workoutDataList.add(data);
        ActionList.ActionItem item = new ActionList.ActionItem(9);
        // The long id is narrowed to int before conversion to a user plan id, and the instruction
        // screen starts at offset 0.
        item.sets = WorkoutPlanUtils.toUserPlanId((int) data.getId());
        item.offset = 0;
        item.workoutData = listData;
        item.label = mActivity.getSearchText();
        InstructionActivity.launch(mActivity, new ActionList(item));
        // Finishing after the launch takes the search screen off the back stack, so leaving the
        // workout does not return to search.
        mActivity.finish();
    }

    @Override
    public void clickWorkoutList(Context context, WorkoutListData data) {
        if(mActivity == null || data == null) {
            return;
        }
        // The list is passed as it is, with no sets or offset assigned, and is shown by
        // WorkoutListActivity instead.
        ActionList.ActionItem item = new ActionList.ActionItem(9);
        item.workoutData = data;
        item.label = mActivity.getSearchText();

        WorkoutListActivity.launch(mActivity, new ActionList(item));
        mActivity.finish();
    }

    @Override
    public ArrayList<ConfigGroup> getConfigGroupList(Context context) {
        // A new list is built on every call. Each braced block reuses the local name items for one
        // group, pairing a title string resource with workout ids; createHighlighted entries pass
        // a true flag alongside the id.
        ArrayList<ConfigGroup> list = new ArrayList<>();

        {
            WorkoutItem[] items =  {
                    WorkoutItem.create(344L), WorkoutItem.create(351L), WorkoutItem.createHighlighted(352L, true),
                    WorkoutItem.create(345L), WorkoutItem.createHighlighted(346L, true),
                    WorkoutItem.create(340L), WorkoutItem.createHighlighted(341L, true),
                    WorkoutItem.create(342L)
            };

            // The abs group holds eight entries, three of them made with createHighlighted.
            list.add(new ConfigGroup(R.string.text_item_abs_training, items));
        }

        {
            WorkoutItem[] items = {
                    WorkoutItem.create(353L), WorkoutItem.create(354L), WorkoutItem.create(355L), WorkoutItem.create(356L)};

            list.add(new ConfigGroup(R.string.text_arms_training, items));
        }

        {
            WorkoutItem[] items = {
                    WorkoutItem.create(370L), WorkoutItem.create(357L), WorkoutItem.create(358L)};

            list.add(new ConfigGroup(R.string.text_legs_training, items));
        }

        {
            WorkoutItem[] items = {
                    WorkoutItem.create(359L), WorkoutItem.create(360L), WorkoutItem.create(361L)};

            list.add(new ConfigGroup(R.string.text_workout_plans, items));
        }

        // Four groups in order: abs, arms, legs, then workout plans.
        return list;
    }
}
