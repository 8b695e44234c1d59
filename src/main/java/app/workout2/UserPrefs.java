/*
 * Stores the user's profile, settings, counters and welcome answers as typed values in a private
 * shared preferences file. Synchronized get and put helpers look the file up on each call, and
 * most writes use asynchronous apply(). Setters for gender, birth date, height and target weight
 * also store the current time under matching last-modified keys. Gender is cached in AppConfig,
 * and the unit setters keep the height and weight units paired through syncUnits. Purchase status
 * comes from PurchaseStore.
 */
package app.workout2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import he.AdTracker;
import app.rates.AppConfig;
import java.util.ArrayList;
import java.util.Calendar;
import z3.PurchaseStore;

/**
 * 用户个人信息
 */
public class UserPrefs {

    /**
     * 新用户 A/B test
     */
    public static int getNewUserAbStatus(Context context) {
        // Returns 0 when no A/B status has been stored.
        return getIntValue(context, "new_user_ab_status", 0);
    }

    public static String getDisSource(Context context) {
        return getString3(context, "dis_source", "");
    }

    public static void setDisSource(Context context, String json) {
        putString2(context, "dis_source", json);
    }

    /**
     * Base URL of the server the workout data and workout files are downloaded from ("" = none).
     */
    public static String getDataServer(Context context) {
        return getString3(context, "data_server", "");
    }

    /**
     * Midnight on 1 January 1990 in the default time zone, passed through
     * DateUtils.truncateToDayMillis and computed once when the class loads.
     */
    private static final long BASE_TIMESTAMP;

    static {
        // Calendar.getInstance starts at the current moment, so every field down to milliseconds
        // is set explicitly.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, 1990);
        calendar.set(Calendar.MONTH, 0);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        BASE_TIMESTAMP = DateUtils.truncateToDayMillis(calendar.getTimeInMillis());
    }

    /**
     * PurchaseStore reports "not purchased", so the negation means the remove-ads product is
     * owned. Otherwise the user is still ad-free if hasBoughtPro is true.
     */
    public static boolean isAdFree(Context context) {
        return !PurchaseStore.INSTANCE.isNotPurchased("loseweight.weightloss.workout.fitness.removeads")
                || hasBoughtPro(context);
    }

    public static boolean hasBoughtPro(Context context) {
        // The AppConfig proUnlocked flag grants pro without querying the store.
        if (AppConfig.getInstance().proUnlocked) {
            return true;
        }

        boolean hasPro;
        PurchaseStore store = PurchaseStore.INSTANCE;
        // Logs only whether the first yearly product is owned; this does not affect the result.
        AppLog.logIap("hasBuyPro SUB_YEARLY = " + !store.isNotPurchased("loseweight.weightloss.workout.fitness.iap.yearly.7days"));
        // This is true only when every one of the nine products is not purchased, that is, when
        // the user owns none of them.
        hasPro = store.isNotPurchased("loseweight.weightloss.workout.fitness.iap.yearly.7days") &&
                store.isNotPurchased("premium.yearly") &&
                store.isNotPurchased("loseweight.weightloss.workout.fitness.iap.monthly.7days") &&
                store.isNotPurchased("premium.yearly.trial") &&
                store.isNotPurchased("premium.yearly1") &&
                store.isNotPurchased("premium.monthly") &&
                store.isNotPurchased("premium.3month") &&
                store.isNotPurchased("premium.yearly2") &&
                store.isNotPurchased("premium.yearly3");
        // After the inversion, owning any one of the nine products returns true.
        hasPro = !hasPro;

        return hasPro;
    }

    public static synchronized String getUserPlanString(Context context, String key, String defaultValue) {
        return getUserPlanPrefs(context).getString(key, defaultValue);
    }

    /**
     * Plan values live in a separate private file, so clearUserPlan wipes them without touching
     * the main preferences.
     */
    private static synchronized SharedPreferences getUserPlanPrefs(Context context) {
        return context.getSharedPreferences("userplan", Context.MODE_PRIVATE);
    }

