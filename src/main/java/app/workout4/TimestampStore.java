/*
 * Keeps one timestamp per integer id in UserPrefs as a JSON array, and answers whether an id was
 * marked today. contains and markShown reload from storage first, and loading drops entries from
 * other days. markShown then stamps the id and save rewrites the whole array. All callers share
 * one lazily created instance and its map.
 */
package app.workout4;

import android.content.Context;
import android.text.TextUtils;

import im.StringDecoder;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import app.workout2.DateUtils;
import app.workout2.UserPrefs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Per-id timestamps, only records from the current day are kept
public class TimestampStore {
    private static TimestampStore instance;
    private HashMap<Integer, Long> timestamps = new HashMap<Integer, Long>();

    private TimestampStore() {
    }

    public static TimestampStore getInstance() {
        if (instance == null) {
            instance = new TimestampStore();
        }

        return instance;
    }

    private HashMap<Integer, Long> loadRecords(Context context) {
        //get records from pref
        String json = UserPrefs.getString3(context,StringDecoder.decode("",""), "");

        // A missing or empty string skips the reload and leaves the map as it was.
        if (!TextUtils.isEmpty(json)) {
            try {
                // The map is cleared before parsing, so a JSON error part-way through keeps only
                // the records read before it.
                timestamps.clear();

                JSONArray arr = new JSONArray(json);

                Record record = null;
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject jsonObject = arr.getJSONObject(i);
                    record = new Record();
                    record.fromJson(jsonObject);

                    //只取同一天的记录
                    if (DateUtils.isSameDay(new Date(System.currentTimeMillis()), new Date(record.timestamp))) {
                        // A repeated id keeps the last record in array order.
                        timestamps.put(record.id, record.timestamp);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return timestamps;
    }

    public boolean contains(Context context, int id) {
        //reload data from pref
        loadRecords(context);

        return timestamps.containsKey(id);
    }

    public void save(Context context) {
        JSONArray arr = new JSONArray();
        try {
            Record record;
            long timestamp = 0;

            Iterator<Integer> it = timestamps.keySet().iterator();
            int key = 0;
            while (it.hasNext()){
                key = it.next().intValue();
                timestamp = timestamps.get(key);

                record = new Record(key, timestamp);

                arr.put(record.toJson());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        UserPrefs.putString2(context,StringDecoder.decode("",""), arr.toString());
    }

    public void markShown(Context context, int id) {
        loadRecords(context);
        // Loading first prunes other days, so the saved array holds today's entries plus this id.
        // Marking an id again overwrites its time.
        timestamps.put(id, System.currentTimeMillis());

        save(context);
    }

    public class Record {
        public int id;
        public long timestamp;

        public Record() {

        }

        public Record(int id, long timestamp) {
            this.id = id;
            this.timestamp = timestamp;
        }

        public JSONObject toJson() {
            JSONObject obj = new JSONObject();

            try {
                obj.put(StringDecoder.decode("",""), this.timestamp);
                obj.put(StringDecoder.decode("",""), this.id);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return obj;
        }

        public Record fromJson(JSONObject obj) {
            if (obj != null) {
                // Missing keys read back as 0 through optLong and optInt. An id of 0 with an epoch
                // timestamp is then dropped by loadRecords as another day.
                this.timestamp = obj.optLong(StringDecoder.decode("",""));
                this.id = obj.optInt(StringDecoder.decode("",""));

            }

            return this;
        }
    }
}
