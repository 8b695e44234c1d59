package logfile;

import android.content.Context;

import java.io.File;

/**
 * Where log files are saved (a folder under the app's files) and how large they may grow.
 */
public final class Logger {
    private static String dir = "logs";
    private static long maxBytes = 1024 * 1024;
    private static File logDir;

    private Logger() {
    }

    public static class SaveConfig {
        public String dirConfig = "logs";
        public long sizeConfig = 1024 * 1024;
    }

    public static void setDirConfig(String dirConfig) {
        dir = dirConfig;
    }

    public static void setSizeConfig(Context context, long sizeConfig) {
        maxBytes = sizeConfig;
        logDir = new File(context.getFilesDir(), dir);
    }

    public static File getLogDir() {
        return logDir;
    }

    public static long getMaxBytes() {
        return maxBytes;
    }
}
