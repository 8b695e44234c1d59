/*
 * Reads configuration strings from AdsPrefs and turns them into typed answers for purchase
 * screens, review prompts and new-user onboarding. Every lookup goes through getConfigString,
 * which also writes the key and value to the local debug log. Boolean answers compare against the
 * literal "true" or "false", and which of the two a method checks decides what an unexpected value
 * means. In non-release builds, some answers can be forced by a debug A/B status or a developer
 * flag.
 */
package app.workout2;

import android.content.Context;
import android.text.TextUtils;

import ads.AdsPrefs;
import util.NetworkUtils;

public class RemoteConfig {

    public static String getLegacyIapStyle(Context context) {
        return "a";
    }

    /**
     * An empty or missing value falls back to "a". The result goes through logError, so it also
     * reaches Logger in release builds.
     */
    public static String getIapStyle90(Context context) {
        String iap_style_90 = getConfigString(context, "iap_style_90", "");
        if (TextUtils.isEmpty(iap_style_90)) {
            AppLog.logError("MyServerData", "iap_style_90 is empty");
            iap_style_90 = "a";
        }
        AppLog.logError("MyServerData", "iap_style_90: " + iap_style_90);
        return iap_style_90;
    }

    /**
     * Any value other than exactly "false" counts as on, so "true", "1" and even "False" enable
     * it. A missing key or an empty value counts as off.
     */
    public static boolean isMainIapDiscount90Shown(Context context) {
        String remoteConfig = getConfigString(context, "show_main_iap_discount_90_new", "false");
        if (TextUtils.isEmpty(remoteConfig)) {
            remoteConfig = "false";
        }
        return !TextUtils.equals(remoteConfig, "false");
    }

    public static boolean useIapYearDiscount90(Context context) {
        String remoteConfig = getConfigString(context, "use_iap_year_discount_90_new", "false");
        if (TextUtils.isEmpty(remoteConfig)) {
            remoteConfig = "false";
        }
        return !TextUtils.equals(remoteConfig, "false");
    }

    /**
     * This works the opposite way: only an exact "true" enables it, so "TRUE" or "yes" disable it,
     * while a missing key or an empty value counts as on.
     */
    public static boolean shouldShowNewUserWelcomeIap(Context context) {
        String remoteConfig = getConfigString(context, "show_new_user_welcome_iap_new", "true");
        if (TextUtils.isEmpty(remoteConfig)) {
            remoteConfig = "true";
        }
        return TextUtils.equals(remoteConfig, "true");
    }

    public static boolean useInAppReview(Context context) {
        // A missing key returns "", which is not "false", so in-app review is on by default.
        return !TextUtils.equals(getConfigString(context, "use_in_app_review_69", ""), "false");
    }

    /**
     * In debug builds the A/B status decides: 0 gives false, 1 gives true and 2 gives false. Any
     * other status falls through to the config, where only "true" enables it.
     */
    public static boolean shouldShowNewUserWeightAnim(Context context) {
        if (!NetworkUtils.isReleaseBuild()) {
            int freshDays = UserPrefs.getNewUserAbStatus(context);
            if (freshDays == 0) {
                return false;
            }
            if (freshDays == 1) {
                return true;
            }
            if (freshDays == 2) {
                return false;
            }
        }
        return TextUtils.equals(getConfigString(context, "show_new_user_weight_anim_69", ""), "true");
    }

    /**
     * Debug status 0 or 1 gives false and 2 gives true, so status 1 shows the weight animation but
     * not the goal, and status 2 the reverse.
     */
    public static boolean shouldShowNewUserGoal(Context context) {
        if (!NetworkUtils.isReleaseBuild()) {
            int freshDays = UserPrefs.getNewUserAbStatus(context);
            if (freshDays == 0 || freshDays == 1) {
                return false;
            }
            if (freshDays == 2) {
                return true;
            }
        }
        return TextUtils.equals(getConfigString(context, "show_new_user_goal_69", ""), "true");
    }

    public static String getMaleImageVersion(Context context) {
        return getConfigString(context, "male_image_version_android_66", "");
    }

    public static String getMaleCoverVersion(Context context) {
        return getConfigString(context, "male_cover_version_android", "");
    }

    /**
     * The config is read and logged before the developer-flag check, so the log line appears even
     * when the flag forces true. Only an exact "false" turns review mode off.
     */
    public static boolean isIapReviewMode(Context context) {
        String mode = getConfigString(context, "iap_review_mode", "true");
        if (TextUtils.isEmpty(mode)) {
            mode = "true";
        }
        if (!NetworkUtils.isReleaseBuild() && InstallationGate.INSTANCE.isDevFlagSix(context)) {
            return true;
        }
        return !TextUtils.equals(mode, "false");
    }

    public static String getVariantBIapStyle(Context context) {
        return "B";
    }

    /**
     * The "A" default covers a missing key, and the empty check covers a stored empty value.
     */
    public static String getDiscountIapStyle(Context context) {
        String iap_style_90 = getConfigString(context, "discount_iap_style", "A");
        if (!TextUtils.isEmpty(iap_style_90)) {
            return iap_style_90;
        }
        return "A";
    }

    /**
     * logLocalError writes only to the device log and only in non-release builds, so these lookups
     * never reach Logger.
     */
    private static String getConfigString(Context context, String key, String defaultValue) {
        String value =  AdsPrefs.getString(context, key, defaultValue);
        AppLog.logLocalError("getFirebaseConfigString", key + "==" + value);
        return value;
    }

    public static boolean isDiscountEnabled(Context context) {
        return isMainIapDiscount90Shown(context);
    }

    public static boolean isDiscountTimerEnabled(Context context) {
        return useIapYearDiscount90(context);
    }

    // Eligible when the yearly plan comes with a free trial for this user.
    public static boolean isDiscountEligible(Context context) {
        return RemoveAdsBilling.isYearlyDiscountEligible(context, false);
    }
}
