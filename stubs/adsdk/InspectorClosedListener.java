// Stands in for the Google Mobile Ads SDK's ad inspector listener (play-services-ads, not served).
package adsdk;

public interface InspectorClosedListener {
    void onClosed(InspectorError error);
}
