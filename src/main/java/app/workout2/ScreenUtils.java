/*
 * Static helpers that read the current display metrics and configuration on each call, with
 * nothing cached, and that switch window flags on an activity. Pixel sizes come straight from
 * DisplayMetrics; dp sizes divide those by density and truncate. The size checks build on the dp
 * values, and the window methods do nothing when given a null activity.
 */
package app.workout2;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

/**
 * Screen sizes, dp conversion and window switches.
 */
public class ScreenUtils {
    /** Width, in dp, the layouts were designed for. */
    private static final float DESIGN_WIDTH_DP = 360f;

    /**
     * Read fresh on each call, so the results follow rotation and configuration changes.
     */
    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive dp to the nearest pixel: 10 dp at density
        // 2.75 is 27.5, plus 0.5 gives 28.
        return (int) (dp * metrics(context).density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    /**
     * @return the shorter side of the screen in pixels
     */
    public static int getScreenSize(Context context) {
        // Width and height swap when the screen rotates, so the minimum gives the same value in
        // both orientations.
        return Math.min(getScreenWidth(context), getScreenHeight(context));
    }

    public static int getScreenWidthDp(Context context) {
        // The cast truncates: 1080 px at density 2.75 is 392.7, returned as 392.
        return (int) (getScreenWidth(context) / metrics(context).density);
    }

    public static int getScreenHeightDp(Context context) {
        return (int) (getScreenHeight(context) / metrics(context).density);
    }

    /**
     * @return size shrunk in proportion on screens narrower than the 360 dp design width
     */
    public static float getScaledSize(Context context, float size) {
        // For example, 320 dp gives a ratio of about 0.89, so a size of 18 becomes 16. At 360 dp
        // or more the size is returned unchanged.
        float ratio = getScreenWidthDp(context) / DESIGN_WIDTH_DP;
        return ratio < 1f ? size * ratio : size;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform has no such dimen, and the height is then
        // reported as 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isLargeScreen(Context context) {
        // True when the width is 600 dp or more, or when the layout class is large or xlarge.
        return getScreenWidthDp(context) >= 600 || isTablet(context);
    }

    /**
     * @return true for screens at most 480 dp tall
     */
    public static boolean isSmallScreen(Context context) {
        return getScreenHeightDp(context) <= 480;
    }

    public static void setKeepScreenOn(Activity activity, boolean keepOn) {
        if (activity == null) {
            return;
        }
        if (keepOn) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * @param orientation an ActivityInfo.SCREEN_ORIENTATION_* value (0 is landscape, 1 portrait)
     */
    public static void setScreenOrientation(Activity activity, int orientation) {
        if (activity != null) {
            activity.setRequestedOrientation(orientation);
        }
    }

    public static void setFullScreen(Activity activity, boolean fullScreen) {
        if (activity == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        if (fullScreen) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Both the window flag and the decor view's visibility flags are set, and
            // LAYOUT_STABLE is kept in both branches.
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }
}