    public static void clearUserPlan(Context context) {
        getUserPlanPrefs(context).edit().clear().apply();
    }

    public static synchronized void putUserPlanString(Context context, String key, String value) {
        getUserPlanPrefs(context).edit().putString(key, value).apply();
    }

    /**
     * Copies the trouble-zone choice between the two gender-specific keys. With beforeGender 2 it
     * fills trouble_zone from trouble_zone_male, mapping 9 to 6, 8 to 4 and 7 to 3. For any other
     * gender it fills trouble_zone_male from trouble_zone with the reverse mapping. If the target
     * key already exists, nothing is written.
     */
    public static void migrateTroubleZone(Context context, int beforeGender) {
        if (beforeGender == 2) {
            // Fill trouble_zone from trouble_zone_male.
            if (getPrefs(context).contains("trouble_zone"))
                return;
            // A missing source key reads as -1. That value, like any value outside the mapping,
            // falls to the default case, which leaves the target unset and stores
            // has_pro_setup_complete as false. For example, trouble_zone_male 8 stores
            // trouble_zone 4.
            switch (getIntValue(context, "trouble_zone_male", -1)) {
                case 9:
                    putInt2(context, "trouble_zone", 6);
                    break;
                case 8:
                    putInt2(context, "trouble_zone", 4);
                    break;
                case 7:
                    putInt2(context, "trouble_zone", 3);
                    break;
                default:
                    putBoolean2(context, "has_pro_setup_complete", false);
                    break;
            }
        } else {
            // Fill trouble_zone_male from trouble_zone.
            if (getPrefs(context).contains("trouble_zone_male"))
                return;
            switch (getIntValue(context, "trouble_zone", -1)) {
                case 6:
                    putInt2(context, "trouble_zone_male", 9);
                    break;
                case 4:
                    putInt2(context, "trouble_zone_male", 8);
                    break;
                case 3:
                    putInt2(context, "trouble_zone_male", 7);
                    break;
                default:
                    putBoolean2(context, "has_pro_setup_complete", false);
                    break;
            }
        }
    }

    /**
     * Fills trouble_zone_male from trouble_zone when it is not set yet.
     */
    public static void migrateTroubleZoneMale(Context context) {
        // Uses the same mapping as the else branch of migrateTroubleZone. It writes nothing while
        // MaleImageUtil reports the male images as not ready, so a later call made once they are
        // ready performs the fill.
        if (getPrefs(context).contains("trouble_zone_male"))
            return;
        if (!MaleImageUtil.isMaleImageReady(context)) {
            return;
        }
        switch (getIntValue(context, "trouble_zone", -1)) {
            case 6:
                putInt2(context, "trouble_zone_male", 9);
                break;
            case 4:
                putInt2(context, "trouble_zone_male", 8);
                break;
            case 3:
                putInt2(context, "trouble_zone_male", 7);
                break;
            default:
                putBoolean2(context, "has_pro_setup_complete", false);
                break;
        }
    }

    public static boolean isCountingEnabled(Context context) {
        // Stored as the int 1 or 0 rather than a boolean. When unset it defaults to 1, which means
        // enabled.
        return getIntValue(context, "enable_counting", 1) == 1;
    }

    public static boolean isCountdownEnabled(Context context) {
        // When unset it defaults to 0, which means disabled.
        return getIntValue(context, "enable_countdown", 0) == 1;
    }

    /**
     * 是否是首次打开
     */
    public static boolean isWelcomePassedFirstOpen(Context context) {
        // An unset key reads as true, meaning this counts as a first open. setFirstOpenApp writes
        // the same key.
        return getPrefs(context).getBoolean("is_first_open_app", true);
    }

    public static boolean isNewUser(Context context) {
        // Stored as the text "yes" or "no". An unset key reads as a new user, and any stored text
        // other than "yes" means not new.
        return TextUtils.equals(getString3(context, "is_new_user", "yes"), "yes");
    }

