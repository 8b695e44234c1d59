package app.workout2;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

/**
 * Test groups and variants assigned to this install (paywall, price, user group ...). Each value
 * is kept in preferences; an unassigned value reads as "", the default variant.
 */
public class AccountStore {
    private static final String PREFS = "account_store";

    private static String get(Context context, String key) {
        if (context == null) {
            return "";
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String value = prefs.getString(key, "");
        return value != null ? value : "";
    }

    public static boolean isEnabled(Context context) {
        return context != null
                && context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("enabled", false);
    }

    /**
     * @return the stored country, or the country of the device locale
     */
    public static String getCountry(Context context) {
        String country = get(context, "country");
        return country.isEmpty() ? Locale.getDefault().getCountry() : country;
    }

    public static String getAccountType(Context context) {
        return get(context, "account_type");
    }

    public static String getAccount(Context context) {
        return get(context, "account");
    }

    public static String getAccountId(Context context) {
        return get(context, "account_id");
    }

    public static String read(Context context) {
        return get(context, "variant");
    }

    public static String getUserGroup(Context context) {
        return get(context, "user_group");
    }

    public static String getPaywallVariant(Context context) {
        return get(context, "paywall_variant");
    }

    public static String getPriceTag(Context context) {
        return get(context, "price_tag");
    }
}
