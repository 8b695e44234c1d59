package faqentry;

import android.app.Activity;
import android.content.Intent;

/**
 * Entry points that open the FAQ screen, optionally at one entry (anchor) or at a group/item
 * position. The screen is started by class name, so the FAQ module stays optional.
 */
public class FaqEnvironment {
    private static final String FAQ_ACTIVITY = "com.cylalor.faqlib.activity.FAQDetailsActivity";

    public static void openFaq(Activity activity, boolean darkMode, boolean fromSettings, String anchor) {
        openFaqAt(activity, -1, -1, darkMode, fromSettings, anchor);
    }

    public static void openFaqAt(Activity activity, int groupIndex, int itemIndex,
                                 boolean darkMode, boolean fromSettings, String anchor) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(activity, FAQ_ACTIVITY);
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
