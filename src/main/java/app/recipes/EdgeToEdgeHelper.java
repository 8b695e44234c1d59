/*
 * Makes an activity draw behind the system bars and then pads its content back inside them.
 * enableEdgeToEdge turns off decor fitting, sets the icon appearance of the status and navigation
 * bars, and installs an insets listener on the first child of the content view. That listener pads
 * the left, right and bottom edges by the system and caption bar insets. The top stays unpadded,
 * so toolbars are offset separately by applyToolbarTopMargin or applyToolbarPadding using
 * getStatusBarHeight.
 */
package app.recipes;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import im.StringDecoder;

public final class EdgeToEdgeHelper {

    public static final EdgeToEdgeHelper INSTANCE = new EdgeToEdgeHelper();

    private EdgeToEdgeHelper() {
    }

    public static final void enableEdgeToEdge(Activity activity, boolean lightStatusBar, boolean lightNavigationBar, final boolean navigationBarTransparent) {
        // Let the content draw behind the system bars
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);

        // Each setter inverts its flag and this call inverts it again, so lightStatusBar true ends
        // as setAppearanceLightStatusBars(true), meaning dark icons.
        setLightStatusBar(activity.getWindow(), !lightStatusBar);

        // The same double inversion applies here, so lightNavigationBar passes through unchanged.
        setNavigationBarLight(activity.getWindow(), !lightNavigationBar);
        activity.getWindow().setNavigationBarColor(Color.BLACK);

        View contentView = activity.getWindow().getDecorView().getRootView()
                .findViewById(android.R.id.content);

        ViewGroup v = (ViewGroup) contentView;
        // Without a content view no listener is installed, but the decor fitting and bar settings
        // above stay in effect.
        if (v == null) {
            return;
        }
        View mChildView = v.getChildAt(0);

        ViewCompat.setOnApplyWindowInsetsListener(mChildView, new OnApplyWindowInsetsListener() {
            @Override
            public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
                androidx.core.graphics.Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.captionBar());
                // A black view background matches the black navigation bar color set above.
                if (!navigationBarTransparent) {
                    view.setBackgroundColor(Color.BLACK);
                }
                // The top padding is 0 so content reaches under the status bar; for example,
                // insets of left 0, right 0 and bottom 48 give padding 0, 0, 0, 48.
                ViewCompat.setPaddingRelative(view, bars.left, 0, bars.right, bars.bottom);
                return insets;
            }
        });
        // Requests a fresh insets pass so the listener runs now rather than waiting for a later
        // layout change.
        ViewCompat.requestApplyInsets(mChildView);
    }


    public static final void setNavigationBarLight(Window window, boolean light) {
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        controller.setAppearanceLightNavigationBars(!light);
    }

    public static final void setLightStatusBar(Window window, boolean light) {
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        controller.setAppearanceLightStatusBars(!light);
    }

    public static final void applyToolbarTopMargin(Activity activity, View toolbar) {
        // Get current layout params
        ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
        // The cast needs the toolbar's parent to supply MarginLayoutParams; otherwise a
        // ClassCastException is thrown.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;

        // Calculate status bar height
        int statusBarHeight = INSTANCE.getStatusBarHeight(activity, activity);

        // Set margins: left, top, right, bottom
        params.setMargins(params.leftMargin,
                statusBarHeight,
                params.rightMargin,
                params.bottomMargin);

        // Setting the params again triggers a relayout so the new top margin takes effect.
        toolbar.setLayoutParams(params);
    }

    public static final void applyToolbarPadding(Activity activity, View toolbar) {
        // Add padding to the top equal to status bar height
        int statusBarHeight = INSTANCE.getStatusBarHeight(activity, activity);
        // Replaces all padding, so any left, right or bottom padding the toolbar had is reset to
        // 0.
        toolbar.setPadding(0, statusBarHeight, 0, 0);
    }

    public final int getStatusBarHeight(Activity activity, Context context) {
        int result = 0;
        int resourceId = context.getResources()
                .getIdentifier(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""));
        // getIdentifier returns 0 when no dimension of that name exists, so the height stays 0.
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }

        return result;
    }
}
