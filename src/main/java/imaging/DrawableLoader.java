package imaging;

import android.content.ContentResolver;
import android.content.Context;

/**
 * Paths that image loaders open for the app's drawables.
 */
public final class DrawableLoader {

    private DrawableLoader() {
    }

    /**
     * The android.resource:// path of a drawable; "" for no drawable.
     */
    public static String getDrawablePath(Context context, int resId) {
        if (context == null || resId == 0) {
            return "";
        }
        return ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + resId;
    }
}
