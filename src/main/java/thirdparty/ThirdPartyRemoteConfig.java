/*
 * Each method asks RemoteAdUnits to append the units saved for group to the list, labelled with
 * the thirdparty network name and one ad format, with an empty text argument; the format strings
 * match those ThirdPartySources uses.
 */
package thirdparty;

import android.content.Context;

import java.util.ArrayList;

import adlist.AdItem;
import adlist.RemoteAdUnits;
import adoptions.AdOptions;

/**
 * Adds the third party units that the remote config saved for a group to an ad list.
 */
public final class ThirdPartyRemoteConfig {

    private ThirdPartyRemoteConfig() {
    }

    public static void addInterstitials(Context context, ArrayList<AdItem> list, String group) {
        // Passes null options, as banners and rewarded do; only the two native formats forward the
        // caller's AdOptions.
        RemoteAdUnits.addAll(context, list, ThirdPartySources.NETWORK, "interstitial", group, "", null);
    }

    public static void addBanners(Context context, ArrayList<AdItem> list, String group) {
        RemoteAdUnits.addAll(context, list, ThirdPartySources.NETWORK, "banner", group, "", null);
    }

    public static void addNativeBanners(Context context, ArrayList<AdItem> list, String group, AdOptions options) {
        RemoteAdUnits.addAll(context, list, ThirdPartySources.NETWORK, "native_banner", group, "", options);
    }

    public static void addNatives(Context context, ArrayList<AdItem> list, String group, AdOptions options) {
        RemoteAdUnits.addAll(context, list, ThirdPartySources.NETWORK, "native", group, "", options);
    }

    public static void addRewarded(Context context, ArrayList<AdItem> list, String group) {
        RemoteAdUnits.addAll(context, list, ThirdPartySources.NETWORK, "rewarded", group, "", null);
    }
}
