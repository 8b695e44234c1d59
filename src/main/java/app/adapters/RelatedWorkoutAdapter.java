/*
 * Shows related workouts as a row of cards, each with a cover image and a name. setWorkouts
 * filters the incoming list into the adapter's own copy and asks the view to redraw everything.
 * Each card is built in code by onCreateViewHolder, and onBindViewHolder fills it from that copy.
 * The image is loaded with Glide only while the activity is alive.
 */
package app.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.avo.module.WorkoutData;

import java.util.ArrayList;
import java.util.List;

import app.training.ActionList;

/**
 * Horizontal cards of workouts related to the one being shown: cover image and name.
 */
public class RelatedWorkoutAdapter extends RecyclerView.Adapter<RelatedWorkoutAdapter.CardHolder> {
    private static final int CARD_WIDTH_DP = 140;
    private static final int COVER_HEIGHT_DP = 90;

    private final Activity activity;
    private final ActionList actionList;
    private final int workoutType;
    private final long currentWorkoutId;
    /**
     * The adapter's own filtered copy. Later changes to the caller's list do not show until
     * setWorkouts is called again.
     */
    private final List<WorkoutData> workouts = new ArrayList<>();

    public RelatedWorkoutAdapter(Activity activity, ActionList actionList, int workoutType, long currentWorkoutId) {
        this.activity = activity;
        this.actionList = actionList;
        this.workoutType = workoutType;
        this.currentWorkoutId = currentWorkoutId;
    }

    /**
     * Shows the workouts, leaving out empty entries and the current workout.
     *
     * @return true when there is at least one card to show
     */
    public boolean setWorkouts(List<WorkoutData> list) {
        // Clears first, so a null list empties the row instead of keeping old cards.
        workouts.clear();
        if (list != null) {
            for (WorkoutData data : list) {
                // Matches by id: every entry whose id equals currentWorkoutId is skipped,
                // including duplicates.
                if (data != null && data.getId() != currentWorkoutId) {
                    workouts.add(data);
                }
            }
        }
        // Redraws all cards, since the whole list may have changed.
        notifyDataSetChanged();
        return !workouts.isEmpty();
    }

    @Override
    public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The dp sizes are turned into pixels with the screen density. At density 2.0, the card is
        // 280 px wide and the cover is 180 px high.
        float density = parent.getResources().getDisplayMetrics().density;
        LinearLayout card = new LinearLayout(parent.getContext());
        card.setOrientation(LinearLayout.VERTICAL);
        // Only the width is fixed; the height grows with the name, which wraps to at most two
        // lines.
        card.setLayoutParams(new RecyclerView.LayoutParams((int) (CARD_WIDTH_DP * density), ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView cover = new ImageView(parent.getContext());
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        card.addView(cover, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (COVER_HEIGHT_DP * density)));
        TextView name = new TextView(parent.getContext());
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        name.setMaxLines(2);
        name.setEllipsize(TextUtils.TruncateAt.END);
        card.addView(name, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new CardHolder(card, cover, name);
    }

    @Override
    public void onBindViewHolder(CardHolder holder, int position) {
        WorkoutData data = workouts.get(position);
        holder.name.setText(data.getName());
        // Glide.with fails for a destroyed activity. This check skips only the image, and the name
        // is still set.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            Glide.with(activity).load(data.getCoverImage()).into(holder.cover);
        }
    }

    @Override
    public int getItemCount() {
        return workouts.size();
    }

    /**
     * Holds the cover and name views created in onCreateViewHolder, so binding does not have to
     * look them up again.
     */
    static class CardHolder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView name;

        CardHolder(LinearLayout card, ImageView cover, TextView name) {
            super(card);
            this.cover = cover;
            this.name = name;
        }
    }
}
