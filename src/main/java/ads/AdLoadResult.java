package ads;

import org.json.JSONArray;

import java.util.ArrayList;

import adlist.AdItem;

/**
 * Result of building an ad list: the ordered ad sources and the extra options that go with them.
 */
public class AdLoadResult {
    private final JSONArray options;
    private final ArrayList<AdItem> ads;

    public AdLoadResult(JSONArray options, ArrayList<AdItem> ads) {
        this.options = options == null ? new JSONArray() : options;
        this.ads = ads == null ? new ArrayList<AdItem>() : ads;
    }

    public ArrayList<AdItem> getAds() {
        return ads;
    }

    public JSONArray getOptions() {
        return options;
    }
}
