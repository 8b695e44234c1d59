/*
 * Renders one header card from an ExerciseResultActivity.HeaderInfoVo given at construction.
 * createViewHolder records the parent context, which bindViewHolder checks for and needs for the
 * calorie label. The view holder caches its views and applies the title and number fonts once,
 * when it is created. Binding shows either a title with a subtitle or, when the prefix text is
 * empty, a single line with the title text. It then fills the calorie, count and time views and
 * shows or hides the group according to the info's visible flag.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import app.training.SessionStats;
import app.workout2.FontCache;
import app.workout2.UiPrefs;

import loseweight.weightloss.workout.fitness.R;
import loseweight.weightloss.workout.fitness.activity.ExerciseResultActivity;

public class HeaderInfoAdapter extends ItemAdapter {
    private Context context;
    private ExerciseResultActivity.HeaderInfoVo headerInfo;
    /**
     * Held by the adapter rather than the holder and reassigned by each new holder, so it refers
     * to the icon of the most recently created view.
     */
    private ImageView icon;

    public HeaderInfoAdapter(SessionStats navigationCallback, ExerciseResultActivity.HeaderInfoVo headerInfo) {
        super(0, navigationCallback);
        this.headerInfo = headerInfo;
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        public Group group;
        public AppCompatTextView title;
        public AppCompatTextView subtitle;
        public TextView valueText;
        public TextView timeText;
        public TextView noteText;
        public TextView caloriesText;
        public AppCompatTextView emptyText;
        public TextView kcalText;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            subtitle = itemView.findViewById(R.id.tv_subtitle);
            emptyText = itemView.findViewById(R.id.tv_custom_exercise_text);
            group = itemView.findViewById(R.id.group_cap);
            valueText = itemView.findViewById(R.id.tv_value);
            timeText = itemView.findViewById(R.id.tv_time);
            noteText = itemView.findViewById(R.id.tv_card_note);
            caloriesText = itemView.findViewById(R.id.tv_calories);
            kcalText = itemView.findViewById(R.id.tv_kcal);
            // Writes the adapter's icon field, not a field of this holder.
            icon = itemView.findViewById(R.id.iv_exercise);

            // Fonts are set once per holder here, so binding does not reapply them.
            title.setTypeface(FontCache.getInstance().getTitleFont(itemView.getContext()));
            applyTypeface(valueText);
            applyTypeface(caloriesText);
            applyTypeface(noteText);
        }

        // Applies the number font while keeping the existing style (bold, italic) if any.
        private void applyTypeface(TextView textView) {
            // Views missing from the layout are skipped instead of failing.
            if (textView == null) return;
            Typeface typeface = textView.getTypeface();
            if (typeface == null) {
                textView.setTypeface(FontCache.getInstance().getNumberFont(itemView.getContext()));
            } else {
                textView.setTypeface(FontCache.getInstance().getNumberFont(itemView.getContext()), typeface.getStyle());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // Kept so bindViewHolder can resolve strings. Binding is skipped until a holder has been
        // created.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_workout_info, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Null info or a holder of another type leaves the view untouched.
        if (context == null || !(holder instanceof HeaderViewHolder) || headerInfo == null)
            return;

        HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
        // An empty or null prefix collapses the title and subtitle into the single emptyText line,
        // which shows titleText.
        if (TextUtils.isEmpty(headerInfo.prefixText)) {
            headerViewHolder.title.setVisibility(View.GONE);
            headerViewHolder.subtitle.setVisibility(View.GONE);
            headerViewHolder.emptyText.setVisibility(View.VISIBLE);
            headerViewHolder.emptyText.setText(headerInfo.titleText);
        } else {
            headerViewHolder.title.setVisibility(View.VISIBLE);
            headerViewHolder.subtitle.setVisibility(View.VISIBLE);
            headerViewHolder.emptyText.setVisibility(View.GONE);

            headerViewHolder.title.setText(headerInfo.prefixText);
            headerViewHolder.subtitle.setText(headerInfo.titleText);
        }

        headerViewHolder.group.setVisibility(headerInfo.visible ? View.VISIBLE : View.GONE);
        // Calories appear as their plain string form. The same amount, cast to float, picks the
        // label that UiPrefs returns for kcalText.
        headerViewHolder.caloriesText.setText(headerInfo.calories + "");
        headerViewHolder.kcalText.setText(UiPrefs.getCaloriesLabel(context, (float) headerInfo.calories));
        headerViewHolder.valueText.setText(String.valueOf(headerInfo.repCount));
        // unitLabel fills the time view, and the info's timeText fills the note view.
        headerViewHolder.timeText.setText(headerInfo.unitLabel);
        headerViewHolder.noteText.setText(headerInfo.timeText);

    }
}
