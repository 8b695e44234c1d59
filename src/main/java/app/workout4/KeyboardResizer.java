/*
 * Shrinks an activity's content to the window's visible area when part of the screen is covered.
 * attach builds an instance that registers a global layout listener on the first child of the
 * content frame. On each layout pass it reads the window's visible bottom and, if that changed,
 * sets the child's layout height and requests a new layout.
 */
package app.workout4;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import fn.DimensionUtil;

public class KeyboardResizer {
    private int contentHeight;
    private boolean needsResize = true;
    private View contentView;
    private int previousBottom;
    private FrameLayout.LayoutParams contentParams;

    public static void attach(Activity activity) {
        new KeyboardResizer(activity);
    }

    /**
     * The anonymous listener holds this instance, so the view tree observer keeps it alive after
     * attach drops its reference.
     */
    private KeyboardResizer(final Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        this.contentView = content.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                if (needsResize) {
                    contentHeight = contentView.getHeight();
                    needsResize = false;
                }
                resizeForKeyboard(activity);
            }
        });
        this.contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    private int getVisibleBottom() {
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        return rect.bottom;
    }

    private void resizeForKeyboard(Activity activity) {
        int currentBottom = getVisibleBottom();
        if (currentBottom != previousBottom) {
            int rootHeight = contentView.getRootView().getHeight();
            // Example: a root of 2000 px and a visible bottom of 1200 leave 800 hidden, which is
            // more than a quarter (500), so the child becomes 1200 tall.
            int hiddenHeight = rootHeight - currentBottom;
            // A gap equal to the navigation bar is ignored, and previousBottom is left unchanged
            // so the next pass compares again.
            if (hiddenHeight == DimensionUtil.getNavigationBarHeight(activity)) {
                return;
            }
            if (hiddenHeight > rootHeight / 4) {
                contentParams.height = rootHeight - hiddenHeight;
            } else {
                contentParams.height = getVisibleBottom();
            }
            contentView.requestLayout();
            previousBottom = currentBottom;
        }
    }
}
