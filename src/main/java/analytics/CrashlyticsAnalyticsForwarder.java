/*
 * Adapts the event-logger interface to an AnalyticsConnector, forwarding each event's name and
 * bundle unchanged alongside the fixed tag "clx".
 */
package analytics;

import android.os.Bundle;

import connector.AnalyticsConnector;

public class CrashlyticsAnalyticsForwarder implements AnalyticsEventLogger {
    private final AnalyticsConnector analytics;

    public CrashlyticsAnalyticsForwarder(AnalyticsConnector analytics2) {
        this.analytics = analytics2;
    }

    @Override
    public void logEvent(String name, Bundle bundle) {
        this.analytics.logEvent("clx", name, bundle);
    }
}
