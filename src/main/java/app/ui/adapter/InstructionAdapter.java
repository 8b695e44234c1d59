/*
 * Supplies the item_workout row for view type 4 and, on a row click, launches InstructionActivity
 * for a workout. createViewHolder reads two positions from ExerciseHelper into currentDay and
 * lastDay. openInstructions stores them in UserPrefs, builds a one-item plan when none is usable,
 * then launches and finishes the Activity. The positions are read only when a holder is created,
 * so later binds reuse them.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import loseweight.weightloss.workout.fitness.R;
import loseweight.weightloss.workout.fitness.activity.InstructionActivity;

import app.workout2.ExerciseHelper;
import app.workout2.UserPrefs;

import app.training.ActionList;
import app.training.SessionStats;

import im.StringDecoder;

public class InstructionAdapter extends ItemAdapter {

    private Context context;
    private int currentDay;
    private int lastDay;
    private ActionList plan;

    public InstructionAdapter(SessionStats callback, ActionList plan) {
        super(4, callback);
        this.plan = plan;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        this.context = parent.getContext();
        if (context != null) {
            lastDay = ExerciseHelper.getDayPosition(context);
            currentDay = ExerciseHelper.getLevelPosition(context);
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_workout, parent, false);
        return new InstructionViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // ====================================================== 每个item的点击监听事件 ======================================================
        if (context == null) {
            // Without a Context from createViewHolder, the row gets no click handler.
            return;
        }
        if (callback != null && holder instanceof InstructionViewHolder) {
            InstructionViewHolder instructionViewHolder = (InstructionViewHolder) holder;
            instructionViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openInstructions();
                }
            });
        }
    }

    public void openInstructions() {
        // Writes both positions before launching, each under a key from StringDecoder.
        UserPrefs.putInt2(context, StringDecoder.decode("", ""), lastDay);
        UserPrefs.putInt2(context, StringDecoder.decode("", ""), currentDay);
        // Fallback plan: with currentDay 2 and lastDay 5, the item gets sets 2, reps 5, and
        // restMillis from the exercise type. The new plan replaces the field, so later clicks
        // reuse it.
        if (plan == null || !plan.hasItems()) {
            ActionList.ActionItem item = new ActionList.ActionItem(1);
            item.sets = currentDay;
            item.reps = lastDay;
            item.restMillis = ExerciseHelper.getExerciseType(context);
            plan = new ActionList(item);
        }
        // If hasItems still returns false, nothing is launched.
        if (plan != null && plan.hasItems()) {
            if (context instanceof Activity) {
                // The last plan item's type is the final argument, and the current Activity is
                // finished after the launch.
                InstructionActivity.launchWorkout(
                        (Activity) context, currentDay, lastDay, ExerciseHelper.getExerciseType(context),
                        plan.last().type);
                ((Activity) context).finish();
            }
        }
    }

    class InstructionViewHolder extends RecyclerView.ViewHolder {

        public View container;

        public InstructionViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.item_container);
        }

    }
}
