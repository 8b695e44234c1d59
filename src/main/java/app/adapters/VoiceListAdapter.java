/*
 * RecyclerView adapter for a list of ItemGroup entries, each shown either as one voice row or as a
 * group of voice rows. setItems replaces the whole list and triggers a full refresh. The view type
 * comes from each entry: 0 builds a VoiceViewHolder around a single VoiceItemView, and any other
 * value inflates a GroupViewHolder that fills a LinearLayout with one VoiceItemView per item. The
 * click function and the VoiceItemListener are stored on the adapter and handed to the views
 * during each bind, so they reach rows that are already on screen only after a rebind.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import loseweight.weightloss.workout.fitness.views.VoiceItemView;

import kotlin.jvm.internal.Intrinsics;

import im.StringDecoder;

import model.GroupHeader;
import model.GroupList;
import model.ItemGroup;
import model.VoiceItem;

import kotlin.Unit;
import loseweight.weightloss.workout.fitness.R;

import kotlin.collections.CollectionsKt;

public final class VoiceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter owns this list; setItems copies the given entries into it rather than keeping
     * the caller's list.
     */
    private final List<ItemGroup> items = new ArrayList<>();
    /**
     * Stays null until it is set, and it is passed only to single-row holders, never to rows
     * inside groups.
     */
    private Function1<? super Integer, Unit> itemClickListener;
    private VoiceItemListener listener;

    
    /**
     * Callbacks from a voice row. The position passed is the adapter position of the row or of the
     * group that contains it.
     */
    public interface VoiceItemListener {
        void onItemEdit(VoiceItem item, int position);

        void onItemDelete(VoiceItem item, int position);

        void onItemSelected(VoiceItem item, int position);
    }

    @Override
    public int getItemViewType(int position) {
        // The value must match the split in onCreateViewHolder: 0 for a single row, anything else
        // for a group.
        return items.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Clears and refills the list before notifying, so an empty list empties the view.
     */
    public final void setItems(List<ItemGroup> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public final void setItemClickListener(Function1<? super Integer, Unit> itemClick) {
        Intrinsics.checkNotNullParameter(itemClick, "itemClick");
        itemClickListener = itemClick;
    }

    public final void setItemListener(VoiceItemListener voiceItemListener) {
        Intrinsics.checkNotNullParameter(voiceItemListener, "listener");
        listener = voiceItemListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ItemGroup itemGroup = items.get(position);
        if (holder instanceof VoiceViewHolder) {
            VoiceViewHolder voiceViewHolder = (VoiceViewHolder) holder;
            voiceViewHolder.bindClickListener(itemClickListener);
            // Only GroupHeader entries bind content. isLast is true for the final adapter
            // position, for example position 4 in a list of 5 entries.
            if (itemGroup instanceof GroupHeader) {
                voiceViewHolder.bindItem(((GroupHeader) itemGroup).getItem(), position, position == CollectionsKt.getLastIndex(items));
            }
            voiceViewHolder.bindListener(listener);
        } else if ((holder instanceof GroupViewHolder) && (itemGroup instanceof GroupList)) {
            ((GroupViewHolder) holder).bindItems(((GroupList) itemGroup).getItems(), position, listener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // view type 0 is a single voice row, anything else a group of rows
        if (viewType == 0) {
            Context context = parent.getContext();
            Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode("", ""));
            VoiceItemView voiceItemView = new VoiceItemView(context, null, 0, 6, null);
            return new VoiceViewHolder(voiceItemView);
        }
        // attachToRoot is false, so the RecyclerView attaches the view itself while the layout
        // params still come from the parent.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_list, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode("", ""));
        return new GroupViewHolder(inflate);
    }

    
    public static final class GroupViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout container;
        private final View itemView;

        
        public GroupViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, StringDecoder.decode("", ""));
            itemView = view;
            container = (LinearLayout) view.findViewById(R.id.container_list);
        }

        public final void bindItems(List<VoiceItem> list, int position, VoiceItemListener voiceItemListener) {
            Intrinsics.checkNotNullParameter(list, "list");
            // Holders are reused, so the rows from the previous bind are removed before the new
            // ones are built.
            container.removeAllViews();
            if (list.size() <= 0) {
                return;
            }
            int index = 0;
            for (Object element : list) {
                int nextIndex = index + 1;
                // Guard for the int index wrapping past its maximum value.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                VoiceItem voiceItem = (VoiceItem) element;
                Context context = container.getContext();
                Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode("", ""));
                VoiceItemView voiceItemView = new VoiceItemView(context, null, 0, 6, null);
                // Every row receives the group's adapter position, not its own index. isLast is
                // true only for the final item, for example index 2 of 3.
                voiceItemView.bind(voiceItem, position, index == CollectionsKt.getLastIndex(list));
                voiceItemView.setItemListener(voiceItemListener);
                container.addView(voiceItemView);
                index = nextIndex;
            }
        }
    }


    
    public static final class VoiceViewHolder extends RecyclerView.ViewHolder {
        private final VoiceItemView view;

        
        public VoiceViewHolder(VoiceItemView voiceItemView) {
            super(voiceItemView);
            Intrinsics.checkNotNullParameter(voiceItemView, StringDecoder.decode("", ""));
            view = voiceItemView;
        }

        /**
         * Passes the adapter's click function straight to the row view; it may be null if none was
         * set.
         */
        public final void bindClickListener(Function1<? super Integer, Unit> itemClick) {
            view.setDefaultTTSItemOnClick(itemClick);
        }

        public final void bindItem(VoiceItem voiceItem, int position, boolean isLast) {
            view.bind(voiceItem, position, isLast);
        }

        public final void bindListener(VoiceItemListener voiceItemListener) {
            view.setItemListener(voiceItemListener);
        }
    }
}
