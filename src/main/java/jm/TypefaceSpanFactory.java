/*
 * Makes one MetricAffectingSpan per typeface and keeps it in a static map. Repeated create calls
 * with the same typeface return the same span object until clear() empties the map.
 */
package jm;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import java.util.HashMap;
import java.util.Map;

/**
 * Spans that draw a text range with a given typeface.
 */
public final class TypefaceSpanFactory {
    private static final Map<Typeface, MetricAffectingSpan> cache = new HashMap<>();

    private TypefaceSpanFactory() {
    }

    static void clear() {
        cache.clear();
    }

    public static MetricAffectingSpan create(final Typeface typeface) {
        MetricAffectingSpan span = cache.get(typeface);
        if (span != null) {
            return span;
        }
        span = new MetricAffectingSpan() {
            @Override
            public void updateMeasureState(TextPaint paint) {
                // The typeface is applied both when measuring and when drawing, so the laid-out
                // width matches the drawn glyphs.
                apply(paint);
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                apply(paint);
            }

            private void apply(Paint paint) {
                // HashMap accepts null as a key. For a null typeface the span is still cached, and
                // it leaves the paint's typeface unchanged.
                if (typeface != null) {
                    paint.setTypeface(typeface);
                }
            }
        };
        cache.put(typeface, span);
        return span;
    }
}
