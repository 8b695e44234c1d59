package com.cylalor.workouthelper.utils;

import android.content.Context;

/**
 * Resource naming helpers for workout images.
 */
public class ResourceUtils {
    /**
     * The extension that marks an image stored in the workout data folder instead of the assets.
     */
    public static String getExtension(Context context) {
        return ".ext";
    }
}
