package loseweight.weightloss.workout.fitness.ads;

import android.content.Context;

/**
 * The splash (open) ad. The ad SDKs are stand-ins that fill nothing, so no ad is held and showAd
 * answers false.
 */
public class SplashAdManager {
    private static SplashAdManager instance;
    private AdListener listener;

    public interface AdListener {
        void onAdClosed();
    }

    public static synchronized SplashAdManager getInstance() {
        if (instance == null) {
            instance = new SplashAdManager();
        }
        return instance;
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean showAd(Context context) {
        return false;
    }
}
