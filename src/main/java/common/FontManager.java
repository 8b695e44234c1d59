/*
 * Hands out the typefaces of these screens through one lazily created instance; each getter takes
 * its font from app.workout2.FontManager, and the bold and regular getters swap a null font for
 * the platform default.
 */
package common;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Typefaces of the thirty-day screens, taken from the app's font cache.
 */
public class FontManager {
    private static FontManager instance;

    private FontManager() {
    }

    public static synchronized FontManager getInstance() {
        if (instance == null) {
            instance = new FontManager();
        }
        return instance;
    }

    public Typeface getBoldTypeface(Context context) {
        return safe(app.workout2.FontManager.getInstance().getPoppinsBold(context), Typeface.DEFAULT_BOLD);
    }

    public Typeface getRegularTypeface(Context context) {
        return safe(app.workout2.FontManager.getInstance().getPoppinsRegular(context), Typeface.DEFAULT);
    }

    /**
     * A RuntimeException from the app's font cache yields the default bold typeface instead of
     * reaching the caller.
     */
    public Typeface getAssetFontF(Context context) {
        try {
            return app.workout2.FontManager.getInstance().getAssetFontF(context);
        } catch (RuntimeException e) {
            return Typeface.DEFAULT_BOLD;
        }
    }

    private static Typeface safe(Typeface typeface, Typeface fallback) {
        return typeface != null ? typeface : fallback;
    }
}
