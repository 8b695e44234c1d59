/*
 * Hands out typefaces by name. Every getter asks the FontManager singleton anew on each call and
 * returns what it gives, so FontCache stores no typeface; its only state is its own single
 * instance. Many role names map to the same face: ten getters return Poppins Bold and fifteen
 * return Poppins Regular. Changing a face in FontManager therefore changes every role mapped to
 * it, while moving one role to another face means editing only its getter. Every getter except
 * getFileTypeface needs a Context, which it passes on unchanged.
 */
package app.workout2;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The typefaces of the app's texts, by the role the text plays. Each is loaded once and kept by
 * FontManager: the asset fonts under their letters, the roles in the Poppins family.
 */
public final class FontCache {
    /**
     * Created lazily by getInstance and then kept in this static field; it is null until the first
     * call.
     */
    private static FontCache instance;

    /**
     * Synchronized so that two threads calling at once cannot both see null and build two
     * instances.
     */
    public static synchronized FontCache getInstance() {
        if (instance == null) {
            instance = new FontCache();
        }
        return instance;
    }

    /**
     * Private, so getInstance is the only way to obtain the object.
     */
    private FontCache() {
    }

    /**
     * Its name has no letter, but it returns FontManager's font A.
     */
    public Typeface getAssetFont(Context context) {
        return FontManager.getInstance().getAssetFontA(context);
    }

    public Typeface getAssetFontC(Context context) {
        return FontManager.getInstance().getAssetFontC(context);
    }

    public Typeface getAssetFontE(Context context) {
        return FontManager.getInstance().getAssetFontE(context);
    }

    public Typeface getAssetFontF(Context context) {
        return FontManager.getInstance().getAssetFontF(context);
    }

    public Typeface getAssetFontG(Context context) {
        return FontManager.getInstance().getAssetFontG(context);
    }

    public Typeface getAssetFontH(Context context) {
        return FontManager.getInstance().getAssetFontH(context);
    }

    public Typeface getAssetFontI(Context context) {
        return FontManager.getInstance().getAssetFontI(context);
    }

    public Typeface getAssetFontJ(Context context) {
        return FontManager.getInstance().getAssetFontJ(context);
    }

    /**
     * Returns the same font as getAssetFontJ, so the two names can be used interchangeably.
     */
    public Typeface getAssetFontJ2(Context context) {
        return FontManager.getInstance().getAssetFontJ(context);
    }

    public Typeface getAssetFontK(Context context) {
        return FontManager.getInstance().getAssetFontK(context);
    }

    /**
     * Poppins Bold, also returned by getDigitFont, getNumberFont, getPriceTypeface, getPriceFont,
     * getPrimaryFont, getPrimaryTypeface, getSectionFont, getBoldTypeface and getPoppinsBold.
     */
    public Typeface getBoldFont(Context context) {
        return FontManager.getInstance().getPoppinsBold(context);
    }

    /**
     * Poppins SemiBold, also returned by getHighlightTypeface, getItemTitleFont, getButtonFont,
     * getAccentFont and getPoppinsSemiBold.
     */
    public Typeface getButtonTypeface(Context context) {
        return FontManager.getInstance().getPoppinsSemiBold(context);
    }

    public Typeface getContentFont(Context context) {
        return FontManager.getInstance().getPoppinsRegular(context);
    }

    public Typeface getDigitFont(Context context) {
        return FontManager.getInstance().getPoppinsBold(context);
    }

    /**
     * Extra bold, shared with getTitleFont, getTitleTypeface and getHeadlineFont.
     */
    public Typeface getHeadingTypeface(Context context) {
        return FontManager.getInstance().getPoppinsExtraBold(context);
    }

    public Typeface getHighlightTypeface(Context context) {
        return FontManager.getInstance().getPoppinsSemiBold(context);
    }

    /**
     * The only getter that returns Poppins Medium Italic.
     */
    public Typeface getItalicFont(Context context) {
        return FontManager.getInstance().getPoppinsMediumItalic(context);
    }

    public Typeface getItemTitleFont(Context context) {
        return FontManager.getInstance().getPoppinsSemiBold(context);
    }

    /**
     * Poppins Medium is shared by nine getters: the label, medium, secondary, option and unit
     * names, plus getPoppinsMedium.
     */
    public Typeface getLabelTypeface(Context context) {
        return FontManager.getInstance().getPoppinsMedium(context);
    }

    /**
     * Despite its name, this returns Poppins Regular, the same face as getRegularFont; no Poppins
     * Light is requested anywhere in this class.
     */
    public Typeface getLightFont(Context context) {
        return FontManager.getInstance().getPoppinsRegular(context);
    }

    public Typeface getMediumFont(Context context) {
        return FontManager.getInstance().getPoppinsMedium(context);
    }

    public Typeface getNumberFont(Context context) {
        return FontManager.getInstance().getPoppinsBold(context);
    }

