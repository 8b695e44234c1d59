/*
 * Binds a list of drawable resource ids to image items in a RecyclerView as an endless looping
 * banner. The adapter reports Integer.MAX_VALUE items and maps each position back into the list
 * with modulo, so the images repeat without end. Each holder sets its id's drawable as the
 * background of its ImageView, using the adapter's context.
 */
package app.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import loseweight.weightloss.workout.fitness.R;

/**
 * Banner图片适配器
 */
public final class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.BannerViewHolder> {

    private final Context context;

    /**
     * Holds the same list instance the caller passed in, and updateItems edits it in place.
     */
    private final ArrayList<Integer> items;

    public BannerAdapter(Context context, ArrayList<Integer> arrayList) {
        super();
        this.context = context;
        this.items = arrayList;
    }

    public final Context getContext() {
        return context;
    }

    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public void onBindViewHolder(BannerViewHolder BannerViewHolder, int position) {
        // Wraps the virtual position into the list; for example, with 3 ids, position 7 maps to
        // index 1. The list must be non-empty, because modulo by zero throws ArithmeticException.
        Object o = items.get(position % items.size());
        int resId = ((Number) o).intValue();
        BannerViewHolder.showImage(resId);
    }

    @Override
    public BannerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558674, viewGroup, false);
        return new BannerViewHolder(inflate);
    }

    public final void updateItems(ArrayList<Integer> arrayList) {
        // Replaces the contents in place, then redraws every bound item.
        items.clear();
        items.addAll(arrayList);
        notifyDataSetChanged();
    }

    /**
     * Banner图片ViewHodler
     */
    public final class BannerViewHolder extends RecyclerView.ViewHolder {

        private final View rootView;
        private final ImageView imageView;

        public BannerViewHolder(View view) {
            super(view);
            this.rootView = view;
            this.imageView = (ImageView) rootView.findViewById(R.id.iv_iap_background_item);
        }

        public final void showImage(int resId) {
            imageView.setBackground(ContextCompat.getDrawable(getContext(), resId));
            // setBackground方法是设置图片（背景图）
        }
    }
}