    public static void setNewUser(Context context, boolean z) {
        putString2(context, "is_new_user", z ? "yes" : "no");
    }

    /**
     * 设置新用户获得状态
     */
    public static void setNewUserAbStatus(Context context, int i) {
        putInt2(context, "new_user_ab_status", i);
    }

    public static boolean isDebugShowWelcome(Context context) {
        return getBoolean2(context, "debug_show_welcome", false);
    }

    public static void setDebugShowWelcome(Context context, boolean z) {
        putBoolean2(context, "debug_show_welcome", z);
    }

    public static boolean isAlwaysEnabled(Context context) {
        // Always returns true without reading any preference.
        return true;
    }

    public static boolean isCountdownTipEnabled(Context context) {
        // Stored as an int and enabled when unset.
        return getIntValue(context, "countdown_tip", 1) == 1;
    }

    public static boolean isCoachTipEnabled(Context context) {
        // Stored as a boolean, unlike the int-coded toggles, and enabled when unset.
        return getBoolean2(context, "enable_coach_tip", true);
    }

    public static void setCountingEnabled(Context context, boolean z) {
        putInt2(context, "enable_counting", z ? 1 : 0);
    }

    public static void setCountdownEnabled(Context context, boolean z) {
        putInt2(context, "enable_countdown", z ? 1 : 0);
        // Unlike the other toggles, this one also clears and re-saves ExerciseUnitCache, as
        // setUserGender does.
        ExerciseUnitCache.clearCache();
        ExerciseUnitCache.getInstance(context).saveCache();
    }

    public static void setCountdownTipEnabled(Context context, boolean z) {
        putInt2(context, "countdown_tip", z ? 1 : 0);
    }

    public static void setCoachTipEnabled(Context context, boolean z) {
        putBoolean2(context, "enable_coach_tip", z);
    }

    public static void setNotPermissionTimes(Context context, int r2) {
        putInt2(context, "show_not_permission_times", r2);
    }

    public static int getNotPermissionTimes(Context context) {
        return getIntValue(context, "show_not_permission_times", 0);
    }

    public static boolean isWelcomePassed(Context context) {
        return getBoolean2(context, "sp_user_pass_welcome", false);
    }

    public static void setWelcomePassed(Context context, boolean z) {
        putBoolean2(context, "sp_user_pass_welcome", z);
    }

    public static long getLastAppVersion(Context context) {
        return getLong2(context, "sp_user_last_app_version", 0L);
    }

    public static void setLastAppVersion(Context context, long j) {
        putLong2(context, "sp_user_last_app_version", j);
    }

    public static long getUserThisAppVersion(Context context) {
        return getLong2(context, "sp_user_this_app_version", 0L);
    }

    public static void setUserThisAppVersion(Context context, long j) {
        putLong2(context, "sp_user_this_app_version", j);
    }

    public static void setWelcomeLevel(Context context, int i) {
        putIntAsync(context, "welcome_level", i);
    }

    public static void setWelcomeTargetBodyShape(Context context, int i) {
        putIntAsync(context, "welcome_target_body_shape", i);
    }

    public static void setWelcomeActivityLevel(Context context, int i) {
        putInt2(context, "welcome_activity_level", i);
    }

    public static int getWelcomeActivityLevel(Context context) {
        return getIntValue(context, "welcome_activity_level", -1);
    }

    public static void setWelcomeEatSameTime(Context context, int i) {
        putIntAsync(context, "welcome_eat_same_time", i);
    }

    public static void setWelcomeCurrentBodyShape(Context context, int i) {
        putIntAsync(context, "welcome_current_body_shape", i);
    }

    public static void setExerciseLevel(Context context, int r2) {
        putInt2(context, "exercise_level", r2);
        // The level's change time is stored under exercise_level_lmt.
        putLong2(context, "exercise_level_lmt", System.currentTimeMillis());
    }

