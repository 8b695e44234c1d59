// Stands in for the Google Mobile Ads SDK's MobileAds (com.google.android.gms:play-services-ads), which Maven Central does not serve.
package com.google.android.gms.ads;

import android.content.Context;

import adsdk.AdRequestConfiguration;
import adsdk.InspectorClosedListener;
import adsdk.InspectorError;
import adsinit.InitCompleteListener;
import adsinit.InitStatus;

/**
 * SDK set-up: initialising starts no ad network (the status lists none), the request configuration
 * is kept, and the ad inspector cannot open, so it closes at once with an error.
 */
public class MobileAds {
    private static AdRequestConfiguration requestConfiguration = new AdRequestConfiguration.Builder().build();

    /** Initialises the SDK, then reports the status to the listener. */
    public static void b(Context context, InitCompleteListener listener) {
        if (listener != null) {
            listener.onInitComplete(new InitStatus());
        }
    }

    /** Opens the ad inspector: not available here. */
    public static void c(Context context, InspectorClosedListener listener) {
        if (listener != null) {
            listener.onClosed(new InspectorError(0, "Ad inspector is not available"));
        }
    }

    /** Sets the configuration of later ad requests. */
    public static void e(AdRequestConfiguration configuration) {
        requestConfiguration = configuration;
    }
}
