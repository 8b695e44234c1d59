/*
 * Keeps a history of timestamped WeightRecord values as a JSON array in a single preference
 * string, read and written through PrefsUtil. load parses that string, keeps records with a
 * positive rate, sorts them by timestamp and stores them in the shared cache, and rateAt and
 * latestRate build their answers from a fresh load. saveEntry and saveEntryFromLast read the raw
 * string again and either append an entry or replace the one on the same calendar day found by
 * isSameDay. They then write the whole array back and empty the cache.
 */
package app.rates;

import android.content.Context;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.workout2.PrefsUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import app.training.WeightRecord;

import im.StringDecoder;

public class RateHistory {
    /**
     * load replaces this with a new list on every call and each successful save clears it, so a
     * reference kept from an earlier load can go empty under its holder.
     */
    public static List<WeightRecord> cache = new ArrayList<>();

    /**
     * Scans the freshly loaded positive-rate records for an exact millisecond match of ts, not a
     * same-day match. When nothing matches, or loading throws, it returns the value from
     * PrefsUtil.getLastInputWeight instead.
     */
    public static double rateAt(Context ctx, long ts) {
        try {
            List<WeightRecord> records = load(ctx);
            for (int i = 0; i < records.size(); i++) {
                WeightRecord r = records.get(i);
                if (r != null && ts == r.timestamp) return r.rate;
            }
        } catch (Exception ignore) { ignore.printStackTrace(); }
        return PrefsUtil.getLastInputWeight(ctx);
    }

    /**
     * Because load sorts by ascending timestamp, the last element is the record with the latest
     * timestamp; with no stored records the result stays 0.
     */
    public static double latestRate(Context ctx) {
        List<WeightRecord> r = load(ctx);
        double last = 0;
        try {
            if (r.size() > 0) {
                last = r.get(r.size() - 1).rate;
            }
        } catch (Exception ignore) { ignore.printStackTrace(); }
        return last;
    }

    /**
     * Synchronized on the class, so two loads cannot interleave their writes to cache. If parsing
     * fails part way, the records parsed before the failure stay in the list, which is still
     * sorted and returned, and an unparsable string gives an empty list.
     */
    public static synchronized List<WeightRecord> load(Context ctx) {
        cache = new ArrayList<>();
        String raw = PrefsUtil.getString(ctx, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        try {
            JSONArray arr = new JSONArray(raw);
            for (int i = 0; i < arr.length(); i++) {
                JSONObject obj = arr.getJSONObject(i);
                long ts = obj.getLong(StringDecoder.decode("", ""));
                double rate = obj.getDouble(StringDecoder.decode("", ""));
                // The third field is optional and reads as 0 when it is absent.
                double secondRate = obj.has(StringDecoder.decode("", ""))
                        ? obj.getDouble(StringDecoder.decode("", ""))
                        : 0;
                // Entries with a zero or negative rate are skipped here, yet the save methods keep
                // them in the stored array.
                if (rate > 0) {
                    cache.add(new WeightRecord(secondRate, rate, ts));
                }
            }
        } catch (Exception ignore) { ignore.printStackTrace(); }
        Collections.sort(cache, new TimestampComparator());
        return cache;
    }

    /**
     * Compares year, month and day of month in the default time zone of Calendar.getInstance. For
     * example, 23:59 and 00:01 of the next day give false even though they are two minutes apart.
     */
    public static boolean isSameDay(long a, long b) {
        Calendar ca = Calendar.getInstance();
        ca.setTimeInMillis(a);
        Calendar cb = Calendar.getInstance();
        cb.setTimeInMillis(b);
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR)
                && ca.get(Calendar.MONTH) == cb.get(Calendar.MONTH)
                && ca.get(Calendar.DAY_OF_MONTH) == cb.get(Calendar.DAY_OF_MONTH);
    }