    public static int getTotalWorkouts(Context context) {
        return getIntValue(context, "total_workouts", 0);
    }

    public static void incrementTotalWorkouts(Context context) {
        // The read and the write are separate synchronized calls. For example, a stored 4 becomes
        // 5, and an unset count reads 0 and becomes 1.
        putInt2(context, "total_workouts", getTotalWorkouts(context) + 1);
    }

    public static int getTotalExerciseCount(Context context) {
        return getIntValue(context, "total_exercise_count", 0);
    }

    public static void addTotalExerciseCount(Context context, int n) {
        // Adds n to the stored total. For example, 10 plus n = 3 stores 13, and a negative n
        // lowers the total.
        putInt2(context, "total_exercise_count", getTotalExerciseCount(context) + n);
    }

    public static long getTotalTimes(Context context) {
        return getLong2(context, "total_times", 0L);
    }

    public static void addTotalTimes(Context context, long time) {
        // Adds time to the stored total, which defaults to 0 when unset.
        putLong2(context, "total_times", getTotalTimes(context) + time);
    }

    public static int getUserGender(Context context) {
        // 缓存未初始化时读取本地存储的值
        if (AppConfig.getInstance().userGender == -1) {
            AppConfig.getInstance().userGender = getIntPref(context, "user_gender", 2);
        }
        return AppConfig.getInstance().userGender;
    }

    public static void setUserGender(Context context, int gender) {
        // Each stamp below reads the clock separately, so the three stored times can differ by a
        // few milliseconds.
        putIntAsync(context, "user_gender", gender);
        UserPrefs.putLong2(context, "health_data_last_modified_time", System.currentTimeMillis());
        UserPrefs.setGenderDataLastModifiedTime(context, System.currentTimeMillis());
        UserPrefs.setLastUpdateUserStatusTime(context, System.currentTimeMillis());
        AppConfig.getInstance().genderCache.clear();
        // getUserGender reads preferences only while the cache is -1, so without this line it
        // would keep returning the old gender.
        AppConfig.getInstance().userGender = gender;
        // AdTracker receives true for any gender other than 2.
        AdTracker.INSTANCE.updateGender(gender != 2);
        ExerciseUnitCache.clearCache();
        ExerciseUnitCache.getInstance(context).saveCache();
    }

    public static synchronized int getIntPref(Context context, String key, int defaultValue) {
        return getPrefs(context).getInt(key, defaultValue);
    }

    public static synchronized void putIntAsync(Context context, String key, int value) {
        getPrefs(context).edit().putInt(key, value).apply();
    }

    public static synchronized void putIntSync(Context context, String key, int value) {
        // commit() writes to disk before returning, unlike apply() in putIntAsync. Its success
        // flag is discarded.
        getPrefs(context).edit().putInt(key, value).commit();
    }

    public static void setHeightUnit(Context context, int r2) {
        putLong2(context, "unit_last_modified_time", System.currentTimeMillis());
        // syncUnits is passed weightChanged false, so the height unit chosen here wins and the
        // weight unit is adjusted to match it.
        getPrefs(context).edit().putInt("height_unit", r2).apply();
        syncUnits(context, false);
    }

    public static int getHeightUnit(Context context) {
        // Defaults to 3 when unset, and syncUnits pairs 3 with weight unit 0.
        return getPrefs(context).getInt("height_unit", 3);
    }

    public static void setWeightUnit(Context context, int r2) {
        getPrefs(context).edit()
                .putInt("weight_unit", r2).apply();
        putLong2(context, "unit_last_modified_time", System.currentTimeMillis());
        // Passing true makes the weight unit chosen here the one that wins in syncUnits.
        syncUnits(context, true);
    }

    public static int getWeightUnit(Context context) {
        return getPrefs(context).getInt("weight_unit", 0);
    }

