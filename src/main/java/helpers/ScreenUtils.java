/*
 * Reads the screen size in pixels and converts pixels to dp, using the context's current display
 * metrics; getWidth and getHeight return the same values as the getScreen methods.
 */
package helpers;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size in pixels and dp.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int getHeight(Context context) {
        return getScreenHeight(context);
    }

    public static int toDp(Context context, int px) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Adding 0.5 before the int cast rounds a positive px to the nearest dp: 75 px at density
        // 2.0 gives 37.5 + 0.5, so 38.
        return (int) (px / metrics.density + 0.5f);
    }
}