    /**
     * Regular, while getPriceTypeface and getPriceFont are Bold, so the two kinds of price getter
     * differ in weight.
     */
    public Typeface getOriginalPriceTypeface(Context context) {
        return FontManager.getInstance().getPoppinsRegular(context);
    }

    public Typeface getPriceTypeface(Context context) {
        return FontManager.getInstance().getPoppinsBold(context);
    }

    public Typeface getPrimaryFont(Context context) {
        return FontManager.getInstance().getPoppinsBold(context);
    }

    public Typeface getPrimaryTypeface(Context context) {
        return FontManager.getInstance().getPoppinsBold(context);
    }

    /**
     * getRegularFont and getRegularTypeface are two names for one call; the Regular face has
     * fifteen such names in all.
     */
    public Typeface getRegularFont(Context context) {
        return FontManager.getInstance().getPoppinsRegular(context);
    }

    public Typeface getRegularTypeface(Context context) {
        return FontManager.getInstance().getPoppinsRegular(context);
    }

    public Typeface getSecondaryFont(Context context) {
        return FontManager.getInstance().getPoppinsMedium(context);
    }

    public Typeface getSecondaryTypeface(Context context) {
        return FontManager.getInstance().getPoppinsMedium(context);
    }

    public Typeface getTextFont(Context context) {
        return FontManager.getInstance().getPoppinsRegular(context);
    }

    public Typeface getTitleFont(Context context) {
        return FontManager.getInstance().getPoppinsExtraBold(context);
    }

    public Typeface getTitleTypeface(Context context) {
        return FontManager.getInstance().getPoppinsExtraBold(context);
    }

    /**
     * The only getter that reaches FontManager's extra bold italic.
     */
    public Typeface getPoppinsExtraBoldItalic(Context context) {
        return FontManager.getInstance().getPoppinsExtraBoldItalic(context);
    }

    /**
     * Also Poppins Regular rather than a light weight, so text set with it looks the same as with
     * getPoppinsRegular.
     */
    public Typeface getPoppinsLight(Context context) {
        return FontManager.getInstance().getPoppinsRegular(context);
    }

    public Typeface getPoppinsBold(Context context) {
        return FontManager.getInstance().getPoppinsBold(context);
    }

    public Typeface getPoppinsSemiBold(Context context) {
        return FontManager.getInstance().getPoppinsSemiBold(context);
    }

    public Typeface getPoppinsMedium(Context context) {
        return FontManager.getInstance().getPoppinsMedium(context);
    }

    public Typeface getPoppinsRegular(Context context) {
        return FontManager.getInstance().getPoppinsRegular(context);
    }

    public Typeface getBodyFont(Context context) {
        return FontManager.getInstance().getPoppinsRegular(context);
    }

    public Typeface getButtonFont(Context context) {
        return FontManager.getInstance().getPoppinsSemiBold(context);
    }

    public Typeface getLabelFont(Context context) {
        return FontManager.getInstance().getPoppinsMedium(context);
    }

    public Typeface getSubtitleFont(Context context) {
        return FontManager.getInstance().getPoppinsRegular(context);
    }

    public Typeface getTextTypeface(Context context) {
        return FontManager.getInstance().getPoppinsRegular(context);
    }

    public Typeface getHeadlineFont(Context context) {
        return FontManager.getInstance().getPoppinsExtraBold(context);
    }

    public Typeface getDetailFont(Context context) {
        return FontManager.getInstance().getPoppinsRegular(context);
    }

    public Typeface getAccentFont(Context context) {
        return FontManager.getInstance().getPoppinsSemiBold(context);
    }

    public Typeface getSectionFont(Context context) {
        return FontManager.getInstance().getPoppinsBold(context);
    }

    public Typeface getOptionTypeface(Context context) {
        return FontManager.getInstance().getPoppinsMedium(context);
    }

    public Typeface getInputTypeface(Context context) {
        return FontManager.getInstance().getPoppinsRegular(context);
    }

    /**
     * The only Roboto face, taken from FontManager's getRobotoMedium.
     */
    public Typeface getRobotoMedium(Context context) {
        return FontManager.getInstance().getRobotoMedium(context);
    }

    public Typeface getUnitTypeface(Context context) {
        return FontManager.getInstance().getPoppinsMedium(context);
    }

    public Typeface getPriceFont(Context context) {
        return FontManager.getInstance().getPoppinsBold(context);
    }

    public Typeface getCaptionFont(Context context) {
        return FontManager.getInstance().getPoppinsRegular(context);
    }

    public Typeface getBoldTypeface(Context context) {
        return FontManager.getInstance().getPoppinsBold(context);
    }

    public Typeface getMediumTypeface(Context context) {
        return FontManager.getInstance().getPoppinsMedium(context);
    }

    public Typeface getLightTypeface(Context context) {
        return FontManager.getInstance().getPoppinsRegular(context);
    }

    /**
     * Unlike every other getter here, this takes no Context and passes none on to FontManager.
     */
    public Typeface getFileTypeface() {
        return FontManager.getInstance().getFileTypeface();
    }
}
