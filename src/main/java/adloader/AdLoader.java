package adloader;

import android.app.Activity;

import adrequest.AdCallback;

/**
 * Loads the native ad of a recipes screen. This build carries no ad network: a request never fills,
 * and its listener is told nothing, so the ad container stays empty.
 */
public class AdLoader {

    private AdCallback request;

    public AdLoader() {
    }

    /**
     * Starts a request; enabled is the remote switch for this placement.
     */
    public void load(Activity activity, AdCallback adCallback, boolean enabled) {
        if (activity == null || adCallback == null || !enabled) {
            return;
        }
        request = adCallback;
        // No ad network in this build: the request finds no fill.
    }

    public void release(Activity activity) {
        request = null;
    }
}
