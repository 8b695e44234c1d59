/*
 * A lazily created singleton that passes each share card typeface request to FontCache on every
 * call: text from getTextTypeface and numbers from getNumberFont. It holds no typefaces of its
 * own.
 */
package jg;

import android.content.Context;
import android.graphics.Typeface;

import app.workout2.FontCache;

/**
 * Typefaces of the share card: text and numbers, from the app's font cache.
 */
public final class FontManager {
    private static FontManager instance;

    private FontManager() {
    }

    public static synchronized FontManager getInstance() {
        if (instance == null) {
            instance = new FontManager();
        }
        return instance;
    }

    public Typeface getTextTypeface(Context context) {
        return FontCache.getInstance().getTextTypeface(context);
    }

    public Typeface getNumberTypeface(Context context) {
        return FontCache.getInstance().getNumberFont(context);
    }
}
