/*
 * Shows a shopping list, with adapter positions shifted by the header count of 0 or 1. The one
 * header view is moved into whichever frame holder binds it. The selected index counts items, not
 * adapter positions, and setSelectedIndex redraws every row so the old bold row is cleared.
 */
package adapters;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zj.lib.recipes.R;

import java.util.ArrayList;
import java.util.List;

import entity.DayItem;

/**
 * Items of one shopping list page: an optional full-width header view (type 3), then the items
 * (type 1). The item at the selected index is shown in bold.
 */
public class DayRecipesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 1;
    private static final int TYPE_HEADER = 3;

    private final Activity activity;
    private final View headerView;
    /**
     * The list is copied once at construction. Later changes to the caller's list never show here,
     * and refresh only redraws this copy.
     */
    private final List<DayItem> items = new ArrayList<>();
    /**
     * -1 matches no item, since item indexes start at 0, so no row is bold until an index is set.
     */
    private int selectedIndex = -1;

    public DayRecipesAdapter(Activity activity, View headerView, List<DayItem> recipes) {
        this.activity = activity;
        this.headerView = headerView;
        if (recipes != null) {
            items.addAll(recipes);
        }
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    private int headerCount() {
        return headerView != null ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return items.size() + headerCount();
    }

    @Override
    public int getItemViewType(int position) {
        // With a header, position 0 is the header and every later position is an item. Without
        // one, every position is an item.
        if (position < headerCount()) {
            return TYPE_HEADER;
        }
        return TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            FrameLayout frame = new FrameLayout(parent.getContext());
            frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new HeaderHolder(frame);
        }
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recipes_item_day_recipe, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderHolder) {
            FrameLayout frame = (FrameLayout) holder.itemView;
            // A view can have only one parent. The header may still sit in a frame of an earlier
            // holder, so it is detached there before it is added here, or addView would throw. If
            // it is already in this frame, nothing changes.
            if (headerView.getParent() != frame) {
                if (headerView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) headerView.getParent()).removeView(headerView);
                }
                frame.removeAllViews();
                frame.addView(headerView);
            }
            return;
        }
        // Turns the position into an item index. With a header, position 3 is item 2, which is
        // bold when selectedIndex is 2.
        int index = position - headerCount();
        DayItem item = items.get(index);
        ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.nameView.setText(item.getName());
        // The typeface is set in both cases, so a recycled row that was bold before goes back to
        // normal.
        itemHolder.nameView.setTypeface(null, index == selectedIndex ? Typeface.BOLD : Typeface.NORMAL);
        itemHolder.detailView.setText(item.getDetail());
        // An empty detail hides its view entirely (GONE), so it takes no space.
        itemHolder.detailView.setVisibility(TextUtils.isEmpty(item.getDetail()) ? View.GONE : View.VISIBLE);
        // Visibility is set in both branches, so a recycled row never keeps the cover state of its
        // previous item.
        if (TextUtils.isEmpty(item.getImage())) {
            itemHolder.coverView.setVisibility(View.GONE);
        } else {
            itemHolder.coverView.setVisibility(View.VISIBLE);
            // Any exception thrown while starting the load is printed. The row is still bound,
            // with the cover visible.
            try {
                Glide.with(activity).load(item.getImage()).into(itemHolder.coverView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {
        HeaderHolder(View itemView) {
            super(itemView);
        }
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final ImageView coverView;
        final TextView nameView;
        final TextView detailView;

        ItemHolder(View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_cover);
            nameView = itemView.findViewById(R.id.tv_name);
            detailView = itemView.findViewById(R.id.description);
        }
    }
}
