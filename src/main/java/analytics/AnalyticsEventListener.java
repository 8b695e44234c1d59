/*
 * Callback contract that delivers an analytics event's name and its parameter bundle.
 */
package analytics;

import android.os.Bundle;

public interface AnalyticsEventListener {
    void onAnalyticsEvent(String str, Bundle bundle);
}
