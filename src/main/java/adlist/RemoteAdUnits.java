/*
 * Reads unit ids that the remote ad config stored as JSON string arrays in private preferences.
 * The key joins network, kind and group. read returns the ids in stored order, and addAll wraps
 * each id in an AdItem appended to the caller's list.
 */
package adlist;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * Unit ids that the remote ad config saved for a network, a kind of ad and a group:
 * a JSON array of strings in the "ad_remote_config" preferences under "network_kind_group".
 */
public final class RemoteAdUnits {
    private static final String PREFS = "ad_remote_config";

    private RemoteAdUnits() {
    }

    public static ArrayList<String> read(Context context, String network, String kind, String group) {
        ArrayList<String> units = new ArrayList<>();
        // A null context or an empty group returns an empty list without reading the preferences.
        if (context == null || TextUtils.isEmpty(group)) {
            return units;
        }
        String json = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getString(network + "_" + kind + "_" + group, "");
        if (TextUtils.isEmpty(json)) {
            return units;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                String unit = array.optString(i, "");
                // Empty entries are skipped, so a blank slot in the array never becomes an ad
                // item.
                if (!TextUtils.isEmpty(unit)) {
                    units.add(unit);
                }
            }
        } catch (Exception e) {
            // A malformed array fails in the JSONArray constructor, before the loop, so the list
            // stays empty.
            e.printStackTrace();
        }
        return units;
    }

    public static void addAll(Context context, ArrayList<AdItem> list, String network, String kind,
                              String group, String tag, Object options) {
        for (String unit : read(context, network, kind, group)) {
            // Every item shares the same tag and options object. The group stays at AdItem's empty
            // default because it is not set here.
            list.add(new AdItem(network, kind, unit, tag, options));
        }
    }
}
