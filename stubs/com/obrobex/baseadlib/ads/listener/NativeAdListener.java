// Stand-in for the maker's ad library (baseadlib, not served): told what a native ad load gave.
package com.obrobex.baseadlib.ads.listener;

import android.content.Context;
import android.view.View;

import com.obrobex.baseadlib.ads.AdError;

public interface NativeAdListener {
    void onAdLoaded(Context context, View view);

    void onAdClicked(Context context);

    void onAdFailed(Context context, AdError adError);
}
