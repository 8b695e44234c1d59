/*
 * Appends timestamped text to crash.log in the directory given by StorageUtils, and starts a fresh
 * file once it grows past about 1000 KB. Writes go through one static single-thread executor, so
 * entries from saveCrashAsync are appended one at a time in submission order. Each write first
 * calls getCrashLogFile, which runs the size check and creates the file before it is opened for
 * append.
 */
package app.workout2;

import android.content.Context;
import android.text.format.Time;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CrashLogger {

    private static final ExecutorService executor =
            Executors.newSingleThreadExecutor();

    public static void ensureCrashFile(Context context) throws IOException {
        File log = new File(StorageUtils.getCrashDirectoryPath(context)
                + "/crash.log");

        if (log.exists()) {
            FileInputStream fis = new FileInputStream(log);
            // available() on a newly opened FileInputStream reports the bytes left, which here is
            // the file length. Divided by 1024.0 this gives KB, so a 1,100,000-byte file is about
            // 1074 KB and gets reset.
            double size = fis.available() / 1024.0;
            fis.close();

            // start a fresh log once it grows past about 1000 KB
            if (size > 1000.0) {
                log.delete();
                log.createNewFile();
            }
        } else {
            log.createNewFile();
        }
    }

    public static String getCurrentTimeText() {
        Time t = new Time();
        t.setToNow();
        // Time.month is zero-based, hence the +1. The fields are not zero-padded, so seven minutes
        // prints as 7.
        return t.year + "-" + (t.month + 1) + "-" + t.monthDay + " "
                + t.hour + ":" + t.minute + ":" + t.second;
    }

    public static File getCrashLogFile(Context context) {
        try {
            // A failure to check or create the file is only printed. The File is still returned,
            // and the append in writeCrashLog may then fail and be printed too.
            ensureCrashFile(context);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new File(StorageUtils.getCrashDirectoryPath(context)
                + "/crash.log");
    }

    private static void writeCrashLog(Context context, String content) {
        try {
            File file = getCrashLogFile(context);
            String prefix = "\r\n" + getCurrentTimeText() + "-->";

            // true opens the file in append mode. Each entry starts on a new line with CRLF, the
            // time and "-->".
            FileOutputStream fos = new FileOutputStream(file, true);
            fos.write(prefix.getBytes());
            fos.write(content.getBytes());
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void saveCrashAsync(final Context context,
                                      final String content) {
        executor.submit(() -> writeCrashLog(context, content));
    }
}
