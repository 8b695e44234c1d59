package app.workout2;

import android.view.View;

/**
 * Whether a point of a list row (x, y in the row's parent) falls on one of the row's views, as drawn (with its
 * translation): the edit list starts a drag only from the exercise's handle.
 */
public class ViewUtils {
    public static boolean isInside(View view, int x, int y) {
        if (view == null) {
            return false;
        }
        float left = view.getLeft() + view.getTranslationX();
        float top = view.getTop() + view.getTranslationY();
        return x >= left && x <= left + view.getWidth() && y >= top && y <= top + view.getHeight();
    }
}
