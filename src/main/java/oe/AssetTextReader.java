/*
 * Loads a named asset fully into memory and decodes it as UTF-8; a failure to open or read reaches
 * the caller as IOException.
 */
package oe;

import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads a whole asset as UTF-8 text.
 */
public final class AssetTextReader {

    private AssetTextReader() {
    }

    public static String read(AssetManager assets, String path) throws IOException {
        InputStream in = assets.open(path);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // The collected bytes are decoded in one step, so a multi-byte character split across
            // two 8 KB reads stays intact.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            // A failure to close is only printed, so it never replaces the text or an earlier read
            // error.
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
