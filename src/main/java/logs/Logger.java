package logs;

/**
 * Read side of the app log, for feedback reports.
 */
public class Logger {
    public static String getLogs() {
        return logging.Logger.getLogs();
    }
}
