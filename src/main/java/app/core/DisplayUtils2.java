package app.core;

/**
 * The analytics settings the core start hands on: whether this is a release build.
 */
public final class DisplayUtils2 {
    private static AnalyticsConfig config;

    private DisplayUtils2() {
    }

    public static class AnalyticsConfig {
        private boolean release;

        public void apply(boolean release) {
            this.release = release;
        }

        public boolean isRelease() {
            return release;
        }
    }

    public static void init(AnalyticsConfig analyticsConfig) {
        config = analyticsConfig;
    }

    public static AnalyticsConfig getConfig() {
        return config;
    }
}
