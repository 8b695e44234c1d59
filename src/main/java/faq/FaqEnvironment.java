package faq;

import android.content.Context;

import app.workout2.FaqHelper;

/**
 * Whether the FAQ can be offered on this device.
 */
public final class FaqEnvironment {

    private FaqEnvironment() {
    }

    public static boolean isFaqEnabled(Context context) {
        if (context == null) {
            return false;
        }
        try {
            return FaqHelper.buildFaqConfig(context) != null;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
