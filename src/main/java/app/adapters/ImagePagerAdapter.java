/*
 * Supplies a ViewPager with one ImageView per drawable resource id in the list. Each page is
 * created when the pager asks for it, padded on phones, and removed when the pager drops it. The
 * object that instantiateItem returns is the ImageView itself, and destroyItem and
 * isViewFromObject both depend on that.
 */
package app.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.workout4.DeviceType;

import im.StringDecoder;

import loseweight.weightloss.workout.fitness.R;

public final class ImagePagerAdapter extends PagerAdapter {
    /**
     * Drawable resource ids, one per page. getCount and instantiateItem read this list at call
     * time.
     */
    private ArrayList<Integer> images;

    public ImagePagerAdapter(ArrayList<Integer> images) {
        Intrinsics.checkNotNullParameter(images, StringDecoder.decode("", ""));
        this.images = images;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(object, "object");
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Intrinsics.checkNotNullParameter(container, "container");
        ImageView imageView = new ImageView(container.getContext());
        // position must be in the range [0, size), because only the list's own bounds check guards
        // this lookup.
        Integer image = images.get(position);
        Intrinsics.checkNotNullExpressionValue(image, StringDecoder.decode("", ""));
        imageView.setImageResource(image.intValue());
        DeviceType deviceType = DeviceType.INSTANCE;
        // Padding is added only when the device counts as a phone and as neither a tablet nor a
        // TV, so other screens show the image edge to edge.
        if (!deviceType.isTablet(container.getContext()) && !deviceType.isTv(container.getContext()) && deviceType.isPhone(container.getContext())) {
            int dimensionPixelSize = container.getContext().getResources().getDimensionPixelSize(R.dimen.svg_padding);
            imageView.setPadding(dimensionPixelSize, dimensionPixelSize, dimensionPixelSize, dimensionPixelSize);
        }
        container.addView(imageView);
        return imageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(object, "object");
        // A plain equality check works here because instantiateItem hands back the same view it
        // added to the container.
        return Intrinsics.areEqual(view, object);
    }
}
