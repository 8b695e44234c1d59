// Stand-in for the maker's ad library (baseadlib, not served): no ad network here, every load reports "no fill".
package com.obrobex.baseadlib.ads.loader;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.obrobex.baseadlib.ads.AdError;
import com.obrobex.baseadlib.ads.AdRequestList;

public class NativeAdLoader {

    public NativeAdLoader(final Activity activity, final AdRequestList requests) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (requests != null && requests.getListener() != null) {
                    requests.getListener().onAdFailed(activity, new AdError("no fill"));
                }
            }
        });
    }
}
