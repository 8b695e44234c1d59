package utils;

import android.graphics.drawable.GradientDrawable;

/** Gradient backgrounds drawn over card images. */
public final class GradientFactory {

    private GradientFactory() {
    }

    /** A top-to-bottom gradient through the colors; one color gives a flat fill, none gives null. */
    public static GradientDrawable createGradientDrawable(int[] colors) {
        if (colors == null || colors.length == 0) return null;
        int[] stops = colors.length == 1 ? new int[]{colors[0], colors[0]} : colors;
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, stops);
        drawable.setShape(GradientDrawable.RECTANGLE);
        return drawable;
    }
}
