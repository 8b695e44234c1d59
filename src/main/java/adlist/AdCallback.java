package adlist;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * Ordered list of ad sources to try for one placement, plus the extra options (JSON) that came
 * with the list.
 */
public class AdCallback extends ArrayList<AdItem> {
    private JSONArray options;

    public void setOptions(JSONArray options) {
        this.options = options;
    }
}
