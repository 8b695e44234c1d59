package imaging;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Gradient backgrounds made from a color list.
 */
public final class GradientFactory {

    private GradientFactory() {
    }

    /**
     * Sets a gradient of the colors as background of the view, with the corner radius in pixels.
     * One color gives a plain background.
     */
    public static void setGradientBackground(View view, int[] colors, int cornerRadius) {
        if (view == null || colors == null || colors.length == 0) {
            return;
        }
        GradientDrawable drawable;
        if (colors.length == 1) {
            drawable = new GradientDrawable();
            drawable.setColor(colors[0]);
        } else {
            drawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, colors);
        }
        drawable.setCornerRadius(cornerRadius);
        view.setBackground(drawable);
    }
}
