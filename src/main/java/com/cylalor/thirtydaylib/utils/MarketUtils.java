package com.cylalor.thirtydaylib.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class MarketUtils {
    private static MarketUtils instance;

    public static synchronized MarketUtils getInstance() {
        if (instance == null) {
            instance = new MarketUtils();
        }
        return instance;
    }

    /** Opens the store page (or any web page) in the app that shows it. */
    public void openUrl(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
