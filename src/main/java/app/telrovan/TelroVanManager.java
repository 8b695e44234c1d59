/*
 * Holds process-wide launch configuration in public static fields. launch hands everything to
 * startWith, which overwrites the intent, listeners, handler and flags and draws two icons at
 * random, so each launch replaces what the previous one left. The locale accessors keep a local
 * override in front of IapUtils.
 */
package app.telrovan;

import android.content.Context;
import android.content.Intent;

import com.zj.lib.recipes.R;

import java.util.Locale;
import java.util.Random;

import adlist.AdCallback;
import faq.FaqHandler;
import lang.IapUtils;

public class TelroVanManager {
    public static Intent launchIntent;
    public static int[] layoutIds;
    public static int[] sectionIds;

    /**
     * Pool that startWith draws the primary and secondary icon from; its length bounds the random
     * index, so a new entry joins the draw with no other change.
     */
    public static int[] telroVanIcons = new int[] {
        R.drawable.ic_telrovan_0,
        R.drawable.ic_telrovan_1,
        R.drawable.ic_telrovan_2,
        R.drawable.ic_telrovan_3,
        R.drawable.ic_telrovan_4,
        R.drawable.ic_telrovan_5,
        R.drawable.ic_telrovan_6,
        R.drawable.ic_telrovan_7,
        R.drawable.ic_telrovan_8,
        R.drawable.ic_telrovan_9,
        R.drawable.ic_telrovan_10
    };

    public static int primaryIcon;
    public static int secondaryIcon;
    public static boolean enabled = true;
    public static boolean showAd = true;
    public static AdCallback adListener;
    public static AdCallback secondListener;
    public static Locale locale = null;
    public static FaqHandler adCallback = null;

    public static void init(Context context) {
        IapUtils.init(context);
    }

    /**
     * Returns the override stored by setLocale; while locale is still null the value comes from
     * IapUtils instead.
     */
    public static Locale getLocale(Context context) {
        return (locale != null) ? locale : IapUtils.getLocale(context);
    }

    public static void setLocale(Context context, Locale locale2) {
        locale = locale2;
        IapUtils.setLocale(context, locale2);
    }

    public static void setEnabled(boolean enabled) {
        TelroVanManager.enabled = enabled;
    }

    /**
     * Passes null layout and section arrays and forces showAd to true, so layoutIds and sectionIds
     * are null after this call.
     */
    public static void launch(Intent intent, boolean enabled, AdCallback adCallback, AdCallback secondListener, FaqHandler adCallback2) {
        startWith(intent, (int[]) null, (int[]) null, enabled, true, adCallback, secondListener, adCallback2);
    }

    private static void startWith(Intent intent, int[] layout, int[] section, boolean enabled, boolean showAd, AdCallback adCallback, AdCallback secondListener2, FaqHandler adCallback2) {
        launchIntent = intent;
        sectionIds = section;
        layoutIds = layout;
        // Pick two random icons from the funny ad set
        primaryIcon = telroVanIcons[new Random().nextInt(telroVanIcons.length)];
        // Drawn independently of the primary icon, so both can hold the same drawable.
        secondaryIcon = telroVanIcons[new Random().nextInt(telroVanIcons.length)];
        TelroVanManager.adCallback = adCallback2;
        setEnabled(enabled);
        TelroVanManager.showAd = showAd;
        adListener = adCallback;
        secondListener = secondListener2;
    }
}
