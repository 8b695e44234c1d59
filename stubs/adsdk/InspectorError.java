// Stands in for the Google Mobile Ads SDK's ad inspector error (play-services-ads, not served).
package adsdk;

/** Why the ad inspector closed or could not open. */
public class InspectorError {
    private final int code;
    private final String message;

    public InspectorError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
