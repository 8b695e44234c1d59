/*
 * Hands the purchase screens their typefaces by reading a Poppins weight from the app.workout2
 * FontManager singleton on each call, and substituting a platform default whenever that lookup
 * returns null. Every getter goes through fonts() and safe(), so none of them returns null: the
 * bold-style weights fall back to DEFAULT_BOLD and the others to DEFAULT. Several getters share a
 * weight: header, bold and button all use Poppins Bold, and caption and regular both use Poppins
 * Regular.
 */
package helpers;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Typefaces of the purchase screens, taken from the app's font cache.
 */
public class FontManager {
    private static FontManager instance;

    private FontManager() {
    }

    /**
     * Creates the single instance on first use; synchronized so that two threads calling first
     * cannot each create one.
     */
    public static synchronized FontManager getInstance() {
        if (instance == null) {
            instance = new FontManager();
        }
        return instance;
    }

    private app.workout2.FontManager fonts() {
        return app.workout2.FontManager.getInstance();
    }

    public Typeface getHeaderTypeface(Context context) {
        return safe(fonts().getPoppinsBold(context), Typeface.DEFAULT_BOLD);
    }

    public Typeface getBodyTypeface(Context context) {
        return safe(fonts().getPoppinsMedium(context), Typeface.DEFAULT);
    }

    public Typeface getCaptionTypeface(Context context) {
        return safe(fonts().getPoppinsRegular(context), Typeface.DEFAULT);
    }

    public Typeface getTitleTypeface(Context context) {
        return safe(fonts().getPoppinsExtraBold(context), Typeface.DEFAULT_BOLD);
    }

    public Typeface getNumberTypeface(Context context) {
        return safe(fonts().getPoppinsSemiBold(context), Typeface.DEFAULT_BOLD);
    }

    public Typeface getRegularTypeface(Context context) {
        return safe(fonts().getPoppinsRegular(context), Typeface.DEFAULT);
    }

    public Typeface getHighlightTypeface(Context context) {
        return safe(fonts().getPoppinsExtraBoldItalic(context), Typeface.DEFAULT_BOLD);
    }

    public Typeface getBadgeTypeface(Context context) {
        return safe(fonts().getPoppinsMediumItalic(context), Typeface.DEFAULT);
    }

    public Typeface getBoldTypeface(Context context) {
        return safe(fonts().getPoppinsBold(context), Typeface.DEFAULT_BOLD);
    }

    public Typeface getButtonTypeface(Context context) {
        return safe(fonts().getPoppinsBold(context), Typeface.DEFAULT_BOLD);
    }

    /**
     * Only a null check: a non-null typeface is returned as it is, while safe(null, DEFAULT_BOLD)
     * gives DEFAULT_BOLD.
     */
    private static Typeface safe(Typeface typeface, Typeface fallback) {
        return typeface != null ? typeface : fallback;
    }
}
