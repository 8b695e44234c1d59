/*
 * Fills an ad list with Ad Manager units for one group by handing each ad kind to
 * RemoteAdUnits.addAll, together with the shared network name from ManagerSources and a fixed kind
 * string. The caller's list, group and options pass through unchanged, so whatever that helper
 * adds ends up in the caller's list.
 */
package admanager;

import android.content.Context;

import java.util.ArrayList;

import adconfig.AdPlacement;
import adlist.AdItem;
import adlist.RemoteAdUnits;
import adoptions.AdOptions;

/**
 * Adds the Ad Manager units that the remote config saved for a group to an ad list.
 */
public final class ManagerRemoteConfig {

    /**
     * Only static helpers, so no instances.
     */
    private ManagerRemoteConfig() {
    }

    public static void addInterstitials(Context context, ArrayList<AdItem> list, String group,
                                        AdPlacement placement, AdOptions options) {
        // The kind strings match the ones ManagerSources uses, so remote and code-configured items
        // of a kind share both network and kind.
        RemoteAdUnits.addAll(context, list, ManagerSources.NETWORK, "interstitial", group, "", options);
    }

    public static void addBanners(Context context, ArrayList<AdItem> list, String group, AdOptions options) {
        RemoteAdUnits.addAll(context, list, ManagerSources.NETWORK, "banner", group, "", options);
    }

    public static void addNativeBanners(Context context, ArrayList<AdItem> list, String group, AdOptions options) {
        RemoteAdUnits.addAll(context, list, ManagerSources.NETWORK, "native_banner", group, "", options);
    }

    public static void addRewarded(Context context, ArrayList<AdItem> list, String group, AdOptions options) {
        RemoteAdUnits.addAll(context, list, ManagerSources.NETWORK, "rewarded", group, "", options);
    }
}
