package ch;

import android.content.Context;

import java.io.File;

/**
 * Where the share screens keep their images: a "share" folder in the app's files (or, when asked, in
 * its external files).
 */
public final class FileStorage {

    private FileStorage() {
    }

    public static String getDirPath(Context context, boolean external) {
        File base = external ? context.getExternalFilesDir(null) : null;
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, "share");
        dir.mkdirs();
        return dir.getPath();
    }

    /** Deletes the file at this path; a folder is left alone. */
    public static boolean deleteFile(String path) {
        File file = new File(path);
        return file.isFile() && file.delete();
    }
}
