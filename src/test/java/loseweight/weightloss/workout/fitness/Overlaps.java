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
 * later view (not its own child or parent) covers, and two texts on one another (a text's own "_shadow" copy aside), are listed; so is each shown view with a
 * click handler that a person cannot see: one with no size, or with no word and no art in it. The display takes the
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
        java.util.Map<View, Rect> drawn = new java.util.LinkedHashMap<>();
        collect(root, drawn, new Rect(0, 0, width, height));
        List<String> out = new ArrayList<>();
        unseen(root, out);
        List<View> views = new ArrayList<>(drawn.keySet());
        for (int i = 0; i < views.size(); i++) {
            View under = views.get(i);
            boolean text = isText(under);
            if (!text && !under.isClickable()) {
                continue;
            }
            for (int j = i + 1; j < views.size(); j++) {
                View over = views.get(j);
                if (contains(under, over) || contains(over, under) || !Rect.intersects(drawn.get(under), drawn.get(over))
                        || entry(under).equals(entry(over) + "_shadow")
                        || text && !isText(over) && !over.isClickable() && !isArt(over)) {
                    continue;
                }
                out.add(name(under) + " under " + name(over));
            }
        }
        return out;
    }

    /** Each shown view with the part of it that shows: its parents clip it (a scrolled-off row shows nowhere). */
    private static void collect(View view, java.util.Map<View, Rect> drawn, Rect clip) {
        Rect shown = rect(view);
        if (hidden(view) || view.getWidth() == 0 || view.getHeight() == 0 || !shown.intersect(clip)) {
            return;
        }
        if (isText(view) || view.isClickable() || isArt(view)) {
            drawn.put(view, shown);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), drawn, ((ViewGroup) view).getClipChildren() ? shown : clip);
            }
        }
    }

    private static boolean hidden(View view) {
        return view.getVisibility() != View.VISIBLE || view.getAlpha() == 0;
    }

    private static void unseen(View view, List<String> out) {
        if (hidden(view)) {
            return;
        }
        if (view.hasOnClickListeners() && (view.getWidth() == 0 || view.getHeight() == 0 || !paints(view))) {
            out.add(name(view) + " shows nothing");
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            unseen(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static boolean paints(View view) {
        if (isText(view) || isArt(view)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            if (child.getVisibility() == View.VISIBLE && child.getWidth() > 0 && child.getHeight() > 0 && paints(child)) {
                return true;
            }
        }
        return false;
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

    /** The view's place under the root, added up through its parents: a window that never attached (its screen's check ended the start) has no window positions. */
    private static Rect rect(View view) {
        int x = 0;
        int y = 0;
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            x += v.getLeft() + (int) v.getTranslationX() - ((View) v.getParent()).getScrollX();
            y += v.getTop() + (int) v.getTranslationY() - ((View) v.getParent()).getScrollY();
        }
        return new Rect(x, y, x + view.getWidth(), y + view.getHeight());
    }

    private static String entry(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException noName) {
            return view.getClass().getSimpleName(); // a view made in code
        }
    }

    private static String name(View view) {
        String id = entry(view);
        return isText(view) ? id + " \"" + ((TextView) view).getText() + "\"" : id;
    }
}
