package loseweight.weightloss.workout.fitness;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

/**
 * Where a screen's shown views land, as a person sees them: the window is laid out at a phone's size and each
 * shown text, control and piece of art is compared with the views drawn after it. A text or control that a
 * later view (not its own child or parent) covers, and two texts on one another, are listed. The display takes the
 * phone's size first: a screen may size its content from the display (WelcomeActivity's KeyboardResizer does).
 */
final class Overlaps {
    private Overlaps() {
    }

    /** Both phone sizes the screens are checked at. */
    static List<String> onPhones(View root) {
        List<String> out = at(root, 720, 1280);
        out.addAll(at(root, 1080, 2400));
        return out;
    }

    static List<String> at(View root, int width, int height) {
        RuntimeEnvironment.setQualifiers("+w" + width + "dp-h" + height + "dp");
        root.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        List<View> drawn = new ArrayList<>();
        collect(root, drawn, new Rect(0, 0, width, height));
        List<String> out = new ArrayList<>();
        for (int i = 0; i < drawn.size(); i++) {
            View under = drawn.get(i);
            boolean text = isText(under);
            if (!text && !under.isClickable()) {
                continue;
            }
            for (int j = i + 1; j < drawn.size(); j++) {
                View over = drawn.get(j);
                if (contains(under, over) || contains(over, under) || !Rect.intersects(rect(under), rect(over))
                        || text && !isText(over) && !over.isClickable() && !isArt(over)) {
                    continue;
                }
                out.add(name(under) + " under " + name(over));
            }
        }
        return out;
    }

    private static void collect(View view, List<View> drawn, Rect window) {
        if (view.getVisibility() != View.VISIBLE || view.getAlpha() == 0 || view.getWidth() == 0
                || view.getHeight() == 0 || !Rect.intersects(rect(view), window)) {
            return;
        }
        if (isText(view) || view.isClickable() || isArt(view)) {
            drawn.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), drawn, window);
            }
        }
    }

    private static boolean isText(View view) {
        return view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0;
    }

    private static boolean isArt(View view) {
        android.graphics.drawable.Drawable back = view.getBackground();
        return view instanceof ImageView && ((ImageView) view).getDrawable() != null || back != null
                && !(back instanceof android.graphics.drawable.ColorDrawable && ((android.graphics.drawable.ColorDrawable) back).getAlpha() == 0);
    }

    private static boolean contains(View parent, View child) {
        for (Object v = child.getParent(); v instanceof View; v = ((View) v).getParent()) {
            if (v == parent) {
                return true;
            }
        }
        return false;
    }

    private static Rect rect(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    private static String name(View view) {
        String id = view.getClass().getSimpleName();
        try {
            id = view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException noName) {
            // a view made in code
        }
        return isText(view) ? id + " \"" + ((TextView) view).getText() + "\"" : id;
    }
}
