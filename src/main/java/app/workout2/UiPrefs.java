/*
 * Static helpers for a 30-day workout app: time and label formatting, text and status-bar styling,
 * and per-user settings stored through UserPrefs. Per-day exercise progress is kept as a JSON
 * array of level/day/zone/progress records and held in memory as a map keyed "level-day-zone".
 * That map is cached in AppConfig.getInstance().progressMap. loadProgressMap fills the cache when
 * it is empty, and saveExerciseProgress writes the JSON and then clears the cache so the next read
 * re-parses it. Day-progress keys built by buildDayKey tie the saved "last day" to a plan, level
 * and zone. The file also loads plain assets, decrypted assets and decoded bitmaps, logging
 * failures through EventLogger and AdLogger.
 */
package app.workout2;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.avo.module.WorkoutData;
import com.cylalor.thirtydaylib.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.rates.AppConfig;
import app.rates.WorkoutPlanUtils;
import app.training.Counters;
import config.CalorieConfig;
import language.LocaleManager;
import analytics.Analytics;
import ads.AdLogger;
import stream.ProtectedStream;
import repository.ActionRepository;

public class UiPrefs {

    /**
     * The first field is totalSeconds / 60 and the second is the remainder. For 125, the result is
     * "02:05" when hasHour is true; otherwise the first field is unpadded, giving "2:05".
     */
    public static String formatTime(
        Locale locale, int totalSeconds, boolean hasHour) {

        String str = "%02d:%02d";
        if (!hasHour) {
            str = "%s:%02d";
        }

        int hour = totalSeconds / 60;
        int minute = totalSeconds % 60;
        return String.format(locale, str, hour, minute);
    }

