/*
 * Opens the privacy policy address from the app's string resources with a view intent and passes
 * the title as an extra. Any exception, such as no app being able to open the address, is printed
 * and swallowed.
 */
package com.obrobex.baseadlib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/** Shows the app's privacy policy (its page, R.string.url_privacy_policy) in the browser. */
public class PrivacyPolicyHelper {

    public static void showPrivacyPolicy(Activity activity, String title, int color, String email) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(loseweight.weightloss.workout.fitness.R.string.url_privacy_policy)));
            intent.putExtra(Intent.EXTRA_TITLE, title);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
