/*
 * Stores workout session records in a SQLite table opened through DatabaseHelper and reads them
 * back as SessionStats objects. Every method opens its own helper and database and closes the
 * cursor, database and helper before it returns, so no connection is held between calls. Reads
 * follow one pattern: each row is mapped column by column, heart rate, level and distance are
 * pulled out of one JSON text column, and the row is kept only if isValidRecord accepts it.
 * loadRecords and loadHistory then also filter by a plan set chosen through a user preference.
 * loadHistory places weekly ScoreRecord headers, filled by loadSummary, before the sessions of
 * each week, while toJson and importRecords move records to and from a JSONArray.
 */
package app.rates;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cylalor.thirtydaylib.data.DatabaseHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.workout2.AppLog;
import app.workout2.EventLogger;
import app.workout2.UserPrefs;

import app.training.BaseEntry;
import app.training.ScoreRecord;
import app.training.SessionStats;

import app.plans.PlanConfig;
import im.StringDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HistoryDao {

    /**
     * Writes one record. If getType() is not -1, that value is appended to the where text and the
     * matching row is updated; otherwise a new row is inserted. The result is true unless an
     * exception occurs or insert reports -1. An update that matches no row returns 0, which still
     * counts as success.
     */
    public static boolean saveRecord(Context context, SessionStats record) {
        // Starting at -1 means any exception thrown before the write leaves the method returning
        // false.
        long count = -1;
        SQLiteDatabase db = null;
        SQLiteOpenHelper helper = null;
        try {
            helper = new DatabaseHelper(context);
            db = helper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(StringDecoder.decode("", ""), Long.valueOf(record.getStartTime()));
            values.put(StringDecoder.decode("", ""), Long.valueOf(record.getElapsedTime()));
            values.put(StringDecoder.decode("", ""), Integer.valueOf(record.getTypeCode()));
            values.put(StringDecoder.decode("", ""), Integer.valueOf(record.getSource()));
            values.put(StringDecoder.decode("", ""), Integer.valueOf(record.getCategory()));
            values.put(StringDecoder.decode("", ""), Long.valueOf(record.getTotalSteps()));
            values.put(StringDecoder.decode("", ""), Integer.valueOf(record.getUnit()));
            values.put(StringDecoder.decode("", ""), Integer.valueOf(record.getLaps()));
            values.put(StringDecoder.decode("", ""), record.getRawValue());
            // Heart rate, level and distance share one JSON string column. The readers take them
            // back out with parseIntField, parseIntOrZero and parseDoubleField.
            values.put(StringDecoder.decode("", ""), buildJson(record.getHeartRate(), record.getLevel(), record.getDistance(context)));
            values.put(StringDecoder.decode("", ""), record.getNote());
            // importRecords forces the type to -1, so every imported entry takes the insert
            // branch.
            if (record.getType() != -1) {
                count = db.update(StringDecoder.decode("", ""), values, StringDecoder.decode("", "") + record.getType(), null);
            } else {
                count = db.insert(StringDecoder.decode("", ""), null, values);
            }
        } catch (Exception e) {
            // The error is logged and swallowed, so the caller sees only the false return value.
            EventLogger.logError(context, StringDecoder.decode("", ""), e, false);
            e.printStackTrace();
        } finally {
            // Both are null-checked because the helper constructor or the open call may have
            // thrown before the variable was assigned.
            if (db != null) {
                db.close();
            }
            if (helper != null) {
                helper.close();
            }
        }
        return count != -1;
    }

    /**
     * A null where clause makes delete remove every row of the table. A failure is logged and not
     * rethrown, so the caller cannot tell whether the rows are gone.
     */
    public static void deleteAll(Context context) {
        SQLiteDatabase db = null;
        SQLiteOpenHelper helper = null;
        try {
            helper = new DatabaseHelper(context);
            db = helper.getReadableDatabase();
            db.delete(StringDecoder.decode("", ""), null, null);
        } catch (Exception e) {
            EventLogger.logError(context, StringDecoder.decode("", ""), e, false);
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
            if (helper != null) {
                helper.close();
            }
        }
    }

    /**
     * Reads all rows in one of two orders, drops rows that fail isValidRecord, then keeps only
     * body-type records or records whose pro plan id is in the active plan set. As a side effect,
     * the number of kept records is written to a user preference. If an exception occurs, the list
     * is returned in whatever state it had reached.
     */
    public static List<SessionStats> loadRecords(Context context, boolean asc) {
        List<SessionStats> records = new ArrayList();
        List<SessionStats> records2 = new ArrayList();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        SQLiteOpenHelper helper = null;
        try {
            String str;
            String key;
            helper = new DatabaseHelper(context);
            db = helper.getReadableDatabase();
            String str2 = StringDecoder.decode("", "");
            // The flag only selects which decode arguments form the order-by text passed to query.
            // loadLatestRecord passes false and takes element 0 of the result.
            if (asc) {
                str = "";
                key = "";
            } else {
                str = "";
                key = "";
            }
            cursor = db.query(str2, null, null, null, null, null, StringDecoder.decode(str, key));
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // Each column index is looked up by name again on every row.
                    int id = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    int uid = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    long startTime = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    long startStartTime = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    long elapsedTime = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    int category = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    int typeCode = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    int unit = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    int laps = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    int totalSteps = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    String rawValue = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    String jsonStr = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    int heartRate = parseIntField(jsonStr);
                    int level = parseIntOrZero(jsonStr);
                    // The constructor takes startStartTime before elapsedTime and startTime after
                    // it, which is not the order the columns were read in. Distance comes from
                    // parseDoubleField and is -1.0 when the JSON lacks it.
                    SessionStats record = new SessionStats(id, uid, startStartTime, elapsedTime, startTime, category, typeCode, unit, heartRate, level, laps, totalSteps, rawValue, parseDoubleField(jsonStr));
                    // Validation uses typeCode together with the heart rate and level decoded from
                    // the JSON column.
                    if (isValidRecord(typeCode, heartRate, level)) {
                        records.add(record);
                    }
                }
            }
            // The default plan set is used unless a boolean preference, read with a default of
            // false, is set. The chosen ids are copied into a HashSet so each record's check is a
            // set lookup.
            int[] planIds = PlanConfig.DEFAULT_PLAN_IDS;
            if (UserPrefs.getBoolean2(context, StringDecoder.decode("", ""), false)) {
                planIds = PlanConfig.ALTERNATE_PLAN_IDS;
            }
            Set<Integer> set = new HashSet();
            for (int v : planIds) {
                set.add(Integer.valueOf(v));
            }
            // A record whose source is not a body type survives only if toProPlanId of its source
            // is in the set. Under the default set, a source that maps to an id found only in the
            // alternate set is dropped.
            for (SessionStats record2 : records) {
                if (WorkoutPlanUtils.isBodyType(record2.getSource())) {
                    records2.add(record2);
                } else if (set.contains(Integer.valueOf(WorkoutPlanUtils.toProPlanId(record2.getSource())))) {
                    records2.add(record2);
                }
            }
            // Every call overwrites this stored count, including calls made through
            // loadLatestRecord.
            UserPrefs.putInt2(context, StringDecoder.decode("", ""), records2.size());
        } catch (Exception e) {
            // A failure is reported to the event logger, the app log and Crashlytics, then
            // swallowed.
            EventLogger.logError(context, StringDecoder.decode("", ""), e, false);
            e.printStackTrace();
            AppLog.logError(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            FirebaseCrashlytics.getInstance().recordException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
            if (helper != null) {
                helper.close();
            }
        }
        return records2;
    }

    /**
     * Embeds startTime and duration as literal numbers in the where text, between decoded
     * fragments. Rows are checked with isValidRecord but, unlike loadRecords, get no plan
     * filtering and no count is stored.
     */
    public static List<SessionStats> loadRecordsBetween(Context context, long startTime, long duration) {
        List<SessionStats> records = new ArrayList();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        SQLiteOpenHelper helper = null;
        try {
            int typeCode;
            int heartRate;
            helper = new DatabaseHelper(context);
            db = helper.getReadableDatabase();
            cursor = db.query(StringDecoder.decode("", ""), null, StringDecoder.decode("", "") + startTime + StringDecoder.decode("", "") + StringDecoder.decode("", "") + StringDecoder.decode("", "") + duration, null, null, null, StringDecoder.decode("", ""));
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    int id = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    int uid = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    long startTime2 = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    long startStartTime = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    long elapsedTime = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    int category = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    typeCode = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    int unit = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    int laps = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    int steps = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    String rawValue = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    String jsonStr = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    heartRate = parseIntField(jsonStr);
                    int level = parseIntOrZero(jsonStr);
                    SessionStats record = new SessionStats(id, uid, startStartTime, elapsedTime, startTime2, category, typeCode, unit, heartRate, level, laps, steps, rawValue, parseDoubleField(jsonStr));
                    if (isValidRecord(typeCode, heartRate, level)) {
                        records.add(record);
                    }
                }
            }
            // Resources are closed on the success path and again in each catch branch instead of
            // in a finally block. If this block is changed, every path must still close all three.
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
            if (helper != null) {
                helper.close();
            }
        } catch (Exception e) {
            EventLogger.logError(context, StringDecoder.decode("", ""), e, false);
            e.printStackTrace();
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
            if (helper != null) {
                helper.close();
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
            if (helper != null) {
                helper.close();
            }
            throw th;
        }
        return records;
    }

    /**
     * Callers pass typeCode, heart rate and level as type, id and subId. Any type other than 0 or
     * 1 is accepted. Type 1 is accepted when id is 0 or 1, or when id is 2 and subId is between 3
     * and 10. Type 0 is accepted only for the eight listed ids. For example, (1, 2, 5) passes, (1,
     * 2, 11) fails, (0, 1010, 0) passes and (0, 1001, 0) fails.
     */
    private static boolean isValidRecord(int type, int id, int subId) {
        if (type != 0) {
            if (type != 1 || id == 0 || id == 1) {
                return true;
            }
            if (id == 2 && (subId == 3 || subId == 4 || subId == 5 || subId == 6 || subId == 7 || subId == 8 || subId == 9 || subId == 10)) {
                return true;
            }
        } else if (id == 1000 || id == 1010 || id == 1200 || id == 1210 || id == 1400 || id == 1410 || id == 1600 || id == 1610) {
            return true;
        }
        return false;
    }

    /**
     * Returns -1.0 for null input, malformed JSON or a missing key. Only the key's presence is
     * checked, so a non-numeric value makes getDouble throw, which also ends in -1.0.
     */
    private static double parseDoubleField(String source) {
        if (source != null) {
            try {
                JSONObject rootObj = new JSONObject(source);
                if (rootObj.has(StringDecoder.decode("", ""))) {
                    return rootObj.getDouble(StringDecoder.decode("", ""));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return -1.0d;
    }

    /**
     * Returns 0 for null or empty text, malformed JSON or a missing key, because getInt throws
     * when the key is absent. A stored 0 and a failure therefore look the same to callers.
     */
    private static int parseIntField(String source) {
        try {
            if (!TextUtils.isEmpty(source)) {
                return new JSONObject(source).getInt(StringDecoder.decode("", ""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Only null is checked up front. An empty string reaches the JSONObject constructor, throws,
     * and returns 0 from the catch, so the result matches parseIntField.
     */
    private static int parseIntOrZero(String source) {
        if (source != null) {
            try {
                return new JSONObject(source).getInt(StringDecoder.decode("", ""));
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }
        return 0;
    }

    /**
     * Builds the three-key JSON text that saveRecord stores. If put throws, for example on a NaN
     * or infinite distance, the exception is swallowed and the keys already added are still
     * returned.
     */
    private static String buildJson(int heartRate, int level, double distance) {
        JSONObject rate = new JSONObject();
        try {
            rate.put(StringDecoder.decode("", ""), heartRate);
            rate.put(StringDecoder.decode("", ""), level);
            rate.put(StringDecoder.decode("", ""), distance);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return rate.toString();
    }

    /**
     * Builds a display list that mixes weekly ScoreRecord headers (count 1) with SessionStats rows
     * (count 2). A new header is started whenever a row's elapsedTime falls outside the current
     * header's range, so one header per week depends on that week's rows arriving one after
     * another in the query order. Plan filtering then drops sessions but always keeps headers.
     */
    public static List<BaseEntry> loadHistory(Context context) {
        List<BaseEntry> records = new ArrayList();
        List<BaseEntry> total = new ArrayList();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        SQLiteOpenHelper helper = null;
        ScoreRecord oldSummary = null;
        try {
            helper = new DatabaseHelper(context);
            db = helper.getReadableDatabase();
            cursor = db.query(StringDecoder.decode("", ""), null, null, null, null, null, StringDecoder.decode("", ""));
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    int rate = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    int uid = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    long startTime = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    long startStartTime = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    long elapsedTime = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    int category = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    int code = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    int unit = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    int laps = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    int step = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    String note = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    String jsonStr = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    int heartRate = parseIntField(jsonStr);
                    int level = parseIntOrZero(jsonStr);
                    BaseEntry r = new SessionStats(rate, uid, startStartTime, elapsedTime, startTime, category, code, unit, heartRate, level, laps, step, note, parseDoubleField(jsonStr));
                    if (isValidRecord(code, heartRate, level)) {
                        // The count tag of 2 marks this entry as a session. The filtering pass
                        // uses it to tell sessions from headers and to cast the entry back to
                        // SessionStats.
                        r.setCount(2);
                        // Week bounds around the record's time: first day 00:00:00.000 to last day 23:59:59.999
                        Calendar cd = Calendar.getInstance();
                        // The week is taken from elapsedTime, not startTime. Field 5 is
                        // DAY_OF_MONTH, 7 is DAY_OF_WEEK, and 11 to 14 are hour, minute, second
                        // and millisecond.
                        cd.setTimeInMillis(elapsedTime);
                        // Adding 1 minus DAY_OF_WEEK moves back to day 1 of the week, which is
                        // Sunday in Calendar numbering. A Wednesday has value 4, so the date moves
                        // back 3 days.
                        cd.add(5, 1 - cd.get(7));
                        cd.set(11, 0);
                        cd.set(12, 0);
                        cd.set(13, 0);
                        cd.set(14, 0);
                        long start = cd.getTimeInMillis();
                        // After the first move DAY_OF_WEEK is 1, so this adds 6 days and lands on
                        // Saturday.
                        cd.add(5, 7 - cd.get(7));
                        cd.set(11, 23);
                        cd.set(12, 59);
                        cd.set(13, 59);
                        cd.set(14, 999);
                        long end = cd.getTimeInMillis();
                        // A header is reused while consecutive rows stay inside its range. A row
                        // from another week starts a new header, even for a week that appeared
                        // earlier.
                        if (oldSummary == null || !oldSummary.isInRange(elapsedTime)) {
                            oldSummary = new ScoreRecord(start, end);
                            // loadSummary opens its own helper and database while this cursor is
                            // still open, so each new week costs one extra database open.
                            ScoreRecord summary = loadSummary(context, start, end);
                            oldSummary.setCount(1);
                            // loadSummary always returns an object, an empty ScoreRecord when its
                            // query fails, and the header copies its score and rank from it.
                            if (summary != null) {
                                oldSummary.setScore(summary.getScore());
                                oldSummary.setStreak(summary.getRank());
                            }
                            records.add(oldSummary);
                        }
                        records.add(r);
                    }
                }
            }
            int[] planIds = PlanConfig.DEFAULT_PLAN_IDS;
            if (UserPrefs.getBoolean2(context, StringDecoder.decode("", ""), false)) {
                planIds = PlanConfig.ALTERNATE_PLAN_IDS;
            }
            Set<Integer> set = new HashSet();
            for (int v : planIds) {
                set.add(Integer.valueOf(v));
            }
            for (BaseEntry r2 : records) {
                if (r2.getCount() == 2) {
                    SessionStats record = (SessionStats) r2;
                    if (WorkoutPlanUtils.isBodyType(record.getSource())) {
                        total.add(record);
                    } else if (set.contains(Integer.valueOf(WorkoutPlanUtils.toProPlanId(record.getSource())))) {
                        total.add(record);
                    }
                } else {
                    total.add(r2);
                }
            }
            // Every kept session comes after its header, so a list of exactly one entry can only
            // be a lone header whose sessions were all filtered out. That list is emptied. Headers
            // with no remaining sessions are otherwise left in place.
            if (total.size() == 1) {
                total.clear();
            }
        } catch (Exception e) {
            // On failure, total may be empty or only partly built when it is returned.
            EventLogger.logError(context, StringDecoder.decode("", ""), e, false);
            e.printStackTrace();
            AppLog.logError(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            FirebaseCrashlytics.getInstance().recordException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
            if (helper != null) {
                helper.close();
            }
        }
        return total;
    }

    /**
     * Always returns a new ScoreRecord. The streak is first set to the row count, then overwritten
     * from the first row if there is one, and the score is also taken from that row. When no rows
     * match, the streak stays 0. Start and end are placed into the SQL text as literal numbers.
     */
    public static ScoreRecord loadSummary(Context context, long start, long end) {
        SQLiteDatabase db = null;
        Cursor cursor2 = null;
        SQLiteOpenHelper helper = null;
        ScoreRecord record = new ScoreRecord();
        try {
            helper = new DatabaseHelper(context);
            db = helper.getReadableDatabase();
            cursor2 = db.query(StringDecoder.decode("", ""), null, null, null, null, null, StringDecoder.decode("", ""));
            cursor2.close();
            cursor2 = db.rawQuery(StringDecoder.decode("", "") + start + StringDecoder.decode("", "") + StringDecoder.decode("", "") + StringDecoder.decode("", "") + end, null);
            record.setStreak(cursor2.getCount());
            if (cursor2.getCount() != 0) {
                cursor2.moveToFirst();
                int endTime = cursor2.getInt(cursor2.getColumnIndex(StringDecoder.decode("", "")));
                int score = cursor2.getInt(cursor2.getColumnIndex(StringDecoder.decode("", "")));
                record.setStreak(endTime);
                record.setScore(score);
            }
        } catch (Exception e) {
            // A failure is logged, and the record is returned with whatever fields had been set
            // before the exception.
            EventLogger.logError(context, StringDecoder.decode("", ""), e, false);
            e.printStackTrace();
        } finally {
            if (cursor2 != null) {
                cursor2.close();
            }
            if (db != null) {
                db.close();
            }
            if (helper != null) {
                helper.close();
            }
        }
        return record;
    }

    /**
     * Relies on loadRecords with the false flag, so it also applies plan filtering and rewrites
     * the stored count. An empty result gives a new default SessionStats instead of null.
     */
    public static SessionStats loadLatestRecord(Context context) {
        List<SessionStats> historyTmp = loadRecords(context, false);
        return (historyTmp == null || historyTmp.size() <= 0) ? new SessionStats() : historyTmp.get(0);
    }

    /**
     * Reads every row without ordering, keeps rows that pass isValidRecord, and serializes them.
     * Unlike loadRecords, no plan filtering is applied. Database errors are logged, and the rows
     * read before the error are still exported.
     */
    public static JSONArray toJson(Context context) {
        List<SessionStats> records = new ArrayList();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        SQLiteOpenHelper helper = null;
        try {
            helper = new DatabaseHelper(context);
            db = helper.getReadableDatabase();
            cursor = db.query(StringDecoder.decode("", ""), null, null, null, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    int id = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    int userId = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    long startTime = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    long startStartTime = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    long elapsedTime = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    int cate = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    int type = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    int unit = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    int laps = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    int step = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    String rawValue = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    String extra = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    String note = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    String jsonStr = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    int heartRate = parseIntField(jsonStr);
                    int level = parseIntOrZero(jsonStr);
                    SessionStats r = new SessionStats(id, userId, startStartTime, elapsedTime, startTime, cate, type, unit, heartRate, level, laps, step, rawValue, parseDoubleField(jsonStr));
                    if (isValidRecord(type, heartRate, level)) {
                        // Extra and note are not constructor arguments, so the setters attach them
                        // here and the exported JSON carries them.
                        r.setRawValue(rawValue);
                        r.setExtra(extra);
                        r.setNote(note);
                        records.add(r);
                    }
                }
            }
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
            if (helper != null) {
                helper.close();
            }
        } catch (Exception e) {
            EventLogger.logError(context, StringDecoder.decode("", ""), e, false);
            e.printStackTrace();
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
            if (helper != null) {
                helper.close();
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
            if (helper != null) {
                helper.close();
            }
            throw th;
        }
        JSONArray array = new JSONArray();
        for (SessionStats record : records) {
            // Entries whose toJson returns null are left out of the array.
            if (!(record == null || record.toJson() == null)) {
                array.put(record.toJson());
            }
        }
        return array;
    }

    /**
     * Each element is read into a new SessionStats and saved as a new row. Importing the same
     * array twice therefore creates duplicate rows.
     */
    public static void importRecords(Context context, JSONArray jsonArray) {
        if (jsonArray != null) {
            try {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    SessionStats record = new SessionStats();
                    record.fromJson(obj);
                    // Forcing -1 sends saveRecord down its insert branch whatever id the JSON
                    // held. The boolean result of saveRecord is ignored.
                    record.setType(-1);
                    saveRecord(context, record);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