    public static boolean saveEntry(Context ctx, long ts, double value, double secondRate) {
        // A zero value is refused before storage is read, so the method writes nothing and returns
        // false.
        if (value == 0) return false;
        String raw = PrefsUtil.getString(ctx, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        // Gets one record per array element in stored order, so the existingIndex found in the
        // loop is also a valid index into this list.
        List<WeightRecord> records = new ArrayList<>();
        try {
            JSONArray arr = new JSONArray(raw);
            int existingIndex = -1;
            for (int i = 0; i < arr.length(); i++) {
                JSONObject obj = arr.getJSONObject(i);
                long existingTs = obj.getLong(StringDecoder.decode("", ""));
                double rate = obj.getDouble(StringDecoder.decode("", ""));
                double existingSecondRate = obj.has(StringDecoder.decode("", ""))
                        ? obj.getDouble(StringDecoder.decode("", ""))
                        : 0;
                // The loop keeps going after a match, so with several same-day entries
                // existingIndex ends at the last one and only that entry is replaced.
                if (isSameDay(existingTs, ts)) {
                    existingIndex = i;
                }
                records.add(new WeightRecord(existingSecondRate, rate, existingTs));
            }
            if (existingIndex == -1) {
                JSONObject o = new JSONObject();
                o.put(StringDecoder.decode("", ""), ts);
                o.put(StringDecoder.decode("", ""), value);
                o.put(StringDecoder.decode("", ""), secondRate);
                // This fourth field holds the time of writing, separate from ts, which is the
                // moment the value belongs to.
                o.put(StringDecoder.decode("", ""), System.currentTimeMillis());
                arr.put(o);
            } else {
                // Replace the entry of the same day and rewrite the whole list
                records.remove(existingIndex);
                // The replacement goes to the end of the list rather than to the old position;
                // readers still get date order because load sorts by timestamp.
                records.add(new WeightRecord(secondRate, value, ts));
                arr = new JSONArray();
                for (WeightRecord r : records) {
                    JSONObject o = new JSONObject();
                    o.put(StringDecoder.decode("", ""), r.timestamp);
                    o.put(StringDecoder.decode("", ""), r.rate);
                    o.put(StringDecoder.decode("", ""), r.secondRate);
                    // Every rewritten entry gets a new write time, so a replace also discards the
                    // earlier write times of the untouched entries.
                    o.put(StringDecoder.decode("", ""), System.currentTimeMillis());
                    arr.put(o);
                }
            }
            PrefsUtil.putString(ctx, StringDecoder.decode("", ""), arr.toString());
            if (cache != null) {
                cache.clear();
            }
            return true;
        } catch (Exception e) {
            // Any JSON or parse error lands here and returns false. Since putString is the last
            // step that can run, storage is left as it was.
            e.printStackTrace();
            return false;
        }
    }

    // Like saveEntry, but takes the second rate from the latest stored entry
    public static boolean saveEntryFromLast(Context ctx, long ts, double rate) {
        String raw = PrefsUtil.getString(ctx, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        List<WeightRecord> records = new ArrayList<>();
        try {
            JSONArray arr = new JSONArray(raw);
            int existingIndex = -1;
            for (int i = 0; i < arr.length(); i++) {
                JSONObject obj = arr.getJSONObject(i);
                long existingTs = obj.getLong(StringDecoder.decode("", ""));
                double currentRate = obj.getDouble(StringDecoder.decode("", ""));
                double secondRate = obj.has(StringDecoder.decode("", ""))
                        ? obj.getDouble(StringDecoder.decode("", ""))
                        : 0;
                if (isSameDay(existingTs, ts)) {
                    existingIndex = i;
                }
                records.add(new WeightRecord(secondRate, currentRate, existingTs));
            }
            // The second rate is copied from the last element in stored array order, which need
            // not be the latest timestamp after a replace has moved an entry to the end. It is
            // used both for a new entry and for a same-day replacement, and it is 0 when the
            // history is empty. Unlike saveEntry, this method does not refuse a rate of 0.
            double secondRate = records.size() > 0 ? records.get(records.size() - 1).secondRate : 0;
            if (existingIndex == -1) {
                JSONObject o = new JSONObject();
                o.put(StringDecoder.decode("", ""), ts);
                o.put(StringDecoder.decode("", ""), rate);
                o.put(StringDecoder.decode("", ""), secondRate);
                o.put(StringDecoder.decode("", ""), System.currentTimeMillis());
                arr.put(o);
            } else {
                records.remove(existingIndex);
                records.add(new WeightRecord(secondRate, rate, ts));
                arr = new JSONArray();
                for (WeightRecord r : records) {
                    JSONObject o = new JSONObject();
                    o.put(StringDecoder.decode("", ""), r.timestamp);
                    o.put(StringDecoder.decode("", ""), r.rate);
                    o.put(StringDecoder.decode("", ""), r.secondRate);
                    o.put(StringDecoder.decode("", ""), System.currentTimeMillis());
                    arr.put(o);
                }
            }
            PrefsUtil.putString(ctx, StringDecoder.decode("", ""), arr.toString());
            if (cache != null) cache.clear();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Sorts by ascending timestamp: for 100 and 200 it returns -1, so 100 comes first. Equal
     * timestamps give 1, and a null on either side gives 0.
     */
    static class TimestampComparator implements Comparator<WeightRecord> {
        @Override
        public int compare(WeightRecord o1, WeightRecord o2) {
            if (o1 == null || o2 == null) return 0;
            return (o1.timestamp >= o2.timestamp) ? 1 : -1;
        }
    }
}
