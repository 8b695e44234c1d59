package com.cylalor.thirtydaylib.ads;

import android.app.Activity;

/**
 * The full-screen (interstitial) ad of the 30-day screens. The ad SDKs are stand-ins that fill
 * nothing, so no ad is ever loaded and showAd answers false; the listener hears of a closed ad.
 */
public class FullAdManager {
    private static FullAdManager instance;
    private AdListener listener;

    public interface AdListener {
        void onAdClosed();
    }

    public static synchronized FullAdManager getInstance() {
        if (instance == null) {
            instance = new FullAdManager();
        }
        return instance;
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean showAd(Activity activity) {
        return false;
    }
}