    /**
     * 保持体重 与 身高 单位的统一
     */
    public static void syncUnits(Context context, boolean weightChanged) {
        // Pairs height unit 0 with weight unit 1, and height unit 3 with weight unit 0. The unit
        // that just changed decides which pair is written. For example, setting weight unit 1
        // while the height unit is 3 rewrites the height unit to 0. Unit values outside these
        // pairs leave both keys unchanged.
        int weightUnit = getWeightUnit(context);
        int heightUnit = getHeightUnit(context);

        // These reads come right after apply() in the setters. This works because apply() updates
        // the in-memory preferences at once, so the new unit is already visible here.
        if (weightChanged) {
            if (weightUnit == 1 && heightUnit != 0) {
                getPrefs(context).edit().putInt("height_unit", 0).apply();
                getPrefs(context).edit().putInt("weight_unit", 1).apply();
            }
            if (weightUnit == 0 && heightUnit != 3) {
                getPrefs(context).edit().putInt("height_unit", 3).apply();
                getPrefs(context).edit().putInt("weight_unit", 0).apply();
            }
        } else {
            if (heightUnit == 0 && weightUnit != 1) {
                getPrefs(context).edit().putInt("height_unit", 0).apply();
                getPrefs(context).edit().putInt("weight_unit", 1).apply();
            }
            if (heightUnit == 3 && weightUnit != 0) {
                getPrefs(context).edit().putInt("height_unit", 3).apply();
                getPrefs(context).edit().putInt("weight_unit", 0).apply();
            }
        }
    }

    public static float getLastInputHeight(Context context) {
        return getPrefs(context).getFloat("last_input_height", 0);
    }

    public static void setLastInputHeight(Context context, float f) {
        // A height of 0 is ignored, and no write or timestamp happens.
        if (f == 0) {
            return;
        }

        getPrefs(context).edit().putFloat("last_input_height", f).apply();
        setHeightLastModifiedTime(context, System.currentTimeMillis());
        setLastUpdateUserStatusTime(context, System.currentTimeMillis());
    }

    public static float getLastInputWeight(Context context) {
        // Returns 143.3 when no weight has been entered.
        return getPrefs(context).getFloat("last_input_weight", 143.3f);
    }

    public static void setUserBirthDate(Context context, long ms) {
        // Stamps the health-data, birthday and user-status modification keys with the current
        // time.
        putLong2(context, "user_birth_date", ms);
        UserPrefs.putLong2(context, "health_data_last_modified_time", System.currentTimeMillis());
        UserPrefs.setBirthdayLastModifiedTime(context, System.currentTimeMillis());
        UserPrefs.setLastUpdateUserStatusTime(context, System.currentTimeMillis());
    }

    /**
     * 目标体重
     */
    public static void setTargetWeight(Context context, float weightKg) {
        getPrefs(context).edit().putFloat("target_weight", weightKg).apply();
        // Stamps two separate keys, target_weight_lmt and target_weight_last_modified_time, each
        // with its own clock read.
        putLong2(context, "target_weight_lmt", System.currentTimeMillis());
        UserPrefs.setTargetWeightLastModifiedTime(context, System.currentTimeMillis());
    }

    public static float getTargetWeight(Context context) {
        return getPrefs(context).getFloat("target_weight", 0f);
    }

    public static void setFromUpdate(Context context, boolean enable) {
        putBoolean2(context, "is_from_update", enable);
    }

    public static void setFocusPart(Context context, ArrayList<Integer> trainedList) {
        // Stored as the list's toString text, so a list of 1 and 3 becomes "[1, 3]". A null list
        // throws NullPointerException.
        putString2(context, "focus_part", trainedList.toString());
    }

    public static String getFirebaseUserId(Context context) {
        return getString3(context, "firebase_user_id", "");
    }

    public static void setFirebaseUserId(Context context, String firebaseId) {
        putString2(context, "firebase_user_id", firebaseId);
    }

