/*
 * Writes each entry of a zip archive into the folder that holds the archive, and removes a file or
 * a whole folder tree depth first. Problems are reported only through the return value or printed
 * stack traces.
 */
package app.workout2;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks a downloaded zip archive next to itself and deletes files or folders recursively.
 */
public class ZipUtil {

    /**
     * Children are removed before their folder, because File.delete does not remove a folder that
     * still has entries.
     */
    public static void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            // listFiles returns null when the folder cannot be listed; the folder's own delete is
            // still tried.
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        file.delete();
    }

    /**
     * Extracts every entry into the archive's folder. Entries that would land outside that
     * folder are refused. Returns false when the archive cannot be read.
     */
    public static boolean unzip(File zipFile) {
        File targetDir = zipFile.getParentFile();
        if (targetDir == null) {
            return false;
        }
        ZipInputStream in = null;
        try {
            // The trailing separator stops a sibling folder whose name begins the same way, such
            // as target2 next to target, from passing the prefix check.
            String targetPath = targetDir.getCanonicalPath() + File.separator;
            in = new ZipInputStream(new FileInputStream(zipFile));
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File out = new File(targetDir, entry.getName());
                // Canonical paths resolve ".." segments and links, so an entry name such as ../x
                // is caught here. The refusal ends the unzip at once and leaves entries written
                // earlier in place.
                if (!out.getCanonicalPath().startsWith(targetPath)) {
                    return false;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                File parent = out.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                OutputStream os = new BufferedOutputStream(new FileOutputStream(out));
                try {
                    int n;
                    // read returns -1 at the end of the current entry, not of the whole archive,
                    // so this loop copies one entry.
                    while ((n = in.read(buffer)) != -1) {
                        os.write(buffer, 0, n);
                    }
                } finally {
                    os.close();
                }
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
