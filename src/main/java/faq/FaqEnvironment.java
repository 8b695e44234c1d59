package faq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cylalor.faqlib.activity.FAQActivity;

import app.workout2.FaqHelper;

/**
 * The FAQ library's environment: holds the app's FAQ configuration (built by FaqHelper and set up on
 * first use, its locales registered with LocaleHelper) and opens the FAQ list, optionally at one entry
 * (anchor) or at a group/item position. Until one is set up, a default configuration (no groups,
 * DefaultFaqHandler) stands in, so readers never see null.
 */
public final class FaqEnvironment {

    private static FaqConfig config;

    private FaqEnvironment() {
    }

    public static synchronized FaqConfig getConfig() {
        if (config == null) {
            config = new FaqConfig.Builder().build();
        }
        return config;
    }

    private static synchronized FaqConfig setup(Context context) {
        if (config == null || config.getGroups().isEmpty()) {
            FaqConfig built = FaqHelper.buildFaqConfig(context);
            if (built != null) {
                LocaleHelper.getInstance().addSupportedLocales(built.getStringKeys());
                config = built;
            } else {
                return null;
            }
        }
        return config;
    }

    public static boolean isFaqEnabled(Context context) {
        if (context == null) {
            return false;
        }
        try {
            return setup(context) != null;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void openFaq(Activity activity, boolean darkMode, boolean fromSettings, String anchor) {
        openFaqAt(activity, -1, -1, darkMode, fromSettings, anchor);
    }

    public static void openFaqAt(Activity activity, int groupIndex, int itemIndex,
                                 boolean darkMode, boolean fromSettings, String anchor) {
        if (activity == null || !isFaqEnabled(activity)) {
            return;
        }
        Intent intent = new Intent(activity, FAQActivity.class);
        intent.putExtra("intent_key", anchor);
        intent.putExtra("group_index", groupIndex);
        intent.putExtra("item_index", itemIndex);
        intent.putExtra("dark_mode", darkMode);
        intent.putExtra("from_settings", fromSettings);
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