    /**
     * Does nothing for a null view or an empty color array.
     */
    public static void applyGradientText(final TextView textView,final int[] colors) {
        if (textView == null){
            return;
        }

        if (colors==null || colors.length == 0){
            return;
        }

        // Posted so the shader is built after layout, when getWidth() gives the measured width
        // that the gradient spans.
        textView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // The first color is set as a plain text color before the shader is applied to
                    // the paint.
                    textView.setTextColor(colors[0]);
                    Shader shader = new LinearGradient(0, 0, textView.getWidth(), 0,
                            colors, null, Shader.TileMode.CLAMP);
                    textView.getPaint().setShader(shader);
                    textView.postInvalidate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Hours appear only when nonzero and are not padded. For example, 3,725,000 ms becomes 3725 s,
     * which is 1 hour with 125 s left, giving "1:02:05". 59,000 ms gives "00:59".
     */
    public static String formatElapsedTime(long millis) {

        long elapsedSeconds = millis / 1000;
        long hours = elapsedSeconds/3600;
        StringBuilder builder = new StringBuilder();
        if (hours>0) {
            builder.append(hours).append(":");
            elapsedSeconds = elapsedSeconds % 3600;
        }
        long minute = elapsedSeconds /60;
        long second = elapsedSeconds %60;
        builder.append(String.format(Locale.ENGLISH, "%02d:%02d", minute, second));
        return builder.toString();
    }

    /**
     * TextUtils.isEmpty also accepts null, so a null text clears the view instead of being passed
     * to setText.
     */
    public static void setTextOrEmpty(TextView textView, String text) {

        if (TextUtils.isEmpty(text)) {
            textView.setText("");
        } else {
            textView.setText(text);
        }
    }


    /**
     * Builds "minutes, level" or "minutes, N exercises", dropping any part that is zero or empty;
     * returns "" for null data.
     */
    public static String getWorkoutSummary(Context context, WorkoutData workoutData) {

        if (workoutData == null) {
            return "";
        }

        int times = workoutData.getTimes();
        int min = 0;
        if (times>0) {
            // getTimes() is divided by 60 and rounded half-up, so 90 becomes 2 and 29 becomes 0. A
            // zero result leaves the minutes part out.
            min = new BigDecimal(
                    ((float)workoutData.getTimes()) / 60.0f)
                    .setScale(0, RoundingMode.HALF_UP).intValue();
        }
        int exercises = 0;
        if (workoutData.getSportsDataList()!=null){
            try {
                // The day value indexes the sports list. An index out of range is caught and
                // leaves the exercise count at 0.
                exercises = workoutData.getSportsDataList().get(workoutData.getDay());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        StringBuilder builder = new StringBuilder();
        if (min>0) {
            builder.append(context.getString(R.string.x_mins, "" + min));
        }

        // A non-empty level string takes priority, so the exercise count is shown only when there
        // is no level string.
        if (!TextUtils.isEmpty(workoutData.getLevelString())){
            if (!TextUtils.isEmpty(builder.toString())){
                builder.append(", ");
            }
            builder.append(workoutData.getLevelString());
        } else if (exercises>0){
            if (!TextUtils.isEmpty(builder.toString())) {
                builder.append(", ");
            }
            builder.append(exercises).append(" ").append(context.getString(R.string.rp_exercises));
        }
        return builder.toString();
    }

    /**
     * Returns the first day from the saved "last day" onward whose stored progress is below 100.
     * If it never finds such a day, the result is 0; with no saved day (-1) it is also 0.
     */
    public static int findNextIncompleteDay(Context context,int level,int zone) {

        HashMap<String, Counters> countersHashMap = loadProgressMap(context);


        int startDay = 0;
        int completeDay = getSavedProgressFor(context, level, zone);
        if (completeDay > -1) {
            startDay = completeDay;
            // Example: saved day 3, days 3 and 4 at 100 and day 5 at 40 gives 5. If every day
            // through 29 is at 100 or more, it wraps to 0. A saved day of 30 or more skips the
            // loop and is returned unchanged.
            for (int day = completeDay; day < 30; day++) {
                // Looks up the "level-day-zone" key the progress is saved under.
                int value = getProgressValue(level, day, zone, countersHashMap);
                if (value < 100) {
                    startDay = day;
                    break;
                } else if (day == 29 && value >= 100) {
                    startDay = 0;
                }
            }
        }

        return startDay;
    }

    /**
     * Sends plain text with a subject through ACTION_SEND, without wrapping the intent in a
     * chooser.
     */
    public static void shareText(Context context, String sbj, String msg) {
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, sbj);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, msg);
        sharingIntent.setType("text/plain");
        context.startActivity(sharingIntent);
    }

    /**
     * 1000 is the default zone value; buildDayKey and parseProgressMap also treat 1000 as the
     * default zone.
     */
    public static int getExerciseType(Context context) {

        return UserPrefs.getIntValue(context, "tag_exercise_type",
                1000);
    }

    public static void saveExerciseType(Context context, int type) {
        UserPrefs.putInt2(context, "tag_exercise_type", type);
    }

    /**
     * Positions are zero-based, so 3, 7 and 11 return true.
     */
    public static boolean isFourthDay(int position) {

        return (position + 1) % 4 == 0;
    }

    public static void saveLevelPosition(Context context, int id) {
        UserPrefs.putIntSync(context, "tag_level_pos",
                id);
    }

    public static void saveDayPosition(Context context, int pos) {
        UserPrefs.putInt2(context, "tag_day_pos", pos);
    }

    /**
     * Also stores the time of the change under a separate "_lmt" key.
     */
    public static void saveZonePosition(Context context, int pos) {
        UserPrefs.putInt2(context, "tag_zone_pos", pos);
        UserPrefs.putLong2(context, "tag_zone_pos_lmt", System.currentTimeMillis());
    }

    public static int getLevelPosition(Context context) {
        return UserPrefs.getIntValue(context,"tag_level_pos",0);
    }

    public static int getZonePosition(Context context) {
        return UserPrefs.getIntValue(context,"tag_zone_pos",0);
    }

    /**
     * -1 means no day has been stored; migrateProgress and getDayLabel treat -1 as "none".
     */
    public static int getDayPosition(Context context) {
        return UserPrefs.getIntValue(context,"tag_day_pos",-1);
    }


    /**
     * Always 0, so every day key uses the first entry of CalorieConfig.levelNames.
     */
    public static int getPlanIndex(Context context) {
        return 0;
    }

    /**
     * Re-reads the stored JSON in sync mode, which bypasses the cache and the zone filter so that
     * no stored entries are lost on rewrite. It then replaces the one "level-day-zone" entry and
     * writes everything back.
     */
    public static void saveExerciseProgress(Context context,int level, int day,int zone, int progress) {

        HashMap<String, Counters> countersMap = parseProgressMap(context, true);
        countersMap.put(level + "-" + day +"-" + zone, new Counters(level, day, zone, progress));

        UserPrefs.putString2(context, "exercise_progress",
                serializeProgress(countersMap));

        // Emptying the cache makes the next loadProgressMap call re-parse the JSON just written.
        AppConfig.getInstance().progressMap.clear();
    }

    /**
     * Round-trips the list through Java serialization, so the list and its elements must be
     * Serializable. Any failure returns a new empty list rather than null.
     */
    public static <E> List<E> deepCopyList(List<E> list)  {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream;
        try {
            objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(list);

            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
            ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
            return (List) objectInputStream.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new ArrayList<>();
    }

    /**
     * The cached, non-sync read, which may leave out some level-1 zone entries (see
     * parseProgressMap).
     */
    public static HashMap<String, Counters> loadProgressMap(Context context) {

        return parseProgressMap(context, false);
    }

    /**
     * In sync mode it always parses and returns a fresh map without touching the cache. Otherwise
     * it parses only when the cache is null or empty, stores the result in the cache, and returns
     * the cache.
     */
    public static HashMap<String, Counters> parseProgressMap(Context context, boolean syncMode) {

        if (syncMode || AppConfig.getInstance().progressMap == null || AppConfig.getInstance().progressMap.size() == 0) {

            String json = ExercisePrefs.getExerciseProgress(context);
            HashMap<String, Counters> map = new HashMap<>();

            if (!TextUtils.isEmpty(json)) {
                try {
                    JSONArray array = new JSONArray(json);
                    for (int i=0; i < array.length(); i++) {

                        JSONObject jsonObject = array.getJSONObject(i);
                        if (jsonObject != null) {
                            int level = jsonObject.getInt("level");
                            int day = jsonObject.getInt("day");
                            boolean checkStrict = false;
                            // Records written without a zone are filed under the default zone
                            // 1000.
                            int zone = 1000;
                            if (jsonObject.has("zone")){
                                zone = jsonObject.getInt("zone");
                                // for level 1, progress of a zone other than the current one is left out
                                if (!syncMode) {
                                    // Filtering applies only to level 1 days for which
                                    // needsRefresh is false, and only to zones above 2 that differ
                                    // from the current zone.
                                    if (level == 1 && !WorkoutPlanUtils.needsRefresh(level, day)) {
                                        int currentZone = ZonePrefs.getCurrentZone(context);
                                        if (zone > 2 && currentZone!=zone) {
                                            checkStrict = true;
                                        }
                                    }
                                }
                            }
                            if (!checkStrict) {
                                int progress = jsonObject.getInt("progress");
                                Counters dayProgress = new Counters(level, day, zone, progress);
                                map.put(level + "-" + day + "-" + zone, dayProgress);
                            }
                        }
                    }
                } catch (JSONException ex) {
                    // A malformed record stops parsing, but the entries read before it stay in the
                    // map.
                    ex.printStackTrace();
                }
            }

            // An empty result leaves the cache empty, so later non-sync calls parse again.
            if (!syncMode) {
                AppConfig.getInstance().progressMap = map;
            } else {
                return map;
            }
        }

        return AppConfig.getInstance().progressMap;
    }


    /**
     * Splits each key on "-" to recover its parts. A negative day such as -2 produces an empty
     * part, so the key "1--2-1000" splits into four parts: "1", "", "2" and "1000".
     */
    public static String serializeProgress(HashMap<String, Counters> progressHashMap) {

        JSONArray array = new JSONArray();
        if (progressHashMap != null) {
            for (String key : progressHashMap.keySet()) {

                Counters req = progressHashMap.get(key);

                if (!TextUtils.isEmpty(key) && req != null) {
                    String[] keyArray = key.split("-");
                    if (keyArray.length == 3) {
                        // The last argument is req.level, the same field that getProgressValue
                        // returns as the stored progress.
                        array.put(new Counters(keyArray[0], keyArray[1], keyArray[2], req.level).toJson());

                    } else if (keyArray.length == 4) {
                        // In the four-part case, the third part is the day without its sign, so
                        // "-" is added back; a part of "0" is kept as "0".
                        String zone = keyArray[2];
                        if (!TextUtils.equals(zone, "0")) {
                            zone = "-" + zone;
                        } else {
                            zone = "0";
                        }
                        array.put(new Counters(keyArray[0], zone, keyArray[3], req.level).toJson());
                    } else {
                        // Other key shapes that contain "--2" or "--3" are written as day -2 or -3
                        // with zone "0". The level is taken from the first character of the key
                        // only.
                        if (key.contains("--2")){
                            String level = key.substring(0, 1);
                            array.put(new Counters(level, "-2", "0", req.level).toJson());
                        }
                        if (key.contains("--3")){
                            String level = key.substring(0, 1);
                            array.put(new Counters(level, "-3", "0", req.level).toJson());
                        }
                    }
                }
            }
        }
        return array.toString();
    }

    /**
     * Missing map or missing key both give 0, which findNextIncompleteDay treats as not complete.
     */
    public static int getProgressValue(int level, int day, int zone, HashMap<String, Counters> countersMap) {
        if (countersMap != null) {
            Counters counters = countersMap.get(level + "-" + day + "-" + zone);
            if (counters != null) {
                return counters.level;
            }
        }
        return 0;
    }

    /**
     * Copies the current day position into the saved "last day" key when it is further along, and
     * records when it did so. It does nothing if no day position is stored, if needsRefresh holds
     * for the current level and day, or if any exception occurs.
     */
    public static void migrateProgress(Context context) {

        try {
            int level = getPlanIndex(context);
            int zone = getLevelPosition(context);
            // The level position is read into "zone" here, and getDayKey builds its key from the
            // level position and the exercise type.
            int day = getDayPosition(context);

            if (level == -1 || zone == -1 || day == -1)
                return;

            int savedProgress = getSavedDayProgress(context);
            int day2 = getDayPosition(context);

            if (WorkoutPlanUtils.needsRefresh(getLevelPosition(context), day2)) {
                return;
            }

            // Only moves forward. For example, with a saved 4 and a current 6, the value 6 is
            // stored; with a current 3, nothing changes.
            if (day2 > savedProgress) {
                String dayKey = getDayKey(context);
                UserPrefs.putInt2(context, dayKey, day2);
                UserPrefs.putLong2(context, getLastUpdateKey(dayKey), DateUtils.currentTimeMillis());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isCoachTipEnabled(Context context) {
        return UserPrefs.getBoolean2(context, "enable_coach_tip", true);
    }

    /**
     * Returns "" for -1. Special days come first when needsRefresh holds and a title exists;
     * otherwise the label shows the zero-based day plus 1.
     */
    public static String getDayLabel(Context context,int level,int day) {
        if (day == -1) {
            return "";
        }

        if (WorkoutPlanUtils.needsRefresh(level,day)) {
            String specialDayTitle = WorkoutPlanUtils.getSpecialTitle(context,day);
            if (!TextUtils.isEmpty(specialDayTitle)) {
                return specialDayTitle;
            }
        }

        String label = "";
        try {
            String lan = LocaleManager.instance.getLocale().getLanguage();
            // For "uk" the one-based day picks the dayx1 resource for 1 and for 10 to 85, and
            // dayx2 for 2 to 9. Values above 85 leave the label "".
            if (TextUtils.equals(lan, "uk")) {
                day = day + 1;
                if (day == 1 || (day >= 10 && day <= 85)) {
                    label = context.getString(R.string.dayx1, "" + day);
                } else if (day >= 2 && day <= 9) {
                    label = context.getString(R.string.dayx2, "" + day);
                }
            } else {
                label = context.getString(R.string.dayx, "" + (day + 1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return label;
    }

    public static int getSavedDayProgress(Context context) {
        return UserPrefs.getIntValue(context, getDayKey(context), -1);
    }

    public static int getSavedProgressFor(Context context, int level, int zone) {
        return UserPrefs.getIntValue(context, getDayKeyFor(context, level, zone), -1);
    }

    /**
     * Uses the exercise type as the zone, so with the default type 1000 and level 0 the key has no
     * zone part.
     */
    public static String getDayKey(Context context) {
        return buildDayKey(getPlanIndex(context),getLevelPosition(context),getExerciseType(context));
    }

    public static String getDayKeyFor(Context context, int level, int zone) {
        return buildDayKey(getPlanIndex(context),level,zone);
    }

    public static String getLastUpdateKey(String dayKey) {
        return dayKey + "_last_update";
    }

    /**
     * Returns "" when plan or level is outside the CalorieConfig name arrays. The key is
     * levelNames[plan] + "_" + typeNames[level], plus "_" + zone unless level is 0 and zone is
     * 1000, followed by "_lastday". For example, level 1 with zone 3 ends in "_3_lastday".
     */
    public static String buildDayKey(int plan, int level, int zone) {
        if (plan<0||plan>= CalorieConfig.levelNames.length){
            return "";
        }

        if (level<0||level>=CalorieConfig.typeNames.length){
            return "";
        }

        // the zone is left out of the key only for the default zone of the first level
        String keyAppendix = "";
        if (level != 0 || zone != 1000){
            keyAppendix = "_"+zone;
        }

        return CalorieConfig.levelNames[plan] + "_" + CalorieConfig.typeNames[level] + keyAppendix+"_lastday";
    }

    /**
     * Exactly 1.0 picks the singular resource; any other value, including 0, picks the plural one.
     */
    public static String getCaloriesLabel(Context context, float f) {
        if (f == 1.0f) {
            return context.getResources().getString(R.string.rp_calorie);
        } else {
            return context.getResources().getString(R.string.calories);
        }
    }

    /**
     * statusBarColor is a color resource id. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for
     * setStatusBarColor to take effect.
     */
    public static void setStatusBarStyle(Activity activity, int statusBarColor, boolean darkStyle, boolean darkContent) {
        if (activity == null)
            return;

        try {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(statusBarColor));
            // setSystemUiVisibility replaces the decor view's earlier flags. With darkStyle, the
            // light-status-bar flag makes the status bar icons dark.
            if (darkStyle) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isProVersion(Context context) {
        return UserPrefs.isAlwaysEnabled(context);
    }

    /**
     * Reads the count for the current day the same way as getWorkoutSummary. A zero or unreadable
     * count returns the bare "exercises" string.
     */
    public static String getSportsCountLabel(Context context,WorkoutData workoutData) {
        int times = 0;
        if (workoutData.getSportsDataList()!=null){
            try {
                times = workoutData.getSportsDataList().get(workoutData.getDay());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        if (times > 0) {
            return times + " " + context.getString(R.string.rp_exercises);
        } else {
            return context.getString(R.string.rp_exercises);
        }
    }

    public static String formatDurationMinutes(Context context,long duration) {
        // Integer division truncates, so 150,000 ms is 2 minutes and uses x_mins. 90,000 ms is 1
        // minute and gives "1 " plus the singular unit, as does 0.
        long mins = duration / 1000 / 60;
        if (mins > 1) {
            String minutes = "" + mins;
            return context.getString(R.string.x_mins,minutes);
        } else {
            String min = "" + mins;
            String finalText = min + " " + context.getString(R.string.min);
            return finalText;
        }
    }

    public static int dpToPx(Context context,float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values to the nearest pixel. For example, 10
        // dp at density 2.75 gives 27.5 + 0.5, cast to 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static String readAssetText(Context context, String fileName) {
        if (context == null) {
            return "";
        }
        String result = "";
        try {
            InputStream is = context.getAssets().open(fileName);
            // The buffer size comes from available() and is filled by a single read call.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            result = new String(buffer, "UTF-8");


        } catch (IOException e) {
            // IO errors, including a missing asset, are rethrown unchecked, so callers see a crash
            // rather than "".
            throw new RuntimeException(e);
        }

        return result;
    }

    /**
     * An empty result from decryption logs a failure event to both loggers. An exception is only
     * printed and leaves the result "".
     */
    public static String readDecryptedAsset(Context context, String assetFile) {
        if (context == null) {
            return "";
        }
        String result = "";
        try {
            result = ActionRepository.decryptAsset(context.getAssets(), assetFile);
            if (TextUtils.isEmpty(result)) {
                EventLogger.logEventWithLabel(context, "asset解密失败", "", "");
                AdLogger.getInstance().log(context,"asset解密失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Paths containing ".ext" are read, with the marker removed, from the "data" folder of
     * external storage when write permission is granted and the file exists there, and from the
     * cache directory otherwise. Other paths are opened through Analytics.openStream. Every stream
     * is wrapped in ProtectedStream before decoding.
     */
    public static Bitmap loadDecodedBitmap(Context context, String path) {
        InputStream inputStream = null;
        File file = null;
        Bitmap bitmap = null;
        String error = "";
        try {
            try {
                if(path.contains(".ext")){
                    String fileName = path.replace(".ext","");
                    if (ContextCompat.checkSelfPermission(context,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)==PackageManager.PERMISSION_GRANTED) {
                        file = new File(StorageUtils.getStorageDirectoryPath(context) + "/data/" + fileName);
                        if (!file.exists()) {
                            file = new File(StorageUtils.getCacheDirectoryPath(context) + "/data/" + fileName);
                        }
                    } else {
                        file = new File(StorageUtils.getCacheDirectoryPath(context) + "/data/" + fileName);
                    }

                    inputStream = new FileInputStream(file);
                } else {
                    inputStream = Analytics.getInstance().openStream(context, path);
                }

                bitmap = BitmapFactory.decodeStream(new ProtectedStream(inputStream));
            } catch (Exception e) {
                e.printStackTrace();
                EventLogger.logEventWithLabel(context, "图片解密失败", "ERROR", e.getClass() + " " + e.getMessage());
                AdLogger.getInstance().log(context,"图片解密失败");
                return null;
            }
        } catch (OutOfMemoryError e) {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }

            } catch (Exception de) {
                e.printStackTrace();
            }
            System.gc();
            System.gc();
            // one more attempt after freeing memory
            try {
                if (file != null) {
                    inputStream = new FileInputStream(file);
                } else {
                    inputStream = Analytics.getInstance().openStream(context, path);
                }
                bitmap = BitmapFactory.decodeStream(new ProtectedStream(inputStream));
            } catch (OutOfMemoryError e2) {
                e2.printStackTrace();
                return null;
            } catch (Exception e2) {
                e2.printStackTrace();
            }

            // The OOM event is logged even when the retry succeeds. The error text it sets is also
            // used by the null-bitmap log below.
            e.printStackTrace();
            error = "图片解密失败-OOM-" + e.getClass() + " " + e.getMessage();
            EventLogger.logEventWithLabel(context, "图片解密失败", "OOM", e.getClass() + " " + e.getMessage());
            AdLogger.getInstance().log(context,"图片解密失败-OOM");
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Decoding can return null without throwing. In that case error is still "", so the NULL
        // event carries an empty label.
        if (bitmap == null) {
            EventLogger.logEventWithLabel(context, "图片解密失败", "NULL", error);
            AdLogger.getInstance().log(context,error);
        }

        // A recycled bitmap cannot be drawn, so it is returned as null.
        if (bitmap != null && bitmap.isRecycled()) {
            bitmap = null;
        }

        return bitmap;
    }

}
