package banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import admodel.AdError;
import callback.AdCallback;

/**
 * Loads the banner of a screen. No ad network is linked into this build, so every request ends
 * with "no fill" reported to the listener.
 */
public class BannerAdManager {
    private adlist.AdCallback request;
    private boolean destroyed;
    private boolean paused;

    public void load(Activity activity, adlist.AdCallback request, long requestInterval) {
        this.request = request;
        destroyed = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                reportNoFill();
            }
        });
    }

    private void reportNoFill() {
        if (destroyed || !(request instanceof AdCallback)) {
            return;
        }
        AdCallback callback = (AdCallback) request;
        if (callback.getListener() != null) {
            callback.getListener().onAdFailed(new AdError("no fill"));
        }
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void destroy(Activity activity) {
        destroyed = true;
        request = null;
    }
}
