/*
 * Gives the screen width and converts dp to pixels, using the context's display metrics.
 */
package jg;

import android.content.Context;

/**
 * Screen sizes of the share screen.
 */
public final class ScreenUtil {

    private ScreenUtil() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel: 10.5 dp at density 1.5 is 15.75, which gives 16.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
