// Stand-in for the maker's ad library (baseadlib, not served): the key and options of one ad source.
package com.obrobex.baseadlib.ads;

import android.os.Bundle;

public class AdConfig {
    private final String key;
    private final Bundle params = new Bundle();

    public AdConfig(String key) {
        this.key = key;
    }

    public Bundle getParams() {
        return params;
    }
}
