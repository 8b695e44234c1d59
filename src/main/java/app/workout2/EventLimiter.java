/*
 * Keeps a small state for each record (0, 1 or 2) and the time it was written, in one JSON object
 * stored in shared preferences, with a static copy held in memory after first use. Each record is
 * keyed by event ID, layout ID, mode and element order joined into one string. markOnce and
 * markRetry read the state through getCount and report an event through CodeLabels when they move
 * into a marked state. They then write the new state with saveRecord, which rewrites the whole
 * JSON string. merge takes in records from elsewhere by comparing write times, and clear drops
 * both the memory copy and the stored data.
 */
package app.workout2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import im.StringDecoder;

/**
 * Keeps a stored state for each event record (event, layout, mode and element order)
 * as JSON in shared preferences.
 */

public class EventLimiter {
    /**
     * Preference key under which the whole record map is stored as one JSON string.
     */
    private static final String prefKey = StringDecoder.decode("", "");
    /**
     * Field in each record that holds its write time in milliseconds; merge compares it to choose
     * the newer record.
     */
    private static final String timeField = StringDecoder.decode("", "");
    /**
     * In-memory copy of the stored map, loaded once by getCache and shared by all callers; every
     * write changes this object first and then writes the whole of it back.
     */
    private static JSONObject cache;
    /**
     * Replaces the record for the key with a new one holding the current time and the given state,
     * then writes the full map back. Because the time is renewed on every save, a later merge
     * keeps this record over any incoming one stamped earlier.
     */
    private static void saveRecord(Context context, long eventID, int layoutId, int type, int eventLayoutOrder, int count){
        String key=recordKey(eventID,layoutId,type,eventLayoutOrder);
        JSONObject val=getCache(context);
        try {
            JSONObject record=new JSONObject();
            record.put(timeField,System.currentTimeMillis());
            record.put(StringDecoder.decode("", ""),count);
            val.put(key,record);
            putPref(context,prefKey,val.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears all stored records.
     */
    public static void clear(Context context) {
        // The cache must be dropped along with the stored data, or the next getCache would keep
        // returning the old records.
        cache = null;
        prefs(context).edit().clear().apply();
    }

    /**
     * Reports the event and stores state 2 when the stored state is 0 or 1;
     * a stored state of 2 is reset to 0.
     */
    public static void markOnce(Context context, long eventID, int layoutID, int type, int order) {
        // markOnce and markRetry read and write the same record, so each sees the other's state; a
        // state outside 0 to 2 matches no case, and nothing is reported or saved. For a new
        // record, the first call reports and stores 2, the second stores 0, and the third reports
        // again.
        int val = getCount(context, eventID, layoutID, type, order);
        switch (val) {
            case 0:
            case 1:
                CodeLabels.logAndNotify(context,
                        StringDecoder.decode("", ""),
                        recordKey(eventID, layoutID, type, order));
                saveRecord(context,eventID,layoutID,type,order,2);
                break;
            case 2:
                saveRecord(context,eventID,layoutID,type,order,0);
                break;
        }
    }

    /**
     * Reports the event and stores state 1 when the stored state is 0 or 2;
     * a stored state of 1 is reset to 0.
     */
    public static void markRetry(Context context, long eventID, int layoutID, int type, int order) {
        // Trace for a new record: the first call reports and stores 1, and a second call stores 0;
        // if markOnce had stored 2, this call reports and stores 1. Unlike markOnce, the report
        // label comes from recordKeyWithName, so a known event appears by its name rather than its
        // number.
        int val = getCount(context, eventID, layoutID, type, order);
        switch (val) {
            case 0:
                CodeLabels.logAndNotify(context,
                        StringDecoder.decode("", ""),
                        recordKeyWithName(context, eventID, layoutID, type, order));
                saveRecord(context,eventID,layoutID,type,order,1);
                break;
            case 1:
                saveRecord(context,eventID,layoutID,type,order,0);
                break;
            case 2:
                CodeLabels.logAndNotify(context,
                        StringDecoder.decode("", ""),
                        recordKeyWithName(context, eventID, layoutID, type, order));
                saveRecord(context,eventID,layoutID,type,order,1);
                break;
        }
    }

    private static String loadJson(Context context){
        return getPref(context,prefKey,"");
    }

    /**
     * Maps an event ID to the label used in reports: several pairs of IDs share one label, two IDs
     * choose between two labels depending on MaleImageUtil.isMaleImageReady, and any other ID
     * falls back to its decimal text.
     */
    private static String eventName(Context context, long eventID) {
        if (eventID == 21000L || eventID == 21100L) {
            return StringDecoder.decode("", "");
        }
        if (eventID == 21010L || eventID == 21110L) {
            return StringDecoder.decode("", "");
        }
        if (eventID == 21200L || eventID == 21300L) {
            return StringDecoder.decode("", "");
        }
        if (eventID == 21210L || eventID == 21310L) {
            return StringDecoder.decode("", "");
        }
        if (eventID == 21400L || eventID == 21500L) {
            return StringDecoder.decode("", "");
        }
        if (eventID == 21410L || eventID == 21510L) {
            return StringDecoder.decode("", "");
        }
        if (eventID == 21600L || eventID == 21700L) {
            return StringDecoder.decode("", "");
        }
        if (eventID == 21610L || eventID == 21710L) {
            return StringDecoder.decode("", "");
        }
        if (eventID == 343L) {
            return MaleImageUtil.isMaleImageReady(context) ? StringDecoder.decode("", "") : StringDecoder.decode("", "");
        }
        if (eventID == 342L) {
            return MaleImageUtil.isMaleImageReady(context) ? StringDecoder.decode("", "") : StringDecoder.decode("", "");
        }
        if (eventID == 338L) {
            return StringDecoder.decode("", "");
        }
        if (eventID == 339L) {
            return StringDecoder.decode("", "");
        }
        if (eventID == 341L) {
            return StringDecoder.decode("", "");
        }
        if (eventID == 340L) {
            return StringDecoder.decode("", "");
        }
        if (eventID == 1310L) {
            return StringDecoder.decode("", "");
        }
        if (eventID == 1312L) {
            return StringDecoder.decode("", "");
        }
        if (eventID == 1311L) {
            return StringDecoder.decode("", "");
        }
        if (eventID == 1313L) {
            return StringDecoder.decode("", "");
        }
        return String.valueOf(eventID);
    }

    /**
     * Builds the storage key by joining the four values with separators, so two calls share a
     * record only when all four values match. For example, event 5, layout 3, mode 1 and order 0
     * give 5, 3, 1 and 0 in that order, with a separator between each.
     */
    private static String recordKey(long eventID, int layoutID, int mode, int elementOrder){
        StringBuilder stringBuilder=new StringBuilder();
        stringBuilder.append(eventID);
        stringBuilder.append(StringDecoder.decode("", ""));
        stringBuilder.append(layoutID);
        stringBuilder.append(StringDecoder.decode("", ""));
        stringBuilder.append(mode);
        stringBuilder.append(StringDecoder.decode("", ""));
        stringBuilder.append(elementOrder);
        return stringBuilder.toString();
    }
    /**
     * Has the same shape as recordKey but starts with eventName, so its result serves only as a
     * report label and is never used to look up stored state.
     */
    private static String recordKeyWithName(Context context, long eventID, int layoutID, int mode, int elementOrder){
        StringBuilder stringBuilder=new StringBuilder();
        stringBuilder.append(eventName(context, eventID));
        stringBuilder.append(StringDecoder.decode("", ""));
        stringBuilder.append(layoutID);
        stringBuilder.append(StringDecoder.decode("", ""));
        stringBuilder.append(mode);
        stringBuilder.append(StringDecoder.decode("", ""));
        stringBuilder.append(elementOrder);
        return stringBuilder.toString();
    }
    /**
     * Static and synchronized, so all preference access through these helpers locks on the class.
     */
    private static synchronized SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(StringDecoder.decode("", ""), Context.MODE_PRIVATE);
    }
    /**
     * Returns the stored state for the event record, or 0 if there is none.
     */
    public static int getCount(Context context, long eventID, int layoutID, int mode, int elementOrder){
        String key=recordKey(eventID,layoutID,mode,elementOrder);
        JSONObject val=getCache(context);
        if(val.has(key)){
            try {
                // An entry that exists but is not a JSON object makes getJSONObject throw; the
                // exception is printed and 0 is returned, as for a missing record or one with no
                // state field.
                return val.getJSONObject(key).optInt(StringDecoder.decode("", ""), 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }
    /**
     * Loads the map on first use; an empty or unparsable stored string leaves an empty map, and
     * the next write then replaces whatever was stored. After the first load, the stored string is
     * not read again until clear resets the cache.
     */
    public static JSONObject getCache(Context context){
        if(cache==null){
            cache=new JSONObject();
            String json=loadJson(context);
            if(!TextUtils.isEmpty(json)){
                try {
                    cache=new JSONObject(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return cache;
    }
    private static synchronized String getPref(Context context,String key,String def){
        return prefs(context).getString(key,def);
    }
    private static synchronized void putPref(Context context,String key,String value){
        // apply writes in the background, so this call returns before the data reaches storage.
        prefs(context).edit().putString(key,value).apply();
    }
    /**
     * Merges the given records into the stored ones; an existing record is replaced
     * only by one with a newer time value.
     */
    public static void merge(Context context,JSONObject jsonObject){
        // Null input is ignored and nothing is written.
        if(jsonObject==null){return;}
        try {
            JSONObject val=getCache(context);
            Iterator<String> keys=jsonObject.keys();
            while (keys.hasNext()){
                String key=keys.next();
                // A value that is not a JSON object throws here and ends the loop; the write below
                // is then skipped, though the entries already put stay in the in-memory cache.
                JSONObject obj=jsonObject.getJSONObject(key);
                if(val.has(key)){
                    // optLong gives 0 when a record has no time value, so a stamped incoming
                    // record replaces an unstamped one, while equal times keep the existing
                    // record.
                    if(obj.optLong(timeField)>val.getJSONObject(key).optLong(timeField)){
                        val.put(key,obj);
                    }
                }else{
                    val.put(key,obj);
                }
            }
            // The whole map is written once, after the loop, rather than once per key.
            putPref(context,prefKey,val.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
