package util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.util.List;

/**
 * Photos of the feedback page: screen class, permissions, where a camera photo is written, and
 * the size limit of the attached photos.
 */
public final class PhotoUtils {

    private PhotoUtils() {
    }

    public static boolean isLargeScreen(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /**
     * Asks for the permission when it is not granted yet; true means the request was made and
     * the answer comes to onRequestPermissionsResult under requestCode.
     */
    public static boolean requestPermission(Activity activity, String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        return true;
    }

    public static File getCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "feedback");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static Uri getFileUri(Context context, String authority, File file) {
        return FileProvider.getUriForFile(context, authority, file);
    }

    public static void openAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /**
     * True when the photos already attached and the new one together stay within maxBytes. A
     * photo whose size can't be read counts as too large.
     */
    public static boolean compressPhotos(Context context, List<Uri> photos, Uri newPhoto, long maxBytes) {
        long total = sizeOf(context, newPhoto);
        if (total < 0) {
            return false;
        }
        for (Uri uri : photos) {
            long size = sizeOf(context, uri);
            if (size < 0) {
                return false;
            }
            total += size;
        }
        return total <= maxBytes;
    }

    /**
     * The photo's size in bytes, or -1 when it can't be read.
     */
    private static long sizeOf(Context context, Uri uri) {
        try (AssetFileDescriptor fd = context.getContentResolver().openAssetFileDescriptor(uri, "r")) {
            return fd == null ? -1 : fd.getLength();
        } catch (Exception e) {
            return -1;
        }
    }

    public static void hideKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
