/*
 * Pairs an int index with a label and converts to and from JSONObject using keys from
 * StringDecoder.decode, so the JSONObject constructor can read back what toJson writes.
 */
package app.training;

import org.json.JSONException;
import org.json.JSONObject;

import im.StringDecoder;

public class IndexedLabel {
    private int index;
    private String label;

    public IndexedLabel(int index, String label) {
        this.index = index;
        this.label = label;
    }

    public int getIndex() {
        return index;
    }

    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode("", ""), index);
            object.put(StringDecoder.decode("", ""), label);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    public String getLabel() {
        return label;
    }

    /**
     * optInt and optString fall back to 0 and "" for missing keys; a null object leaves index 0
     * and label null.
     */
    public IndexedLabel(JSONObject object) {
        if (object != null) {
            this.index = object.optInt(StringDecoder.decode("", ""));
            this.label = object.optString(StringDecoder.decode("", ""));
        }
    }
}
