/*
 * Turns a flat list of day items into RecyclerView rows. setDays rebuilds the rows, inserting a
 * meal title string before an item whose non-empty meal differs from the previous item's meal.
 * getItemViewType tells titles, recipes and the trailing ad slot apart by object type and
 * position. The ad slot exists only when an ad container was given. Binding moves that single
 * container view into whichever frame holds the slot.
 */
package ui;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zj.lib.recipes.R;

import java.util.ArrayList;
import java.util.List;

import entity.DayItem;

/**
 * Recipes of one day, grouped by meal: a meal title row (type 2) before the first recipe of each
 * meal, a row per recipe (type 1), and the ad container as the last, full-width row (type 3).
 */
public class DayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_RECIPE = 1;
    private static final int TYPE_MEAL = 2;
    private static final int TYPE_AD = 3;

    private final Activity activity;
    private final LinearLayout adContainer;
    /** Each row is either a meal title (String) or a recipe (DayItem). */
    private final List<Object> rows = new ArrayList<>();

    public DayAdapter(Activity activity, LinearLayout adContainer) {
        this.activity = activity;
        this.adContainer = adContainer;
    }

    public void setDays(List<DayItem> days) {
        rows.clear();
        // lastMeal follows the previous item's meal, empty meals included. So a blank meal between
        // two equal meals makes the second one get its title again. Example: Breakfast, Breakfast,
        // Lunch give the rows Breakfast, item, item, Lunch, item.
        String lastMeal = null;
        if (days != null) {
            for (DayItem item : days) {
                // Null items are skipped and leave lastMeal unchanged.
                if (item == null) {
                    continue;
                }
                String meal = item.getMeal();
                if (!TextUtils.isEmpty(meal) && !TextUtils.equals(meal, lastMeal)) {
                    rows.add(meal);
                }
                lastMeal = meal;
                rows.add(item);
            }
        }
        // The rows are rebuilt wholesale, so the whole list is redrawn.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One extra row for the ad, counted only when a container was given.
        return rows.size() + (adContainer != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Any position past the rows is the ad slot, which is always the last position.
        if (position >= rows.size()) {
            return TYPE_AD;
        }
        return rows.get(position) instanceof String ? TYPE_MEAL : TYPE_RECIPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_AD) {
            FrameLayout frame = new FrameLayout(parent.getContext());
            // Full width, wrapping the ad's height.
            frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new AdHolder(frame);
        }
        if (viewType == TYPE_MEAL) {
            return new MealHolder(inflater.inflate(R.layout.recipes_item_day_meal, parent, false));
        }
        return new RecipeHolder(inflater.inflate(R.layout.recipes_item_day_recipe, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AdHolder) {
            FrameLayout frame = (FrameLayout) holder.itemView;
            // A view can have only one parent. So the container is detached from any earlier
            // frame, such as one held by another holder, before it is added here. Rebinding the
            // frame that already holds it does nothing.
            if (adContainer.getParent() != frame) {
                if (adContainer.getParent() instanceof ViewGroup) {
                    ((ViewGroup) adContainer.getParent()).removeView(adContainer);
                }
                // Empties the frame so the container is its only child.
                frame.removeAllViews();
                frame.addView(adContainer);
            }
            return;
        }
        if (holder instanceof MealHolder) {
            ((MealHolder) holder).titleView.setText((String) rows.get(position));
            return;
        }
        RecipeHolder recipeHolder = (RecipeHolder) holder;
        DayItem item = (DayItem) rows.get(position);
        recipeHolder.nameView.setText(item.getName());
        recipeHolder.detailView.setText(item.getDetail());
        // The detail line collapses when it is empty.
        recipeHolder.detailView.setVisibility(TextUtils.isEmpty(item.getDetail()) ? View.GONE : View.VISIBLE);
        if (TextUtils.isEmpty(item.getImage())) {
            recipeHolder.coverView.setVisibility(View.GONE);
        } else {
            recipeHolder.coverView.setVisibility(View.VISIBLE);
            // Glide.with throws for a destroyed activity; catching that lets the rest of the row
            // stay bound.
            try {
                Glide.with(activity).load(item.getImage()).into(recipeHolder.coverView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    static class AdHolder extends RecyclerView.ViewHolder {
        AdHolder(View itemView) {
            super(itemView);
        }
    }

    static class MealHolder extends RecyclerView.ViewHolder {
        final TextView titleView;

        MealHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
        }
    }

    static class RecipeHolder extends RecyclerView.ViewHolder {
        final ImageView coverView;
        final TextView nameView;
        final TextView detailView;

        RecipeHolder(View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_cover);
            nameView = itemView.findViewById(R.id.tv_name);
            detailView = itemView.findViewById(R.id.description);
        }
    }
}
