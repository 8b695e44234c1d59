package adlistener;

import android.content.Context;
import android.view.View;

import admodel.AdError;
import admodel.AdInfo;

/**
 * Told what became of a native ad request of the recipes screens.
 */
public interface AdEventListener {
    void onAdLoaded(Context context, View view, AdInfo info);

    void onAdFailed(AdError error);

    void onAdClicked(Context context, AdInfo info);
}
