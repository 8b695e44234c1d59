package provider;

import android.content.Context;

/**
 * The authority of the app's FileProvider, through which the camera writes the photo it takes.
 */
public final class FileAuthority {

    private FileAuthority() {
    }

    public static String getAuthority(Context context) {
        return context.getPackageName() + ".fileprovider";
    }
}
