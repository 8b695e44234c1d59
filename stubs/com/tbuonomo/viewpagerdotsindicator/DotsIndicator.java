// Stands in for DotsIndicator (com.tbuonomo:dotsindicator), which is not on this build's class path.
package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots, one per page of a ViewPager; the dot of the current page is wider and drawn in
 * that page's color.
 */
public class DotsIndicator extends LinearLayout {
    private ViewPager viewPager;
    private int[] colors;

    public DotsIndicator(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public DotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Follows the pager; colors[i] is the color of page i's dot (cycled when fewer). */
    public void setViewPager(ViewPager pager, boolean refresh, int[] colors) {
        this.viewPager = pager;
        this.colors = colors;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                refreshDots();
            }
        });
        refreshDots();
    }

    private void refreshDots() {
        removeAllViews();
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        int count = viewPager.getAdapter().getCount();
        int current = viewPager.getCurrentItem();
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(4 * density);
            int color = colors != null && colors.length > 0 ? colors[i % colors.length] : 0xFF888888;
            shape.setColor(i == current ? color : 0x33000000);
            dot.setBackground(shape);
            LayoutParams params = new LayoutParams((int) ((i == current ? 16 : 8) * density), (int) (8 * density));
            params.setMargins((int) (4 * density), 0, (int) (4 * density), 0);
            addView(dot, params);
        }
    }
}
