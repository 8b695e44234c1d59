package download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches one file over HTTP into a local file (written beside it first, moved in place when
 * complete), reporting the percent read. Runs on the caller's thread.
 */
public final class FileFetcher {

    public interface Progress {
        void onProgress(int percent);
    }

    private FileFetcher() {
    }

    /**
     * @return false on an HTTP error or an I/O error; the target is then left as it was
     */
    public static boolean fetch(String address, File target, Progress progress) {
        File parent = target.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        File part = new File(target.getPath() + ".part");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            long total = connection.getContentLengthLong();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                long read = 0;
                int last = -1;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    read += n;
                    int percent = total > 0 ? (int) (read * 100 / total) : last;
                    if (progress != null && percent != last) {
                        last = percent;
                        progress.onProgress(percent);
                    }
                }
            }
            target.delete();
            return part.renameTo(target);
        } catch (IOException | ClassCastException e) {
            e.printStackTrace();
            return false;
        } finally {
            part.delete();
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
