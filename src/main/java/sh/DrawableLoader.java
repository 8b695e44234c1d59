package sh;

import android.content.ContentResolver;
import android.content.Context;

/**
 * Turns drawable resources into image paths that image loaders accept.
 */
public class DrawableLoader {

    /**
     * @return "android.resource://package/resId", or "" when resId is 0
     */
    public static String load(Context context, int resId) {
        if (context == null || resId == 0) {
            return "";
        }
        return ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + resId;
    }

    public static String loadDrawable(Context context, int resId) {
        return load(context, resId);
    }
}
