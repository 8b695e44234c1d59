/*
 * Turns AdMob sources that are set in code into ad list entries, with one method per format. Each
 * call appends at most one AdItem to the end of the list, built from the network name, a fixed
 * format string, the source's unit id, the tag and the options, so list order follows call order.
 */
package com.obrobex.admob;

import java.util.ArrayList;

import adconfig.AdPlacement;
import adconfig.AdmobBanner;
import adconfig.AdmobInterstitial;
import adconfig.AdmobRewarded;
import adconfig.FileUtils;
import adlist.AdItem;
import adoptions.AdOptions;

/**
 * Adds the AdMob sources configured in code to an ad list. A missing source adds nothing.
 */
public final class AdmobSources {
    /**
     * The network name stamped on every item built here; AdmobRemoteConfig also passes it to
     * RemoteAdUnits.
     */
    public static final String NETWORK = "admob";

    private AdmobSources() {
    }

    public static void addInterstitial(ArrayList<AdItem> list, AdmobInterstitial source, String tag,
                                       AdPlacement placement, AdOptions options) {
        // A null list or source is skipped quietly; for example, addInterstitial(list, null, ...)
        // leaves the list as it was.
        if (list != null && source != null) {
            list.add(new AdItem(NETWORK, "interstitial", source.getUnitId(), tag, options));
        }
    }

    public static void addBanner(ArrayList<AdItem> list, AdmobBanner source, String tag, AdOptions options) {
        if (list != null && source != null) {
            list.add(new AdItem(NETWORK, "banner", source.getUnitId(), tag, options));
        }
    }

    public static void addNativeBanner(ArrayList<AdItem> list, FileUtils source, String tag, AdOptions options) {
        if (list != null && source != null) {
            list.add(new AdItem(NETWORK, "native_banner", source.getUnitId(), tag, options));
        }
    }

    public static void addNative(ArrayList<AdItem> list, FileUtils source, String tag, AdOptions options) {
        if (list != null && source != null) {
            list.add(new AdItem(NETWORK, "native", source.getUnitId(), tag, options));
        }
    }

    public static void addRewarded(ArrayList<AdItem> list, AdmobRewarded source, String tag, AdOptions options) {
        if (list != null && source != null) {
            list.add(new AdItem(NETWORK, "rewarded", source.getUnitId(), tag, options));
        }
    }
}
