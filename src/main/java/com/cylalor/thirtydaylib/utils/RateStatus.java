package com.cylalor.thirtydaylib.utils;

import android.content.Context;

/** What became of the rate prompt, kept so that it is not shown again once handled. */
public class RateStatus {
    public static final String KEY = "rate_status";
    private final Context context;

    public RateStatus(Context context) {
        this.context = context;
    }

    public void save(int status) {
        SpUtils.putInt(context, KEY, status);
    }
}
