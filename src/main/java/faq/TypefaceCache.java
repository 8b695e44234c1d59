/*
 * Hands out shared bold and medium typefaces, creating each on first request and reusing it
 * afterwards, with a built-in default when creation throws.
 */
package faq;

import android.graphics.Typeface;

import faq.FaqEnvironment;

/**
 * Cache for typefaces to avoid repeated loading
 */
public class TypefaceCache {
    private static TypefaceCache instance;
    private Typeface boldTypeface;
    private Typeface mediumTypeface;

    private TypefaceCache() {
    }

    /**
     * Synchronized so concurrent first calls share one instance; the typeface getters themselves
     * are not synchronized.
     */
    public static synchronized TypefaceCache getInstance() {
        if (instance == null) {
            instance = new TypefaceCache();
        }
        return instance;
    }

    public Typeface getBoldTypeface() {
        FaqEnvironment.getConfig().getDefaultHandler();

        if (boldTypeface == null) {
            try {
                // Loads the font file from the system font directory; if that throws, the platform
                // bold default is used instead.
                boldTypeface = Typeface.createFromFile("/system/fonts/Roboto-Bold.ttf");
            } catch (Exception ex) {
                ex.printStackTrace();
                boldTypeface = Typeface.DEFAULT_BOLD;
            }
        }
        return boldTypeface;
    }

    public Typeface getMediumTypeface() {
        FaqEnvironment.getConfig().getDefaultHandler();

        if (mediumTypeface == null) {
            try {
                // Style 0 is Typeface.NORMAL; the medium weight comes from the sans-serif-medium
                // family name.
                mediumTypeface = Typeface.create("sans-serif-medium", 0);
            } catch (Exception ex) {
                ex.printStackTrace();
                mediumTypeface = Typeface.DEFAULT;
            }
        }
        return mediumTypeface;
    }
}
