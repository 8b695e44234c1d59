/*
 * Supplies the item_result row for view type 6, a two-choice question tied to resultId.
 * selectedOption lives in the adapter, with -1 for no answer, 1 for option A and 0 for option B.
 * Each bind restores the highlight from it, and each click updates it, logs through CodeLabels and
 * restyles both labels. Choosing B also opens ResultJudgeActivity for resultId.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylalor.thirtydaylib.activity.ResultJudgeActivity;

import loseweight.weightloss.workout.fitness.R;

import clicks.ClickListener;

import app.workout2.CodeLabels;

import app.training.SessionStats;

import im.StringDecoder;

public class ResultAdapter extends ItemAdapter {

    private Context context;

    private long resultId;
    /**
     * Starts at -1, so a first bind shows both labels grey and without a drawable.
     */
    private int selectedOption = -1;

    public ResultAdapter(long resultId, SessionStats callback) {
        super(6, callback);
        this.resultId = resultId;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        this.context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_result, parent, false);
        return new ResultViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // ====================================================== 每个item的点击监听事件 ======================================================
        if (context == null) {
            return;
        }
        if (holder instanceof ResultViewHolder) {
            final ResultViewHolder resultHolder = (ResultViewHolder) holder;

            // Logged on every bind, so recycling or rebinding the row logs again.
            CodeLabels.logAndNotify(context, StringDecoder.decode("", ""), String.valueOf(resultId));

            // The chosen label gets 0xFF22BC88 text and the completed drawable at its start edge.
            // The other label gets 0xDEA7A7A7 and no drawable, where 0 means none.
            if (selectedOption == 1) {
                resultHolder.labelA.setTextColor(0xFF22BC88);
                resultHolder.labelB.setTextColor(0xDEA7A7A7);
                resultHolder.labelA.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_result_exercise_completed, 0, 0, 0);
                resultHolder.labelB.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            } else if (selectedOption == 0) {
                resultHolder.labelA.setTextColor(0xDEA7A7A7);
                resultHolder.labelB.setTextColor(0xFF22BC88);
                resultHolder.labelA.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                resultHolder.labelB.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_result_exercise_completed, 0, 0, 0);
            } else {
                resultHolder.labelA.setTextColor(0xDEA7A7A7);
                resultHolder.labelB.setTextColor(0xDEA7A7A7);
                resultHolder.labelA.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                resultHolder.labelB.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            }

            // Listeners are replaced on each bind and write selectedOption before styling, so a
            // later rebind shows the same choice.
            resultHolder.optionA.setOnClickListener(new ClickListener() {
                @Override
                public void onClicked(View v) {
                    selectedOption = 1;
                    // Logs again under a key from StringDecoder, with resultId as the value.
                    CodeLabels.logAndNotify(context, StringDecoder.decode("", ""), String.valueOf(resultId));
                    resultHolder.labelA.setTextColor(0xFF22BC88);
                    resultHolder.labelB.setTextColor(0xDEA7A7A7);
                    resultHolder.labelA.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_result_exercise_completed, 0, 0, 0);
                    resultHolder.labelB.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                }
            });

            resultHolder.optionB.setOnClickListener(new ClickListener() {
                @Override
                public void onClicked(View v) {
                    // Option B is stored as 0, matching the else-if branch in bindViewHolder.
                    selectedOption = 0;
                    CodeLabels.logAndNotify(context, StringDecoder.decode("", ""), String.valueOf(resultId));
                    resultHolder.labelA.setTextColor(0xDEA7A7A7);
                    resultHolder.labelB.setTextColor(0xFF22BC88);
                    resultHolder.labelA.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                    resultHolder.labelB.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_result_exercise_completed, 0, 0, 0);
                    // Casts context to Activity, so this click needs the row to have been inflated
                    // inside an Activity.
                    ResultJudgeActivity.start((Activity) context, resultId);
                }
            });


        }
    }

    /**
     * optionA and optionB take the taps, while labelA and labelB show the highlight.
     */
    class ResultViewHolder extends RecyclerView.ViewHolder {

        View optionA;
        View optionB;
        TextView labelA;
        TextView labelB;

        public ResultViewHolder(View itemView) {
            super(itemView);

            optionA = itemView.findViewById(R.id.tv_option_a);
            optionB = itemView.findViewById(R.id.tv_option_b);
            labelA = itemView.findViewById(R.id.tv_label_a);
            labelB = itemView.findViewById(R.id.tv_label_b);
        }

    }
}