    /**
     * 存储生日的最后修改时间
     */
    public static void setBirthdayLastModifiedTime(Context context, long date) {
        putLong2(context, "birthday_last_modified_time", date);
    }

    public static long getBirthdayLastModifiedTime(Context context) {
        return getLong2(context, "birthday_last_modified_time", 0l);
    }

    public static void setGenderDataLastModifiedTime(Context context, long date) {
        putLong2(context, "gender_data_last_modified_time", date);
    }

    public static long getGenderDataLastModifiedTime(Context context) {
        return getLong2(context, "gender_data_last_modified_time", 0l);
    }

    /**
     * 存储体重的时间戳
     */
    public static void setTargetWeightLastModifiedTime(Context context, long date) {
        putLong2(context, "target_weight_last_modified_time", date);
    }

    public static long getTargetWeightLastModifiedTime(Context context) {
        return getLong2(context, "target_weight_last_modified_time", 0l);
    }

    /**
     * 设置身高的最后修改时间
     */
    public static void setHeightLastModifiedTime(Context context, long date) {
        putLong2(context, "height_last_modified_time", date);
    }

    public static long getHeightLastModifiedTime(Context context) {
        return getLong2(context, "height_last_modified_time", 0l);
    }

    /**
     * 最近一次更新用户信息的时间
     */
    public static void setLastUpdateUserStatusTime(Context context, long date) {
        putLong2(context, "last_update_user_status_time", date);
    }

    public static long getLastUpdateUserStatusTime(Context context) {
        return getLong2(context, "last_update_user_status_time", 0l);
    }

    public static void setTtsSelectedType(Context context, int type) {
        getPrefs(context).edit().putInt("tts_selected_type", type).apply();
    }

    public static int getTtsSelectedType(Context context) {
        // Returns -1 when no TTS type has been chosen.
        return getPrefs(context).getInt("tts_selected_type", -1);
    }

    public static int getDebugIapDiscountAbTest(Context context) {
        // Returns -1 when no debug value has been set.
        return getIntValue(context, "debug_iap_discount_ab_test", -1);
    }

    public static void setFirstOpenApp(Context context, boolean z) {
        getPrefs(context).edit().putBoolean("is_first_open_app", z).apply();
    }

    public static synchronized boolean getBoolean2(Context context, String key, boolean defaultValue) {
        return getPrefs(context).getBoolean(key, defaultValue);
    }

    public static synchronized void putBoolean2(Context context, String key, boolean value) {
        getPrefs(context).edit().putBoolean(key, value).apply();
    }

    public static synchronized float getFloatValue(Context context, String key, float defaultValue) {
        return getPrefs(context).getFloat(key, defaultValue);
    }

    public static synchronized int getIntValue(Context context, String key, int defaultValue) {
        return getPrefs(context).getInt(key, defaultValue);
    }

    public static synchronized void putInt2(Context context, String key, int value) {
        getPrefs(context).edit().putInt(key, value).apply();
    }

    /**
     * The Long default is unboxed for getLong, so passing null throws NullPointerException.
     */
    public static synchronized Long getLong2(Context context, String key, Long defaultValue) {
        return getPrefs(context).getLong(key, defaultValue);
    }

    public static synchronized void putLong2(Context context, String key, Long value) {
        // The Long value is unboxed for putLong, so passing null throws NullPointerException.
        getPrefs(context).edit().putLong(key, value).apply();
    }

    public static synchronized String getString3(Context context, String key, String defaultValue) {
        return getPrefs(context).getString(key, defaultValue);
    }

    public static synchronized void putString2(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).apply();
    }

    public static synchronized void putStringSync(Context context, String key, String value) {
        // Writes synchronously with commit() and discards the returned success flag.
        getPrefs(context).edit().putString(key, value).commit();
    }

    /**
     * This is the same file ExercisePrefs opens, so keys in both classes share one namespace.
     */
    private static synchronized SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("thirtyDayFit", Context.MODE_PRIVATE);
    }

}
