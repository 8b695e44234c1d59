/*
 * Gives every tab of a TabLayout the same width, then picks between scrollable-centred and
 * fixed-fill modes depending on whether the equal-width tabs fit in the bar. setAutoFill turns
 * this on or off. Enabling fills at once if the bar is already laid out, or otherwise posts the
 * fill to run after layout; disabling removes a posted fill that has not yet run. pendingLayout
 * marks a queued fill, and while it is set further schedule requests are ignored, so at most one
 * fill is queued.
 */
package tabs;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import im.StringDecoder;

public class TabFillHelper {
    protected boolean enabled = false;
    protected Runnable pendingLayout;
    protected TabLayout tabLayout;
    protected ViewPager viewPager;

    public TabFillHelper(TabLayout tabLayout, ViewPager viewPager) {
        // The pager must already have an adapter; otherwise construction throws
        // IllegalArgumentException.
        if (viewPager.getAdapter() == null) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    protected void scheduleFill() {
        if (this.pendingLayout != null) {
            return;
        }
        if (ViewCompat.isLaidOut(this.tabLayout)) {
            fillTabs(this.tabLayout);
            return;
        }
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                TabFillHelper tabFillHelper = TabFillHelper.this;
                // Cleared before filling so that a later scheduleFill can run or queue again.
                tabFillHelper.pendingLayout = null;
                tabFillHelper.fillTabs(tabFillHelper.tabLayout);
            }
        };
        this.pendingLayout = runnable;
        this.tabLayout.post(runnable);
    }

    // Gives every tab the width of the widest one and lets the tabs fill the bar when they all fit.
    protected void fillTabs(TabLayout tabLayout) {
        // Assumes the first child of the TabLayout is the strip that holds the tab views.
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        // Starts in MODE_SCROLLABLE with GRAVITY_CENTER, the fallback when the tabs do not fit.
        tabLayout.setTabMode(0);
        tabLayout.setTabGravity(1);
        int maxWidth = 0;
        for (int index = 0; index < linearLayout.getChildCount(); index++) {
            View childAt = linearLayout.getChildAt(index);
            // Both specs are 0, which means UNSPECIFIED, so each tab reports its natural width.
            childAt.measure(0, 0);
            if (childAt.getMeasuredWidth() > maxWidth) {
                maxWidth = childAt.getMeasuredWidth();
            }
        }
        int measuredHeight = tabLayout.getMeasuredHeight();
        for (int index = 0; index < linearLayout.getChildCount(); index++) {
            linearLayout.getChildAt(index).setLayoutParams(new LinearLayout.LayoutParams(maxWidth, measuredHeight));
        }
        // For example, 4 tabs with a widest tab of 120 px need 480 px. In a 500 px bar that fits,
        // so the mode switches to MODE_FIXED with GRAVITY_FILL; in a 480 px bar it stays
        // scrollable. An empty strip gives 0 and always switches.
        if (maxWidth * linearLayout.getChildCount() < tabLayout.getMeasuredWidth()) {
            tabLayout.setTabGravity(0);
            tabLayout.setTabMode(1);
        }
    }

    protected void cancelPendingFill() {
        Runnable runnable = this.pendingLayout;
        if (runnable != null) {
            this.tabLayout.removeCallbacks(runnable);
            this.pendingLayout = null;
        }
    }

    public void setAutoFill(boolean autoFill) {
        // Repeating the current value does nothing, so no second fill is scheduled.
        if (this.enabled != autoFill) {
            this.enabled = autoFill;
            if (autoFill) {
                scheduleFill();
            } else {
                cancelPendingFill();
            }
        }
    }
}
