/*
 * Feeds a paged set of IapItem cards that appears endless: while items exist, the adapter reports
 * Integer.MAX_VALUE positions and maps each one back into the list with a modulo. setItems
 * replaces the backing list and refreshes all views. onCreateViewHolder inflates
 * become_a_pro_item, and each ViewHolder caches its views and sizes the cover container once.
 * bindData colours the background, has applyLayoutSizes size the icon from the screen and the
 * card's slot in the cycle, loads the image and sets the title.
 */
package loseweight.weightloss.workout.fitness.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import im.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import loseweight.weightloss.workout.fitness.R;

import app.workout2.ScreenUtils;
import app.workout2.StatusBarUtils;
import app.workout2.FontCache;

import iap.IapItem;

import app.workout4.DeviceType;

public final class IapViewPagerAdapter
        extends RecyclerView.Adapter<IapViewPagerAdapter.ViewHolder> {

    /**
     * Changed only through setItems; position lookups divide by its size, so nothing may be bound
     * while it is empty.
     */
    private final List<IapItem> items;
    private final Context context;

    public IapViewPagerAdapter(Context context) {
        super();
        // Kotlin's checkNotNullParameter throws on a null context, so construction fails at once
        // rather than later inside a ViewHolder.
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode("", ""));
        this.items = new ArrayList<IapItem>();
        this.context = context;
    }

    /**
     * Sets itemRootView's height to a share of screen height, then derives the image size from
     * what remains. Tablets get 40%, wide screens 42% and other devices 44%. Example: on a 2000 px
     * tall phone the root becomes 4.4*2000/10 = 880 px; if the three dimens and the status bar
     * total 380 px, the image is 500 px high and 750*500/492 = 762 px wide.
     */
    private final void applyLayoutSizes(View itemRootView, ImageView imageView, int position,
                                        View adjustPriceLayout) {
        // 750 by 492 is the reference ratio the image keeps unless a position below sets its own
        // width.
        int DESIGN_IMAGE_WIDTH = 750;
        int DESIGN_IMAGE_HEIGHT = 492;
        int finalHeight = 0;
        if (DeviceType.INSTANCE.isTablet(itemRootView.getContext())) {
            finalHeight = (int) (4.0f * ScreenUtils.getScreenHeight(itemRootView.getContext()) / 10);
            ViewGroup.LayoutParams vparams = itemRootView.getLayoutParams();
            vparams.height = finalHeight;
        } else if (DeviceType.INSTANCE.isWideScreen(itemRootView.getContext())) {
            finalHeight = (int) (4.2f * ScreenUtils.getScreenHeight(itemRootView.getContext()) / 10);
            ViewGroup.LayoutParams vparams = itemRootView.getLayoutParams();
            vparams.height = finalHeight;
        } else {
            finalHeight = (int) (4.4f * ScreenUtils.getScreenHeight(itemRootView.getContext()) / 10);
            ViewGroup.LayoutParams vparams = itemRootView.getLayoutParams();
            vparams.height = finalHeight;
        }

        // Adjust image height
        Resources res = imageView.getContext().getResources();
        // Space taken by the other card parts and the status bar is subtracted from the root
        // height to leave the image height.
        finalHeight -= res.getDimensionPixelSize(R.dimen.dp_30);
        finalHeight -= res.getDimensionPixelSize(R.dimen.dp_41);
        finalHeight -= res.getDimensionPixelSize(R.dimen.dp_67);
        finalHeight -= StatusBarUtils.getStatusBarHeight(imageView.getContext());

        // Get final width and height of the image view
        int finalWidth = DESIGN_IMAGE_WIDTH * finalHeight / DESIGN_IMAGE_HEIGHT;
        // Continuing the example on a 720 px wide screen: 762 exceeds 720, so the width becomes
        // 720 and the height 720*492/750 = 472 after integer division, keeping the 750:492 ratio.
        if (finalWidth > ScreenUtils.getScreenWidth(imageView.getContext())) {
            // Limit to the screen width
            finalWidth = ScreenUtils.getScreenWidth(imageView.getContext());
            finalHeight = ScreenUtils.getScreenWidth(imageView.getContext()) * DESIGN_IMAGE_HEIGHT / DESIGN_IMAGE_WIDTH;
        }

        // Positions 1 to 3 keep the height and widen the image to 1178, 986 or 778 over 492, while
        // 0 and 4 keep the computed width. Any other value, including the -1 that a negative
        // adapter position gives through Java's %, leaves the layout params unchanged.
        switch (position) {
            case 0:
                imageView.getLayoutParams().width = finalWidth;
                imageView.getLayoutParams().height = finalHeight;
                break;
            case 1:
                // With a 472 px height this gives 472*1178/492 = 1130 px, which is not limited to
                // the screen width.
                finalWidth = finalHeight * 1178 / DESIGN_IMAGE_HEIGHT;
                imageView.getLayoutParams().width = finalWidth;
                imageView.getLayoutParams().height = finalHeight;
                break;
            case 2:
                finalWidth = finalHeight * 986 / DESIGN_IMAGE_HEIGHT;
                imageView.getLayoutParams().width = finalWidth;
                imageView.getLayoutParams().height = finalHeight;
                break;
            case 3:
                finalWidth = finalHeight * 778 / DESIGN_IMAGE_HEIGHT;
                imageView.getLayoutParams().width = finalWidth;
                imageView.getLayoutParams().height = finalHeight;
                break;
            case 4:
                imageView.getLayoutParams().width = finalWidth;
                imageView.getLayoutParams().height = finalHeight;
                break;
        }
    }

    @Override
    public IapViewPagerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Inflated without attaching to the parent, because RecyclerView attaches item views
        // itself.
        View view = layoutInflater.inflate(R.layout.become_a_pro_item, parent, false);
        Intrinsics.checkNotNull(view);
        return new IapViewPagerAdapter.ViewHolder(view);
    }

    /**
     * Inner class so it can read the adapter's context and items; it caches the card's views and
     * fixes the cover container height once, at creation.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        private final View itemRoot;
        private final View coverContainer;
        private final ImageView bgImage;
        private final TextView titleView;
        private final ImageView iconView;
        private final View actionView;

        public ViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, StringDecoder.decode("", ""));
            itemRoot = itemView;
            coverContainer = itemView.findViewById(R.id.cover_container);
            // Done once per holder, not per bind; if the looked-up resource does not exist, the
            // container height becomes 0.
            coverContainer.getLayoutParams().height = getIdentifierDimension(context);
            bgImage = (ImageView) itemView.findViewById(R.id.bg_image);
            titleView = (TextView) itemView.findViewById(R.id.title_view);
            iconView = (ImageView) itemView.findViewById(R.id.icon_view);
            actionView = itemView.findViewById(R.id.action_view);
        }

        public final int getIdentifierDimension(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");

            // getIdentifier returns 0 when no matching resource exists, so the > 0 check falls
            // back to 0 instead of asking for an invalid dimension.
            final int identifier = context.getResources().getIdentifier(
                    StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));
            if (identifier > 0) {
                return context.getResources().getDimensionPixelSize(identifier);
            }

            return 0;
        }

        public final void bindData(IapItem data) {
            Intrinsics.checkNotNullParameter(data, "data");

            bgImage.setBackgroundColor(data.getBackgroundColor());
            // This is the card's slot in the cycle: adapter position 7 with 3 items gives 1.
            // bgImage is passed as the view whose height is set, and iconView as the image to
            // size.
            int viewPagerSize = getAdapterPosition() % IapViewPagerAdapter.this.items.size();
            applyLayoutSizes(bgImage, iconView, viewPagerSize, actionView);
            // If setting the resource directly throws, Glide loads the same resource id, with it
            // as placeholder and disk caching of all data, and the exception is printed.
            try {
                iconView.setImageResource(data.getImageRes());
            } catch (Exception e) {
                RequestBuilder request = (RequestBuilder) ((RequestBuilder) Glide
                        .with(iconView.getContext())
                        .load(Integer.valueOf(data.getImageRes()))
                        .placeholder(data.getImageRes()))
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                request.into(iconView);
                e.printStackTrace();
            }

            TextView title = titleView;
            titleView.setText(data.getTitle());
            title.setTypeface(FontCache
                    .getInstance().getPoppinsSemiBold(title.getContext()));
        }
    }

    public final void setItems(List<IapItem> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // Clearing then adding keeps the same list instance, and notifyDataSetChanged rebinds
        // every card because the cycle length may have changed.
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public final Context getContext() {
        return context;
    }

    @Override
    public void onBindViewHolder(IapViewPagerAdapter.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // No division by zero can happen here, because getItemCount reports 0 for an empty list
        // and nothing is bound then; for example, position 5 with 2 items binds items[1].
        int realPosition = position % items.size();
        // The tag keeps the raw, unwrapped position, not the index into items.
        holder.itemView.setTag(position);
        holder.bindData(items.get(realPosition));
    }

    @Override
    public int getItemCount() {
        // Integer.MAX_VALUE positions let paging go on practically without end, while the modulo
        // in onBindViewHolder repeats the items.
        return items.isEmpty() ? 0 : Integer.MAX_VALUE;
    }
}
