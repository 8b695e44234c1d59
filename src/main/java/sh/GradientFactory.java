package sh;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Left-to-right gradient backgrounds of the workout cards.
 */
public final class GradientFactory {

    private GradientFactory() {
    }

    /** A gradient through the given colors, null when fewer than two are given. */
    public static GradientDrawable createGradient(int[] colors) {
        if (colors == null || colors.length < 2) {
            return null;
        }
        return new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
    }

    /** Sets a gradient through the colors, with the given corner radius in px, as the view's background. */
    public static void applyGradient(View view, int[] colors, int cornerRadius) {
        if (view == null) {
            return;
        }
        GradientDrawable drawable = createGradient(colors);
        if (drawable == null) {
            return;
        }
        drawable.setCornerRadius(cornerRadius);
        view.setBackground(drawable);
    }
}
