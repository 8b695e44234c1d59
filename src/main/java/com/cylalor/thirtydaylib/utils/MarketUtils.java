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

    /** True when the Play Store app is installed. */
    public boolean hasGooglePlay(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** The page in the Play Store app. */
    public static Intent getPlayStoreIntent(Context context, String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage("com.android.vending");
    }

    /** The page in the browser. */
    public static Intent getBrowserIntent(Context context, String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }
}
