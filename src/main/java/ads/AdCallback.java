package ads;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

import adlist.AdItem;

/**
 * The ad list of a screen, with the options it was built with.
 */
public class AdCallback {
    private final ArrayList<AdItem> ads = new ArrayList<>();
    private JSONArray options = new JSONArray();

    public AdCallback addAll(List<AdItem> items) {
        if (items != null) {
            ads.addAll(items);
        }
        return this;
    }

    public ArrayList<AdItem> getAds() {
        return ads;
    }

    public JSONArray getOptions() {
        return options;
    }

    public void setOptions(JSONArray options) {
        this.options = options != null ? options : new JSONArray();
    }
}
