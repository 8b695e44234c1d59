package com.cylalor.thirtydaylib.config;

import android.content.Context;

/**
 * Features switched on by remote config: the rate prompt and the app wall (cross-promotion).
 * Remote config is not served, so both keep their default: off.
 */
public class FeatureConfig {

    public static boolean isRateEnabled(Context context) {
        return false;
    }

    public static boolean isAppWallEnabled(Context context) {
        return false;
    }
}
