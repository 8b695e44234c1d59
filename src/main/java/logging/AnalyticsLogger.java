package logging;

import app.workout2.AppLog;

/**
 * Purchase flow log lines.
 */
public class AnalyticsLogger {

    public static void log(String message) {
        AppLog.logIap(message);
    }
}
