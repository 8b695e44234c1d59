/*
 * Stores and reads app settings as key/value pairs in one private SharedPreferences file, which
 * getPrefs opens anew on every call. Generic typed getters and putters take a caller's key, while
 * the named helpers fix their own keys and defaults. The motivation selection, a list of maps, is
 * written as a JSON array string by toJsonString and rebuilt by parseHashMapList, which also
 * refreshes the text of type 1 entries from ItemCatalog. Writes use apply(), so they are queued
 * and saved to disk asynchronously.
 */
package app.workout4;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.workout2.ItemCatalog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppPreferences {

    public static String defaultText = "";

    /**
     * Removes every stored key, including the motivation selection, rest data and weights, so each
     * getter returns its default afterwards.
     */
    public static void clearAll(Context context) {
        getPrefs(context).edit().clear().apply();
    }

    public static synchronized boolean getBoolean(Context context, String key, boolean defValue) {
        return getPrefs(context).getBoolean(key, defValue);
    }

    public static synchronized int getInt(Context context, String key, int defValue) {
        return getPrefs(context).getInt(key, defValue);
    }

    public static float getLastInputHeight(Context context) {
        return getPrefs(context).getFloat("last_input_height", 0.0f);
    }

    public static float getLastInputWeight(Context context) {
        // When no weight has been saved, 143.3 is returned, while height and target weight fall
        // back to 0.
        return getPrefs(context).getFloat("last_input_weight", 143.3f);
    }

    /**
     * defValue must be non-null, because it is unboxed before the lookup.
     */
    public static synchronized Long getLong(Context context, String key, Long defValue) {
        return Long.valueOf(getPrefs(context).getLong(key, defValue.longValue()));
    }

    public static List<HashMap<String, Object>> getMotivationSelection(Context context) {
        // An unset key reads as "", which parseHashMapList turns into an empty list.
        return parseHashMapList(context, getString(context, "motivation_selection", ""));
    }

    public static String getRestData(Context context) {
        return getPrefs(context).getString("rest_data", "");
    }

    private static synchronized SharedPreferences getPrefs(Context context) {
        // Mode 0 is Context.MODE_PRIVATE; every accessor goes through this one file name, so all
        // keys share one namespace.
        return context.getSharedPreferences("thirtyDayFit", 0);
    }

    public static synchronized String getString(Context context, String key, String defValue) {
        return getPrefs(context).getString(key, defValue);
    }

    public static float getTargetWeight(Context context) {
        return getPrefs(context).getFloat("target_weight", 0.0f);
    }

    /**
     * Builds one HashMap per JSON object and copies each key with the value org.json gives it
     * (String, Integer, Boolean and so on). If the JSON is malformed, the exception is printed and
     * the entries built before it are returned, so a string that is bad from the start gives an
     * empty list.
     */
    private static List<HashMap<String, Object>> parseHashMapList(Context context, String json) {
        if (json.isEmpty()) {
            return new ArrayList();
        }
        List<HashMap<String, Object>> arrayList = new ArrayList();
        try {
            JSONArray jSONArray = new JSONArray(json);
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                HashMap hashMap = new HashMap();
                Iterator keys = jSONObject.keys();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    hashMap.put(key, jSONObject.get(key));
                }
                arrayList.add(hashMap);
            }
            // Entries of type 1 get their display text resolved from their id.
            for (int index = 0; index < arrayList.size(); index++) {
                HashMap item = (HashMap) arrayList.get(index);
                String id = (String) item.get("id");
                // Every entry must hold an integer "type", since the cast and unboxing run for
                // each entry; "id" is read as a String, and for type 1 any stored "text" is
                // replaced by ItemCatalog's label.
                if (((Integer) item.get("type")).intValue() == 1) {
                    item.put("text", ItemCatalog.INSTANCE.getLabel(context, id));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    /**
     * Only String, Integer and Boolean values are written, and a value of any other type, null
     * included, is left out of its object, so it won't come back on the next read. Example:
     * {id:"a", type:1, w:2.5} is stored as {"id":"a","type":1}.
     */
    private static String toJsonString(List<HashMap<String, Object>> list) {
        JSONArray jSONArray = new JSONArray();
        try {
            for (HashMap<String, Object> hashMap : list) {
                JSONObject jSONObject = new JSONObject();
                for (Map.Entry<String, Object> entry : hashMap.entrySet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    if (value instanceof String) {
                        jSONObject.put(key, (String) value);
                    } else if (value instanceof Integer) {
                        jSONObject.put(key, ((Integer) value).intValue());
                    } else if (value instanceof Boolean) {
                        jSONObject.put(key, ((Boolean) value).booleanValue());
                    }
                }
                jSONArray.put(jSONObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jSONArray.toString();
    }

    public static synchronized void putBoolean(Context context, String key, boolean value) {
        getPrefs(context).edit().putBoolean(key, value).apply();
    }

    public static synchronized void putInt(Context context, String key, int value) {
        getPrefs(context).edit().putInt(key, value).apply();
    }

    public static void putLastInputWeight(Context context, float f) {
        getPrefs(context).edit().putFloat("last_input_weight", f).apply();
    }

    public static synchronized void putLong(Context context, String key, Long value) {
        getPrefs(context).edit().putLong(key, value.longValue()).apply();
    }

    public static void putMotivationSelection(Context context, List<HashMap<String, Object>> list) {
        // Replaces the whole stored list; an empty list is written as "[]", which reads back as an
        // empty list.
        putString(context, "motivation_selection", toJsonString(list));
    }

    public static void putRestData(Context context, String value) {
        getPrefs(context).edit().putString("rest_data", value).apply();
    }

    public static synchronized void putString(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).apply();
    }

    public static void putTargetWeight(Context context, float f) {
        getPrefs(context).edit().putFloat("target_weight", f).apply();
    }
}
