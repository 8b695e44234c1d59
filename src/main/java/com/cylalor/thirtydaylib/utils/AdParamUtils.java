package com.cylalor.thirtydaylib.utils;

import android.content.Context;

import java.util.HashMap;

/** What an ad or promotion request tells about the app: its package and language. */
public class AdParamUtils {

    public static HashMap<String, String> getParams(Context context) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pkg", context.getPackageName());
        params.put("lang", context.getResources().getConfiguration().locale.getLanguage());
        return params;
    }
}
