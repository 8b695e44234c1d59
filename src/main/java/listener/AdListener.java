package listener;

import android.content.Context;
import android.view.View;

import admodel.AdError;
import admodel.AdInfo;

/**
 * Receives the outcome of an ad request. Subclasses override what they need.
 */
public abstract class AdListener {

    public void onAdLoaded(Context context, View mainView, AdInfo adInfo) {
    }

    public void onAdFailed(AdError adError) {
    }

    public void onAdClicked() {
    }
}
