/*
 * Writes purchase-flow trace lines to logcat under the IAP tag. After init() has set a path in the
 * app's files folder, each line is also appended to trace.log with a timestamp. Until init runs,
 * the path is empty and lines go to logcat only. log is synchronized so that concurrent callers do
 * not interleave their lines in the file.
 */
package j8;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Trace log of the purchase flow: each line goes to logcat and, once init() gave it a folder,
 * to a file that feedback mails attach.
 */
public final class Logger {
    private static final String TAG = "IAP";
    private static final long MAX_SIZE = 512 * 1024;
    private static String logFilePath = "";

    private Logger() {
    }

    public static void init(Context context) {
        if (context != null) {
            logFilePath = new File(context.getFilesDir(), "trace.log").getAbsolutePath();
        }
    }

    public static String getLogFilePath() {
        return logFilePath;
    }

    public static synchronized void log(String message) {
        Log.i(TAG, String.valueOf(message));
        if (logFilePath.isEmpty()) {
            return;
        }
        File file = new File(logFilePath);
        // Once the file has reached 512 KB it is overwritten rather than appended to, so it starts
        // again with only the new line instead of growing further.
        boolean append = !file.exists() || file.length() < MAX_SIZE;
        try (FileWriter writer = new FileWriter(file, append)) {
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
            writer.write(time + " " + message + "\n");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
