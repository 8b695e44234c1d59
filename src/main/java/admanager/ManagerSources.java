/*
 * Appends at most one AdItem per call to an ad list, built from a source configured in code. Every
 * item carries the NETWORK name, a fixed kind string and the source's unit id.
 */
package admanager;

import java.util.ArrayList;

import adconfig.AdPlacement;
import adconfig.ManagerBanner;
import adconfig.ManagerInterstitial;
import adconfig.ManagerNative;
import adconfig.ManagerRewarded;
import adlist.AdItem;
import adoptions.AdOptions;

/**
 * Adds the Ad Manager sources configured in code to an ad list. A missing source adds nothing.
 */
public final class ManagerSources {
    /**
     * ManagerRemoteConfig also uses this name, so items from code and from remote config share one
     * network.
     */
    public static final String NETWORK = "admanager";

    private ManagerSources() {
    }

    /**
     * A null list or source adds nothing and raises no error. The placement argument is not read
     * here.
     */
    public static void addInterstitial(ArrayList<AdItem> list, ManagerInterstitial source, String tag,
                                       AdPlacement placement, AdOptions options) {
        if (list != null && source != null) {
            list.add(new AdItem(NETWORK, "interstitial", source.getUnitId(), tag, options));
        }
    }

    public static void addBanner(ArrayList<AdItem> list, ManagerBanner source, String tag, AdOptions options) {
        if (list != null && source != null) {
            list.add(new AdItem(NETWORK, "banner", source.getUnitId(), tag, options));
        }
    }

    /**
     * Same source type as addNative; only the kind string differs ("native_banner" here, "native"
     * below), and that is what tells the two apart in the list.
     */
    public static void addNativeBanner(ArrayList<AdItem> list, ManagerNative source, String tag, AdOptions options) {
        if (list != null && source != null) {
            list.add(new AdItem(NETWORK, "native_banner", source.getUnitId(), tag, options));
        }
    }

    public static void addNative(ArrayList<AdItem> list, ManagerNative source, String tag, AdOptions options) {
        if (list != null && source != null) {
            list.add(new AdItem(NETWORK, "native", source.getUnitId(), tag, options));
        }
    }

    public static void addRewarded(ArrayList<AdItem> list, ManagerRewarded source, String tag, AdOptions options) {
        if (list != null && source != null) {
            list.add(new AdItem(NETWORK, "rewarded", source.getUnitId(), tag, options));
        }
    }
}
