package ads;

import org.json.JSONArray;

import java.util.ArrayList;

import adlist.AdItem;

/**
 * Turns the collected sources of an ad position into the list handed to the ad loader: every
 * item is marked with the group it was built for.
 */
final class AdListObject {

    private AdListObject() {
    }

    private static ArrayList<AdItem> build(String group, ArrayList<AdItem> collected) {
        ArrayList<AdItem> result = new ArrayList<>();
        if (collected == null) {
            return result;
        }
        for (AdItem item : collected) {
            if (item == null) {
                continue;
            }
            item.setGroup(group);
            result.add(item);
        }
        return result;
    }

    static ArrayList<AdItem> buildInterstitials(String group, ArrayList<AdItem> collected) {
        return build(group, collected);
    }

    static ArrayList<AdItem> buildBanners(String group, ArrayList<AdItem> collected, JSONArray extraFields) {
        ArrayList<AdItem> result = build(group, collected);
        if (extraFields != null) {
            for (AdItem item : result) {
                extraFields.put(item.toJson());
            }
        }
        return result;
    }

    static ArrayList<AdItem> buildNatives(String group, ArrayList<AdItem> collected) {
        return build(group, collected);
    }

    static ArrayList<AdItem> buildRewarded(String group, ArrayList<AdItem> collected) {
        return build(group, collected);
    }
}
