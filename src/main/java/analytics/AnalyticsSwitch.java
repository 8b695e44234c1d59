/*
 * Process-wide on/off flag for analytics sending, false until set.
 */
package analytics;

/**
 * Whether analytics events are sent.
 */
public final class AnalyticsSwitch {
    /**
     * Volatile, so a write on one thread is seen by readers on others.
     */
    private static volatile boolean enabled;

    private AnalyticsSwitch() {
    }

    public static void setEnabled(boolean on) {
        enabled = on;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
