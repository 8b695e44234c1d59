/*
 * A text span that draws and measures its range with a given Typeface object, not one looked up by
 * family name. Drawing and measuring both go through the same style-merging step, so measured
 * widths agree with the rendered glyphs.
 */
package loseweight.weightloss.workout.fitness.fragment.welcome;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * Creates a TypefaceSpan from the given typeface
 */
public final class CustomTypefaceSpan extends TypefaceSpan {
    private final Typeface typeface;

    public CustomTypefaceSpan(String family, Typeface typeface) {
        super(family);
        this.typeface = typeface;
    }

    private final void applyStyle(Paint paint, Typeface tf) {
        Typeface currentTypeface = paint.getTypeface();
        // A paint with no typeface counts as plain style 0, so nothing is faked for it.
        int oldStyle = currentTypeface != null ? currentTypeface.getStyle() : 0;

        // Styles the paint had that the new typeface lacks are faked
        int fake = oldStyle & ~tf.getStyle();
        // Example: the paint was bold italic (3) and tf is bold (1). Then fake = 3 & ~1 = 2, so
        // only the italic skew is applied and fake bold stays off.
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((fake & Typeface.ITALIC) != 0) {
            // Synthetic italic: a negative horizontal skew of a quarter slants the glyphs to the
            // right.
            paint.setTextSkewX(-0.25f);
        }

        paint.setTypeface(tf);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        applyStyle(paint, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyStyle(paint, typeface);
    }
}
