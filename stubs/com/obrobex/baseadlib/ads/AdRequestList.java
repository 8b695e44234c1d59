// Stand-in for the maker's ad library (baseadlib, not served): the sources to try and the listener told the result.
package com.obrobex.baseadlib.ads;

import com.obrobex.baseadlib.ads.listener.NativeAdListener;

import java.util.ArrayList;

public class AdRequestList extends ArrayList<AdSource> {
    private final NativeAdListener listener;

    public AdRequestList(NativeAdListener listener) {
        this.listener = listener;
    }

    public NativeAdListener getListener() {
        return listener;
    }
}
