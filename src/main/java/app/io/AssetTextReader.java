/*
 * readFile and readAsset each open a stream and copy all of it through readAll, which decodes the
 * bytes as UTF-8. Each closes the stream in finally through close, which logs a failed close and
 * does not rethrow it.
 */
package app.io;

import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads whole text files (UTF-8) from a path or from the assets. Returns "" when the file cannot
 * be read.
 */
public class AssetTextReader {

    public static String readFile(String path) {
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            return readAll(in);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            // finally runs after the return value is computed, so the stream is closed on success
            // too; in stays null when opening throws, which close checks for.
            close(in);
        }
    }

    public static String readAsset(AssetManager assets, String name) {
        InputStream in = null;
        try {
            in = assets.open(name);
            return readAll(in);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            close(in);
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Bytes are collected in 8192-byte chunks until read returns -1 and decoded only once at
        // the end, so a multi-byte character split across two chunks still decodes correctly.
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void close(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
