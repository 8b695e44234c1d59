package util;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.Map;

/** The user's saved settings and records, as one JSON text for the Drive backup. */
public final class WorkoutUtils {

    private WorkoutUtils() {
    }

    /**
     * Every preferences file of the app, {"file": {"key": value}}; sets of strings become arrays.
     * Returns "{}" when nothing can be read.
     */
    public static String exportJson(Context context) {
        JSONObject root = new JSONObject();
        if (context == null) return root.toString();
        File dir = new File(context.getApplicationInfo().dataDir, "shared_prefs");
        String[] files = dir.list();
        if (files == null) return root.toString();
        try {
            for (String file : files) {
                if (!file.endsWith(".xml")) continue;
                String name = file.substring(0, file.length() - 4);
                SharedPreferences prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
                JSONObject values = new JSONObject();
                for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
                    Object value = entry.getValue();
                    values.put(entry.getKey(), value instanceof java.util.Set
                            ? new org.json.JSONArray((java.util.Set<?>) value) : value);
                }
                root.put(name, values);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return root.toString();
    }
}
