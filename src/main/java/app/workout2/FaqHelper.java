/*
 * Builds the configuration for the FAQ screen and opens it. buildFaqConfig fills a
 * FaqConfig.Builder with a base path, a listener, three titled groups of FAQ item keys with their
 * icons, a footer, and the list of locale keys, then builds it. The two open methods set the same
 * boolean preference and then hand over to FaqEnvironment.
 */
package app.workout2;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import com.cylalor.thirtydaylib.R;
import com.cylalor.thirtydaylib.views.FAQSoundCountingDetailsView;

import java.util.ArrayList;
import java.util.List;

import im.StringDecoder;
import faq.FaqConfig;
import faq.FaqEnvironment;
import zh.FaqItem;
import locales.LocaleItem;
import locales.LocaleManager;

public class FaqHelper {

    public static FaqConfig buildFaqConfig(final Context context) {
        FaqConfig.Builder builder = new FaqConfig.Builder();
        builder.setBasePath("faq2");
        // Of the listener callbacks, onItemSelected and applyResources do nothing. provideContext
        // returns the context it is passed, not the outer context given to buildFaqConfig.
        builder.setListener(new FaqConfig.FaqListener() {
            @Override
            public void onItemSelected(Context context, String anchor, String section) {

            }

            @Override
            public Context provideContext(Context context) {
                return context;
            }

            @Override
            public void onActivitySetup(Activity activity) {
                // Every time the FAQ library reports activity setup, this opens the feedback form
                // through FeedbackUtils with decoded content.
                FeedbackUtils.showFeedbackWithTitle(activity, StringDecoder.decode("", ""), "");
            }

            @Override
            public void applyResources(Context context, Resources resources) {

            }
        });

        List<FaqItem> group1items = new ArrayList<>();
        group1items.add(new FaqItem("faq_how_often_exercise"));
        group1items.add(new FaqItem("faq_beginner"));
        group1items.add(new FaqItem("faq_is_diet_necessary"));
        group1items.add(new FaqItem("faq_should_i_follow_meal_plans"));
        group1items.add(new FaqItem("faq_warmup_cooldown"));
        builder.addGroup(R.drawable.ic_faq_app, "APP", "about_app", group1items);

        List<FaqItem> group2items = new ArrayList<>();
        group2items.add(new FaqItem("faq_too_hard"));
        group2items.add(new FaqItem("feel_not_well"));
        group2items.add(new FaqItem("faq_what_to_do_after_finish"));
        group2items.add(new FaqItem("faq_cannot_see_results"));
        // Unlike the other entries, this item supplies a string resource, a 0 and a view class as
        // well as its key.
        group2items.add(new FaqItem("why_no_counting", R.string.why_no_counting,
                0, FAQSoundCountingDetailsView.class));
        builder.addGroup(R.drawable.ic_faq_workout, "workout", "about_workout", group2items);

        List<FaqItem> group3items = new ArrayList<>();
        group3items.add(new FaqItem("continue_using_premium_version"));
        group3items.add(new FaqItem("faq_how_to_cancel_subscription"));
        group3items.add(new FaqItem("faq_charged_no_notification"));
        group3items.add(new FaqItem("faq_can_i_get_refund"));
        group3items.add(new FaqItem("faq_charge_after_uninstalling"));
        builder.addGroup(R.drawable.ic_faq_payment, "payment", "about_payment", group3items);

        builder.setFooterResId(R.string.app_name);
        try {
            ArrayList<String> tempLangList = new ArrayList<>();
            // Each key is the language, followed by "_" and the country when the country is
            // non-empty. For example, language "pt" with country "BR" gives "pt_BR", and "en" with
            // no country gives "en". The log line always adds "_" and the country, so the second
            // case logs "en_".
            for (LocaleItem item : LocaleManager.getSupportedLocales()) {
                if (!item.getLocale().getCountry().isEmpty()) {
                    tempLangList.add(item.getLocale().getLanguage() + "_" + item.getLocale().getCountry());
                } else {
                    tempLangList.add(item.getLocale().getLanguage());
                }
                AppLog.logLocalError("FAQContentUtils", "language: " + item.getLocale().getLanguage() + "_" + item.getLocale().getCountry());
            }
            builder.setStringKeys(tempLangList.toArray(new String[]{}));
        } catch (Exception e) {
            AppLog.logLocalError("FAQContentUtils", "language error");
            builder.setStringKeys(LocaleManager.getSupportedLanguages().toArray(new String[]{}));
            e.printStackTrace();
        }
        return builder.build();
    }

    /**
     * The preference is written before the FAQ opens, so it stays set even if opening throws.
     */
    public static void openFaqDetail(Activity activity, String anchor) {
        UserPrefs.putBoolean2(activity, "click_page_page", true);
        FaqEnvironment.openFaq(activity, false, false, anchor);
    }

    public static void openFaqWithOptions(Activity activity, String anchor) {
        UserPrefs.putBoolean2(activity, "click_page_page", true);
        // Sets the same preference as openFaqDetail, but opens through openFaqAt with the extra
        // arguments 0 and 2.
        FaqEnvironment.openFaqAt(activity, 0, 2,
                false, false, anchor);
    }
}
