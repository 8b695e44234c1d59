/*
 * All TagLoggers share one static Config, and debug reads its flag at each call, so init takes
 * effect even for loggers made earlier. Error lines are always written.
 */
package logging;

import android.util.Log;

/**
 * Tagged loggers to logcat; debug lines are written only when the config asks for them.
 */
public final class LoggerHelper {
    private static Config config = new Config();

    private LoggerHelper() {
    }

    public static class Config {
        public boolean debug = true;
    }

    public static void init(Config loggerConfig) {
        // Null falls back to a fresh Config, which has debug on.
        config = loggerConfig == null ? new Config() : loggerConfig;
    }

    public static TagLogger get(String tag) {
        return new TagLogger(tag);
    }

    public static final class TagLogger {
        private final String tag;

        private TagLogger(String tag) {
            this.tag = tag;
        }

        public void debug(String message) {
            if (config.debug) {
                // String.valueOf turns a null message into "null".
                Log.d(tag, String.valueOf(message));
            }
        }

        public void error(Throwable throwable, String message) {
            Log.e(tag, String.valueOf(message), throwable);
        }
    }
}
