/*
 * Builds one AdItem per call from a source's unit id, labelled with NETWORK and an ad format, and
 * appends it to the list; a null list is ignored like a null source. Interstitial and rewarded
 * take ActionRecorder and ErrorReporter, banners ThirdPartyBanner, and both native formats share
 * ThirdPartyNative.
 */
package thirdparty;

import java.util.ArrayList;

import adconfig.ActionRecorder;
import adconfig.ErrorReporter;
import adconfig.ThirdPartyBanner;
import adconfig.ThirdPartyNative;
import adlist.AdItem;
import adoptions.AdOptions;

/**
 * Adds the third party sources configured in code to an ad list. A missing source adds nothing.
 */
public final class ThirdPartySources {
    /**
     * The same label ThirdPartyRemoteConfig passes to RemoteAdUnits, so units set in code and
     * units from the remote config share one network name.
     */
    public static final String NETWORK = "thirdparty";

    private ThirdPartySources() {
    }

    public static void addInterstitial(ArrayList<AdItem> list, ActionRecorder source) {
        if (list != null && source != null) {
            list.add(new AdItem(NETWORK, "interstitial", source.getUnitId(), "", null));
        }
    }

    public static void addBanner(ArrayList<AdItem> list, ThirdPartyBanner source) {
        if (list != null && source != null) {
            list.add(new AdItem(NETWORK, "banner", source.getUnitId(), "", null));
        }
    }

    public static void addNativeBanner(ArrayList<AdItem> list, ThirdPartyNative source, AdOptions options) {
        if (list != null && source != null) {
            // Only the native formats keep the caller's AdOptions in the item; every other format
            // stores null.
            list.add(new AdItem(NETWORK, "native_banner", source.getUnitId(), "", options));
        }
    }

    public static void addNative(ArrayList<AdItem> list, ThirdPartyNative source, AdOptions options) {
        if (list != null && source != null) {
            list.add(new AdItem(NETWORK, "native", source.getUnitId(), "", options));
        }
    }

    public static void addRewarded(ArrayList<AdItem> list, ErrorReporter source) {
        if (list != null && source != null) {
            list.add(new AdItem(NETWORK, "rewarded", source.getUnitId(), "", null));
        }
    }
}
