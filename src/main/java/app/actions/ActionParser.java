/*
 * Turns the cached action JSON into a map from action id to ActionInfo, through one shared
 * instance.
 */
package app.actions;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import app.model.ActionInfo;

/**
 * Parses the cached action list (a JSON array of objects with "id", "name" and "unit") into a
 * map keyed by action id.
 */
public final class ActionParser {
    public static final ActionParser INSTANCE = new ActionParser();

    private ActionParser() {
    }

    public Map<Integer, ActionInfo> parseActions(Context context, String json) {
        Map<Integer, ActionInfo> actions = new HashMap<>();
        // Null or empty input gives an empty map, not an error.
        if (TextUtils.isEmpty(json)) {
            return actions;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                ActionInfo info = new ActionInfo();
                // getInt throws when "id" is missing or not a number. The catch below then ends
                // the loop, but entries added before that stay in the map.
                info.id = object.getInt("id");
                info.name = object.optString("name", "");
                info.unit = object.optString("unit", "");
                // A repeated id replaces the earlier entry, so the last object with that id wins.
                actions.put(info.id, info);
            }
        } catch (Exception e) {
            // Bad JSON is logged and swallowed: the caller gets whatever was parsed up to that
            // point.
            e.printStackTrace();
        }
        return actions;
    }
}
