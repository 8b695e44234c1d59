package adlist;

import org.json.JSONObject;

/**
 * One ad source of an ad list: the network it comes from, its kind (interstitial, banner, native,
 * rewarded), its unit id and the options it is requested with.
 */
public class AdItem {
    private final String network;
    private final String kind;
    private final String unitId;
    private final String tag;
    private final Object options;
    private String group = "";

    public AdItem(String network, String kind, String unitId, String tag, Object options) {
        this.network = network;
        this.kind = kind;
        this.unitId = unitId == null ? "" : unitId;
        this.tag = tag == null ? "" : tag;
        this.options = options;
    }

    public String getNetwork() {
        return network;
    }

    public String getKind() {
        return kind;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getTag() {
        return tag;
    }

    public Object getOptions() {
        return options;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group == null ? "" : group;
    }

    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("network", network);
            object.put("kind", kind);
            object.put("unit", unitId);
            object.put("group", group);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }
}
