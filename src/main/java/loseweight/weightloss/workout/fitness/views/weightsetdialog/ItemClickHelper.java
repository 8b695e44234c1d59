/*
 * Adds item-click handling to a RecyclerView. addTo creates or reuses one helper per RecyclerView,
 * kept under a view tag, and the helper installs a shared click listener on each child as the
 * child attaches. A click maps the child view to its adapter position and passes both to the
 * registered OnItemClickListener.
 */
package loseweight.weightloss.workout.fitness.views.weightsetdialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import loseweight.weightloss.workout.fitness.R;

public class ItemClickHelper {

    private final RecyclerView recyclerView;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {

        void onItemClick(RecyclerView recyclerView, int position, View v);
    }

    public interface OnItemLongClickListener {}

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
                onItemClickListener.onItemClick(recyclerView, holder.getAdapterPosition(), v);
            }
        }
    };

    private View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            return false;
        }
    };

    /**
     * A child gets the click listener only if OnItemClickListener is already set when it attaches,
     * so setOnItemClickListener must be called before the first layout; HorizontalDatePicker calls
     * it right after addTo.
     */
    private RecyclerView.OnChildAttachStateChangeListener attachStateChangeListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewDetachedFromWindow(View view) {
        }

        @Override
        public void onChildViewAttachedToWindow(View view) {
            if (onItemClickListener != null) {
                view.setOnClickListener(onClickListener);
            }
        }
    };
    private ItemClickHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setTag(R.id.item_click_support, ItemClickHelper.this);
        recyclerView.addOnChildAttachStateChangeListener(attachStateChangeListener);
    }

    public static ItemClickHelper addTo(RecyclerView recyclerView) {
        // The tag lookup makes repeated calls return the same helper, so the attach listener is
        // never registered twice on one RecyclerView.
        ItemClickHelper itemClickHelper = (ItemClickHelper) recyclerView.getTag(R.id.item_click_support);
        if (itemClickHelper == null) {
            itemClickHelper = new ItemClickHelper(recyclerView);
        }
        return itemClickHelper;
    }

    public ItemClickHelper setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        return this;
    }
}
