/*
 * Hands out Typefaces from one process-wide instance, loading each face on its first request and
 * caching it in its own field. Faces come from four sources: app assets through assetFont, font
 * resources through ResourcesCompat, a system family named by a string resource, and a file path.
 * Asset, family and file loads fall back to the default face on failure. The Context matters only
 * on the first call for a given face, because later calls return the cached field.
 */
package app.workout2;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.cylalor.thirtydaylib.R;

import im.StringDecoder;

public class FontManager {
    /**
     * Created by getInstance and kept for the life of the process.
     */
    private static FontManager instance;

    // The font files' names are hidden strings; where the asset is missing the default face is used.
    private static Typeface assetFont(Context context, String path) {
        // Only RuntimeException is caught, which is how createFromAsset reports an asset it cannot
        // load; the caller caches the fallback too, so a failed asset is not retried.
        try {
            return Typeface.createFromAsset(context.getAssets(), path);
        } catch (RuntimeException e) {
            return Typeface.DEFAULT;
        }
    }
    /**
     * Cached asset faces, null until their getter first runs; each getter fills only its own
     * field.
     */
    private Typeface assetFontA;
    private Typeface assetFontB;
    private Typeface assetFontC;
    private Typeface assetFontD;
    private Typeface assetFontE;
    private Typeface assetFontF;
    private Typeface assetFontG;
    private Typeface assetFontH;
    private Typeface assetFontI;
    private Typeface assetFontJ;
    private Typeface assetFontK;
    private Typeface assetFontM;
    private Typeface fileTypeface;
    /**
     * Cached resource and system faces; a resource lookup that gives null leaves its field null,
     * so the next call looks it up again.
     */
    private Typeface poppinsBold;
    private Typeface poppinsRegular;
    private Typeface poppinsMedium;
    private Typeface poppinsExtraBold;
    private Typeface poppinsMediumItalic;
    private Typeface poppinsExtraBoldItalic;
    private Typeface poppinsSemiBold;
    private Typeface robotoMedium;

    /**
     * Synchronized so that two threads racing on the first call still share one instance; the font
     * getters themselves hold no lock.
     */
    public static synchronized FontManager getInstance() {
        if (instance == null) {
            instance = new FontManager();
        }
        return instance;
    }

    private FontManager() {
    }

    /**
     * Every asset getter follows this pattern: check the field, load through assetFont with a
     * decoded path when the field is empty, then store the result and return it.
     */
    public Typeface getAssetFontA(Context context) {
        if (assetFontA == null) {
            assetFontA = assetFont(context, StringDecoder.decode("", ""));
        }
        return assetFontA;
    }

    public Typeface getAssetFontB(Context context) {
        if (assetFontB == null) {
            assetFontB = assetFont(context, StringDecoder.decode("", ""));
        }
        return assetFontB;
    }

    public Typeface getAssetFontC(Context context) {
        if (assetFontC == null) {
            assetFontC = assetFont(context, StringDecoder.decode("", ""));
        }
        return assetFontC;
    }

    public Typeface getAssetFontD(Context context) {
        if (assetFontD == null) {
            assetFontD = assetFont(context, StringDecoder.decode("", ""));
        }
        return assetFontD;
    }

    public Typeface getAssetFontE(Context context) {
        if (assetFontE == null) {
            assetFontE = assetFont(context, StringDecoder.decode("", ""));
        }
        return assetFontE;
    }

    public Typeface getAssetFontF(Context context) {
        if (assetFontF == null) {
            assetFontF = assetFont(context, StringDecoder.decode("", ""));
        }
        return assetFontF;
    }

    public Typeface getAssetFontG(Context context) {
        if (assetFontG == null) {
            assetFontG = assetFont(context, StringDecoder.decode("", ""));
        }
        return assetFontG;
    }

