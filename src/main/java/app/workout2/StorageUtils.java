/*
 * Resolves the app's storage folders and reads or writes whole text files. Folder paths prefer the
 * app-specific external files directory and fall back to a folder under the cache directory when
 * external storage gives null. getCrashDirectoryPath and getDataDirectoryPath also try to create
 * the folder themselves.
 */
package app.workout2;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;

public class StorageUtils {
    public static String getCacheDirectoryPath(Context context) {
        // The path is built but the folder is not created; File drops the trailing slash, so the
        // result ends in /LoseWeight.
        File SDCardRoot = new File(context.getCacheDir()
                .getAbsolutePath() + "/LoseWeight/");
        return SDCardRoot.getAbsolutePath();
    }

    public static String getStorageDirectoryPath(Context context) {
        // Stays empty if an exception is thrown before a path is chosen.
        String externalPath = "";
        try {
            File externalFileDir = context.getExternalFilesDir("LoseWeight");
            if (externalFileDir != null) {
                externalPath = externalFileDir.getAbsolutePath();
            } else {
                externalPath = getCacheDirectoryPath(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return externalPath;
    }

    public static String getCrashDirectoryPath(Context context) {
        File SDCardRoot = context.getExternalFilesDir("crash");
        if (SDCardRoot == null) {
            SDCardRoot = new File(context.getCacheDir().getAbsolutePath() + "/crash/");
        }
        // The mkdirs results are ignored, so the path is returned even if the folder could not be
        // made.
        if (!SDCardRoot.exists()) {
            SDCardRoot.mkdirs();
            if (!SDCardRoot.isDirectory()) {
                SDCardRoot.mkdirs();
            }
        }
        return SDCardRoot.getAbsolutePath();
    }

    public static String getDataDirectoryPath(Context context) {
        String path;
        File SDCardRoot = context.getExternalFilesDir("LoseWeight");
        if (SDCardRoot == null) {
            SDCardRoot = new File(context.getCacheDir().getAbsolutePath() + "/LoseWeight/");
        }
        if (!SDCardRoot.exists()) {
            SDCardRoot.mkdirs();
            if (!SDCardRoot.isDirectory()) {
                SDCardRoot.mkdirs();
            }
        }
        path = SDCardRoot.getAbsolutePath();
        return path;
    }

    public static String readFileToString(String filePath) {
        String content = "";
        BufferedReader reader = null;
        try {
            File file = new File(filePath);
            // Read text from file
            reader = new BufferedReader(new FileReader(file));
            String line;
            // readLine strips line endings, so a file holding a, a newline and b reads back as ab;
            // on an error the text read so far is returned.
            while ((line = reader.readLine()) != null) {
                content += line;
            }
            // Closing again in finally does no harm to an already-closed reader and covers the
            // paths that skip this line.
            reader.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException ignore) {
            }
        }
        return content;
    }

    public static void writeStringToFile(String filePath, String content) {
        FileOutputStream fos = null;
        try {
            File ofile = new File(filePath);
            // Opening the stream truncates an existing file, so a later failure can leave it
            // empty; the bytes use the platform default charset.
            fos = new FileOutputStream(ofile);
            fos.write(content.getBytes());
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

}
