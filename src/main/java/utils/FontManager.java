/*
 * Hands out the typefaces of the setup and welcome screens by passing each role to one of the
 * asset fonts of the shared app.workout2.FontManager. Roles share fonts: titles, headlines and
 * getAssetFontF use font F, body text and getTypeface use A, both button roles use B, hints use C
 * and values use D.
 */
package utils;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Typefaces of the setup and welcome screens, taken from app.workout2.FontManager's asset fonts.
 */
public class FontManager {
    private static FontManager instance;

    /**
     * Creates the single instance on first use. It is synchronized so that two threads calling at
     * the same time cannot each build one.
     */
    public static synchronized FontManager getInstance() {
        if (instance == null) {
            instance = new FontManager();
        }
        return instance;
    }

    /**
     * Fetched on every call and never cached, so this class keeps no font state of its own.
     */
    private app.workout2.FontManager fonts() {
        return app.workout2.FontManager.getInstance();
    }

    public Typeface getAssetFontF(Context context) {
        return fonts().getAssetFontF(context);
    }

    public Typeface getTitleFont(Context context) {
        return fonts().getAssetFontF(context);
    }

    public Typeface getHeadlineFont(Context context) {
        return fonts().getAssetFontF(context);
    }

    public Typeface getBodyFont(Context context) {
        return fonts().getAssetFontA(context);
    }

    public Typeface getButtonFont(Context context) {
        return fonts().getAssetFontB(context);
    }

    public Typeface getThemedButtonFont(Context context) {
        return fonts().getAssetFontB(context);
    }

    public Typeface getHintFont(Context context) {
        return fonts().getAssetFontC(context);
    }

    public Typeface getValueFont(Context context) {
        return fonts().getAssetFontD(context);
    }

    public Typeface getTypeface(Context context) {
        return fonts().getAssetFontA(context);
    }
}
