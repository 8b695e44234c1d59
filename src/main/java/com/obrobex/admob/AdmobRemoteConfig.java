/*
 * Appends the AdMob ad units that the remote config saved for a named group to a caller's ad list,
 * with one method per ad format. Every method forwards to RemoteAdUnits.addAll with the network
 * name from AdmobSources and a fixed format string. These format strings match the ones
 * AdmobSources uses for units set in code.
 */
package com.obrobex.admob;

import android.content.Context;

import java.util.ArrayList;

import adconfig.AdPlacement;
import adlist.AdItem;
import adlist.RemoteAdUnits;
import adoptions.AdOptions;

/**
 * Adds the AdMob units that the remote config saved for a group to an ad list.
 */
public final class AdmobRemoteConfig {

    /**
     * The class has only static helpers, and the private constructor keeps it from being created.
     */
    private AdmobRemoteConfig() {
    }

    public static void addInterstitials(Context context, ArrayList<AdItem> list, String group,
                                        AdPlacement placement, AdOptions options, String tag) {
        RemoteAdUnits.addAll(context, list, AdmobSources.NETWORK, "interstitial", group, tag, options);
    }

    public static void addBanners(Context context, ArrayList<AdItem> list, String group, AdOptions options, String tag) {
        RemoteAdUnits.addAll(context, list, AdmobSources.NETWORK, "banner", group, tag, options);
    }

    public static void addNativeBanners(Context context, ArrayList<AdItem> list, String group, AdOptions options, String tag) {
        RemoteAdUnits.addAll(context, list, AdmobSources.NETWORK, "native_banner", group, tag, options);
    }

    public static void addNatives(Context context, ArrayList<AdItem> list, String group, AdOptions options, String tag) {
        RemoteAdUnits.addAll(context, list, AdmobSources.NETWORK, "native", group, tag, options);
    }

    public static void addRewarded(Context context, ArrayList<AdItem> list, String group, AdOptions options, String tag) {
        RemoteAdUnits.addAll(context, list, AdmobSources.NETWORK, "rewarded", group, tag, options);
    }
}
