package app.picker;

import android.content.res.Resources;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.cylalor.thirtydaylib.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Scales each ViewPager page by 0.3 per page-width of distance from a fixed offset, pivoting near
 * the edge that faces it.
 */
public final class ZoomPageTransformer implements ViewPager.PageTransformer {

    public static final Companion companion = new Companion(null);
    private float offset;
    private Float relativeOffset;

    public ZoomPageTransformer(float offset) {
        this.offset = offset;
    }

    // 以偏移位置为中心，页面离得越远缩放越小
    @Override
    public void transformPage(View view, float position) {
        if (this.relativeOffset == null) {
            // Computed once from the first page's width and cached, so later width changes are
            // ignored.
            this.relativeOffset = Float.valueOf(this.offset / view.getWidth());
        }
        Float relative = this.relativeOffset;
        Intrinsics.checkNotNull(relative);
        float shifted = position - relative.floatValue();
        // Works out to 1 - 0.3*|shifted|. For example, with offset 0, position ±1 gives 0.7 and
        // 0.5 gives 0.85.
        float scale = 1.0f + ((shifted < 0.0f ? 0.3f : -0.3f) * shifted);
        Resources resources = view.getContext().getResources();
        int i = R.dimen.dp_10;
        // Pages left of the offset pivot 10dp inside their right edge; the others pivot 10dp
        // inside their left edge.
        view.setPivotX(shifted < 0.0f ? view.getWidth() - resources.getDimension(i) : resources.getDimension(i));
        view.setPivotY(view.getHeight() / 2.0f);
        view.setScaleX(scale);
        view.setScaleY(scale);
    }

    public static final class Companion {
        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