    public Typeface getAssetFontH(Context context) {
        if (assetFontH == null) {
            assetFontH = assetFont(context, StringDecoder.decode("", ""));
        }
        return assetFontH;
    }

    public Typeface getAssetFontI(Context context) {
        if (assetFontI == null) {
            assetFontI = assetFont(context, StringDecoder.decode("", ""));
        }
        return assetFontI;
    }

    public Typeface getAssetFontJ(Context context) {
        if (assetFontJ == null) {
            assetFontJ = assetFont(context, StringDecoder.decode("", ""));
        }
        return assetFontJ;
    }

    public Typeface getAssetFontK(Context context) {
        if (assetFontK == null) {
            assetFontK = assetFont(context, StringDecoder.decode("", ""));
        }
        return assetFontK;
    }

    public Typeface getAssetFontM(Context context) {
        if (assetFontM == null) {
            assetFontM = assetFont(context, StringDecoder.decode("", ""));
        }
        return assetFontM;
    }

    /**
     * The Poppins getters share one shape and differ only in the font resource loaded;
     * ResourcesCompat resolves the font from the resources of the given Context.
     */
    public Typeface getPoppinsBold(Context context) {
        if (poppinsBold == null) {
            poppinsBold = ResourcesCompat.getFont(context, R.font.poppins_bold_700);
        }
        return poppinsBold;
    }

    public Typeface getPoppinsExtraBold(Context context) {
        if (poppinsExtraBold == null) {
            poppinsExtraBold = ResourcesCompat.getFont(context, R.font.poppins_extrabold_800);
        }
        return poppinsExtraBold;
    }

    public Typeface getPoppinsExtraBoldItalic(Context context) {
        if (poppinsExtraBoldItalic == null) {
            poppinsExtraBoldItalic = ResourcesCompat.getFont(context, R.font.poppins_extrabolditalic);
        }
        return poppinsExtraBoldItalic;
    }

    public Typeface getPoppinsMedium(Context context) {
        if (poppinsMedium == null) {
            poppinsMedium = ResourcesCompat.getFont(context, R.font.poppins_medium_500);
        }
        return poppinsMedium;
    }

    public Typeface getPoppinsMediumItalic(Context context) {
        if (poppinsMediumItalic == null) {
            poppinsMediumItalic = ResourcesCompat.getFont(context, R.font.poppins_mediumitalic);
        }
        return poppinsMediumItalic;
    }

    public Typeface getPoppinsRegular(Context context) {
        if (poppinsRegular == null) {
            poppinsRegular = ResourcesCompat.getFont(context, R.font.poppins_regular_400);
        }
        return poppinsRegular;
    }

    public Typeface getPoppinsSemiBold(Context context) {
        if (poppinsSemiBold == null) {
            poppinsSemiBold = ResourcesCompat.getFont(context, R.font.poppins_semibold_600);
        }
        return poppinsSemiBold;
    }

    /**
     * Unlike the Poppins getters, this builds a face from a family name stored as a string
     * resource rather than from a bundled font file.
     */
    public Typeface getRobotoMedium(Context context) {
        if (robotoMedium == null) {
            try {
                // Typeface.BOLD asks for the bold style of that family; any exception is printed
                // and the default face is cached in its place.
                robotoMedium = Typeface.create(context.getString(R.string.roboto_medium), Typeface.BOLD);
            } catch (Exception e) {
                e.printStackTrace();
                robotoMedium = Typeface.DEFAULT;
            }
        }
        return robotoMedium;
    }

    /**
     * Needs no Context because it reads an absolute file path; a failed load is printed and the
     * default face is cached, so the load is not retried.
     */
    public Typeface getFileTypeface() {
        if (fileTypeface == null) {
            try {
                fileTypeface = Typeface.createFromFile(StringDecoder.decode("", ""));
            } catch (Exception e) {
                e.printStackTrace();
                fileTypeface = Typeface.DEFAULT;
            }
        }
        return fileTypeface;
    }

}
