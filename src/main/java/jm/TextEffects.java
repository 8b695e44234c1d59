package jm;

/**
 * Prepares the text styles of the purchase screens: the spans made by TypefaceSpanFactory are
 * cached between calls; prepare() clears that cache.
 */
public final class TextEffects {

    private TextEffects() {
    }

    public static void prepare() {
        TypefaceSpanFactory.clear();
    }
}
