package extras;

import java.util.ArrayList;

import adlist.AdItem;
import adoptions.AdOptions;

/**
 * Sources added after all others (house ads). This build has none.
 */
public final class ExtraSources {

    private ExtraSources() {
    }

    public static void addBanners(ArrayList<AdItem> list, AdOptions options) {
    }

    public static void addNatives(ArrayList<AdItem> list, AdOptions options) {
    }
}
