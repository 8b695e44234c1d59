/*
 * Builds key lists, one per ad format, from the static network flags below and hands each list to
 * an AdLists loader, whose results are added to an AdCallback passed in by the caller. Each build
 * method opens with "[" and appends one quoted key per enabled flag group in a fixed order. It
 * then closes with "]" and strips the trailing comma, and it returns an empty string when every
 * flag it checks is false. The flags are plain mutable statics, so changing one affects the next
 * list built by any caller. The class also puts a localized ad mark on native ad views and records
 * an ad error time in the "Global" preferences.
 */
package app.workout2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylalor.thirtydaylib.R;

import adlist.AdCallback;
import admodel.AdInfo;
import adlist.AdItem;
import ads.AdLists;
import ads.AdLoadResult;
import locale.LocaleManager;
import network.NetworkUtils;

import java.util.ArrayList;

public class AdConfig {
    /**
     * Network switches read by the build methods. With the defaults only admobEnabled and
     * amazonEnabled are on, so the banner list holds twelve keys: six with the "a-" prefix
     * followed by six with "am-".
     */
    public static boolean admobEnabled = true;
    public static boolean facebookEnabled = false;
    public static boolean amazonEnabled = true;
    public static boolean sEnabled = false;
    public static boolean vkEnabled = false;
    public static boolean smaatoEnabled = false;
    public static boolean extraNetEnabled = false;
    public static boolean bannerEnabled = true;
    public static boolean interstitialEnabled = true;
    public static boolean rewardEnabled = false;

    /**
     * Returns the key list for native banner slots. It is the only builder that also checks
     * extraNetEnabled, and when that flag alone is on it yields the three "a-n-" keys without any
     * "a-b-" key.
     */
    private static String buildNativeBannerKeys() {
        String keys = "";
        // When no flag is set the result is "" rather than "[]".
        if (!admobEnabled && !facebookEnabled && !amazonEnabled && !sEnabled && !vkEnabled && !smaatoEnabled && !extraNetEnabled) {
            return keys;
        }
        StringBuilder builder = new StringBuilder();
        // keySplit wraps each key in double quotes and adSplit follows every key, so the list is
        // built with a trailing comma that the last step removes.
        String adSplit = ",";
        String keySplit = "\"";
        String split = "]";
        String start = "[";
        builder.append(start);
        String adMobBanner = "a-b-";
        String adMobNative = "a-n-";
        // The suffixes h, m and r are appended to each prefix in that order, and the order of the
        // groups in this method sets the order of keys in the list.
        if (admobEnabled) {
            builder
                    .append(keySplit)
                    .append(adMobBanner + "h")
                    .append(keySplit)
                    .append(adSplit)

                    .append(keySplit)
                    .append(adMobBanner + "m")
                    .append(keySplit)
                    .append(adSplit)

                    .append(keySplit)
                    .append(adMobBanner + "r")
                    .append(keySplit)
                    .append(adSplit)

                    .append(keySplit)
                    .append(adMobNative + "h")
                    .append(keySplit)
                    .append(adSplit)

                    .append(keySplit)
                    .append(adMobNative + "m")
                    .append(keySplit)
                    .append(adSplit)

                    .append(keySplit)
                    .append(adMobNative + "r")
                    .append(keySplit)
                    .append(adSplit);
        }

        String fbBanner = "f-b-";
        String fbNative = "f-n-";
        if (facebookEnabled) {
            builder
                    .append(keySplit)
                    .append(fbBanner + "h")
                    .append(keySplit)
                    .append(adSplit)

                    .append(keySplit)
                    .append(fbBanner + "r")
                    .append(keySplit)
                    .append(adSplit)

                    .append(keySplit)
                    .append(fbNative + "h")
                    .append(keySplit)
                    .append(adSplit)

                    .append(keySplit)
                    .append(fbNative + "r")
                    .append(keySplit)
                    .append(adSplit);
        }

        // The vk and smaato groups each add a single fixed key with no suffix.
        if (vkEnabled) {
            builder
                    .append(keySplit)
                    .append("vk-b")
                    .append(keySplit)
                    .append(adSplit);
        }
        if (smaatoEnabled) {
            builder
                    .append(keySplit)
                    .append("smt-b")
                    .append(keySplit)
                    .append(adSplit);
        }

        String amazonBanner = "am-b-";
        String amazonNative = "am-n-";
        if (amazonEnabled) {
            builder
                    .append(keySplit)
                    .append(amazonBanner + "h")
                    .append(keySplit)
                    .append(adSplit)

                    .append(keySplit)
                    .append(amazonBanner + "m")
                    .append(keySplit)
                    .append(adSplit)

                    .append(keySplit)
                    .append(amazonBanner + "r")
                    .append(keySplit)
                    .append(adSplit)

                    .append(keySplit)
                    .append(amazonNative + "h")
                    .append(keySplit)
                    .append(adSplit)

                    .append(keySplit)
                    .append(amazonNative + "m")
                    .append(keySplit)
                    .append(adSplit)

                    .append(keySplit)
                    .append(amazonNative + "r")
                    .append(keySplit)
                    .append(adSplit);
        }

        // sEnabled adds the single key "s".
        if (sEnabled) {
            builder
                    .append(keySplit)
                    .append("s")
                    .append(keySplit)
                    .append(adSplit);
        }

        // This group appends the same three "a-n-" keys as the admobEnabled group, so with both
        // flags on each of them appears twice in the list.
        if (extraNetEnabled) {
            builder
                    .append(keySplit)
                    .append(adMobNative + "h")
                    .append(keySplit)
                    .append(adSplit)

                    .append(keySplit)
                    .append(adMobNative + "m")
                    .append(keySplit)
                    .append(adSplit)

                    .append(keySplit)
                    .append(adMobNative + "r")
                    .append(keySplit)
                    .append(adSplit);
        }

        // With only vkEnabled on, the builder holds ["vk-b", and appending ] gives ["vk-b",],
        // which replace turns into ["vk-b"]. Only the ",]" pair is replaced, so the commas between
        // keys stay.
        keys = builder.append(split).toString().replace(adSplit + split, split);
        return keys;
    }

    /**
     * Key list for recipe card slots. The "a-n-" and "f-n-" groups get only h and r, while "am-n-"
     * gets h, m and r. vk adds plain "vk" and smaato adds "smt-n", and extraNetEnabled is neither
     * checked nor used here.
     */
    private static String buildNativeCardKeys() {
        String keys = "";
        if (!admobEnabled && !facebookEnabled && !amazonEnabled && !sEnabled && !vkEnabled && !smaatoEnabled) {
            return keys;
        }
        StringBuilder builder = new StringBuilder();
        String adSplit = ",";
        String keySplit = "\"";
        String split = "]";
        String adMobNative = "a-n-";
        String start = "[";
        builder.append(start);
        if (admobEnabled) {
            builder
                    .append(keySplit)
                    .append(adMobNative + "h")
                    .append(keySplit)
                    .append(adSplit)

                    .append(keySplit)
                    .append(adMobNative + "r")
                    .append(keySplit)
                    .append(adSplit);
        }
        String fbNative = "f-n-";
        if (facebookEnabled) {
            builder
                    .append(keySplit)
                    .append(fbNative + "h")
                    .append(keySplit)
                    .append(adSplit)

                    .append(keySplit)
                    .append(fbNative + "r")
                    .append(keySplit)
                    .append(adSplit);
        }
        if (vkEnabled) {
            builder
                    .append(keySplit)
                    .append("vk")
                    .append(keySplit)
                    .append(adSplit);
        }
        if (smaatoEnabled) {
            builder
                    .append(keySplit)
                    .append("smt-n")
                    .append(keySplit)
                    .append(adSplit);
        }
        String amazonNative = "am-n-";
        if (amazonEnabled) {
            builder
                    .append(keySplit)
                    .append(amazonNative + "h")
                    .append(keySplit)
                    .append(adSplit)

                    .append(keySplit)
                    .append(amazonNative + "m")
                    .append(keySplit)
                    .append(adSplit)

                    .append(keySplit)
                    .append(amazonNative + "r")
                    .append(keySplit)
                    .append(adSplit);
        }

        if (sEnabled) {
            builder
                    .append(keySplit)
                    .append("s")
                    .append(keySplit)
                    .append(adSplit);
        }

        keys = builder.append(split).toString().replace(adSplit + split, split);
        return keys;
    }

    /**
     * Interstitial keys use the "-i-" infix, with h and r for the "a-" and "f-" groups and h, m
     * and r for "am-". sEnabled passes the empty check at the top but adds no key, so with only
     * that flag on the result is "[]", since the builder holds "[" plus "]" and there is no ",]"
     * to trim.
     */
    private static String buildInterstitialKeys() {
        String keys = "";
        if (!admobEnabled && !facebookEnabled && !amazonEnabled && !sEnabled && !vkEnabled && !smaatoEnabled) {
            return keys;
        }
        StringBuilder builder = new StringBuilder();
        String adSplit = ",";
        String keySplit = "\"";
        String split = "]";
        String admobAd = "a-i-";
        String start = "[";
        builder.append(start);
        if (admobEnabled) {
            builder
                    .append(keySplit)
                    .append(admobAd + "h")
                    .append(keySplit)
                    .append(adSplit)

                    .append(keySplit)
                    .append(admobAd + "r")
                    .append(keySplit)
                    .append(adSplit);
        }

        String fAd = "f-i-";
        if (facebookEnabled) {
            builder
                    .append(keySplit)
                    .append(fAd + "h")
                    .append(keySplit)
                    .append(adSplit)

                    .append(keySplit)
                    .append(fAd + "r")
                    .append(keySplit)
                    .append(adSplit);
        }

        if (vkEnabled) {
            builder
                    .append(keySplit)
                    .append("vk")
                    .append(keySplit)
                    .append(adSplit);
        }

        if (smaatoEnabled) {
            builder
                    .append(keySplit)
                    .append("smt-i")
                    .append(keySplit)
                    .append(adSplit);
        }
        String amAd = "am-i-";
        if (amazonEnabled) {
            builder
                    .append(keySplit)
                    .append(amAd + "h")
                    .append(keySplit)
                    .append(adSplit)

                    .append(keySplit)
                    .append(amAd + "m")
                    .append(keySplit)
                    .append(adSplit)

                    .append(keySplit)
                    .append(amAd + "r")
                    .append(keySplit)
                    .append(adSplit);
        }


        keys = builder.append(split).toString().replace(adSplit + split, split);
        return keys;
    }

    /**
     * Loads native banner ads with the default global loader, copies both the ads and the loader's
     * options into the callback, and returns that same callback so calls can be chained.
     */
    public static AdCallback addNativeBanner(Context context, AdCallback adCallback) {
        AdLoadResult adLoadResult = AdLists.loadGlobalAdsDefault(context,
                R.layout.ad_native_banner,
                buildNativeBannerKeys()
               );
        adCallback.addAll(adLoadResult.getAds());
        adCallback.setOptions(adLoadResult.getOptions());
        return adCallback;
    }

    /**
     * Same flow as addNativeBanner, but it goes through loadGlobalAds with an explicit -1.0F
     * argument instead of the default variant.
     */
    public static AdCallback addNativeBannerWithRatio(Context context, AdCallback adCallback) {
        AdLoadResult adLoadResult = AdLists.loadGlobalAds(context,
                R.layout.ad_native_banner,
                buildNativeBannerKeys(), -1.0F);
        adCallback.addAll(adLoadResult.getAds());
        adCallback.setOptions(adLoadResult.getOptions());
        return adCallback;
    }

    /**
     * Only the ads are added here. Unlike the banner methods, no options are set on the callback.
     */
    public static AdCallback addNativeCardRecipes(Context context, AdCallback adCallback) {
        adCallback.addAll(AdLists.loadRecipeAds(context, R.layout.ad_native_card_recipes,
               buildNativeCardKeys()));
        return adCallback;
    }

    /**
     * Uses the rest loader with the same layout and banner keys as addNativeBanner, and copies its
     * options the same way.
     */
    public static AdCallback addBannerAds(Context context, AdCallback adCallback) {

        AdLoadResult adLoadResult = AdLists.loadRestAdsDefault(context, R.layout.ad_native_banner,
                buildNativeBannerKeys());
        adCallback.addAll(adLoadResult.getAds());
        adCallback.setOptions(adLoadResult.getOptions());

        return adCallback;
    }

    /**
     * Interstitials take no layout, so only the context and keys go to loadResultAds, and no
     * options are set.
     */
    public static AdCallback addInterstitialAds(Context context, AdCallback adCallback) {
        adCallback.addAll(AdLists.loadResultAds(context,
                buildInterstitialKeys()));
        return adCallback;
    }

    /**
     * Video keys mirror the interstitial builder with a "-v-" infix and "smt-v" for smaato. As
     * there, sEnabled alone gives "[]".
     */
    private static String buildVideoKeys() {
        String keys = "";
        if (!admobEnabled && !facebookEnabled && !amazonEnabled && !sEnabled && !vkEnabled && !smaatoEnabled) {
            return keys;
        }
        StringBuilder builder = new StringBuilder();
        String adSplit = ",";
        String keySplit = "\"";
        String split = "]";
        String admobAd = "a-v-";

        String start = "[";
        builder.append(start);
        if (admobEnabled) {
            builder
                    .append(keySplit)
                    .append(admobAd + "h")
                    .append(keySplit)
                    .append(adSplit)

                    .append(keySplit)
                    .append(admobAd + "r")
                    .append(keySplit)
                    .append(adSplit);
        }
        String fAd = "f-v-";
        if (facebookEnabled) {
            builder
                    .append(keySplit)
                    .append(fAd + "h")
                    .append(keySplit)
                    .append(adSplit)

                    .append(keySplit)
                    .append(fAd + "r")
                    .append(keySplit)
                    .append(adSplit);
        }

        if (vkEnabled) {
            builder
                    .append(keySplit)
                    .append("vk")
                    .append(keySplit)
                    .append(adSplit);
        }

        if (smaatoEnabled) {
            builder
                    .append(keySplit)
                    .append("smt-v")
                    .append(keySplit)
                    .append(adSplit);
        }

        String amAd = "am-v-";
        if (amazonEnabled) {
            builder
                    .append(keySplit)
                    .append(amAd + "h")
                    .append(keySplit)
                    .append(adSplit)

                    .append(keySplit)
                    .append(amAd + "m")
                    .append(keySplit)
                    .append(adSplit)

                    .append(keySplit)
                    .append(amAd + "r")
                    .append(keySplit)
                    .append(adSplit);
        }

        keys = builder.append(split).toString().replace(adSplit + split, split);
        return keys;
    }

    /**
     * Reward ads are loaded from the video key list.
     */
    public static AdCallback addVideoAds(Context context, AdCallback adCallback) {
        adCallback.addAll(
                AdLists.loadRewardAds(context,
                        buildVideoKeys()));
        return adCallback;
    }

    /**
     * Opens the private "Global" preferences file, which is also the store that markAdError writes
     * to.
     */
    public static SharedPreferences getGlobalPreferences(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE);
    }

    /**
     * Splash ads reuse the interstitial key list.
     */
    public static AdCallback addSplashFullAds(Context ctx, AdCallback adCallback) {
        final ArrayList<AdItem> adList = AdLists.loadSplashAds(ctx,
                buildInterstitialKeys());
        // When logging is on, the group of the first ad is printed. The catch absorbs the
        // exception that get(0) throws on an empty list, so the ads are still added afterwards.
        if (!NetworkUtils.isLogDisabled()) {
            try {
                String setName = adList.get(0).getGroup();
                Log.e("dev", "getSplashFull key:" + setName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        adCallback.addAll(adList);
        return adCallback;
    }

    /**
     * Puts the language-specific ad mark on a native view whose ad type is "NB" or "NC" and leaves
     * other types unchanged. A null context or view makes the call do nothing, but showAd is
     * dereferenced and must not be null.
     */
    public static void setAdMarkIcon(Context context, View adParentView, AdInfo showAd) {
        if (context == null || adParentView == null) {
            return;
        }
        if (TextUtils.equals("NB", showAd.getType())
                || TextUtils.equals("NC", showAd.getType())) {
            try {
                // The icon view takes priority. The title TextView is used only when the layout
                // has no ad_icon, and then the mark is drawn at its right edge with its intrinsic
                // size.
                ImageView adIconIV = adParentView.findViewById(R.id.ad_icon);
                TextView adText = adParentView.findViewById(R.id.ad_title_textview);
                if (adIconIV != null) {
                    // Only the language part of the locale is compared, so any locale whose
                    // language is "ru" gets the Russian mark and every other locale gets the
                    // English one.
                    if ("ru".equals(LocaleManager.getInstance(context).getLocale().getLanguage())) {
                        adIconIV.setImageResource(R.drawable.ad_mark_ru);
                    } else {
                        adIconIV.setImageResource(R.drawable.ad_mark_en);
                    }
                } else if (adText != null) {
                    if ("ru".equals(LocaleManager.getInstance(context).getLocale().getLanguage())) {
                        adText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ad_mark_ru, 0);
                    } else {
                        adText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ad_mark_en, 0);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Records error code 1 and the current epoch-millisecond time. apply updates memory at once
     * and writes to disk in the background, so a read right after sees the new values.
     */
    public static void markAdError(Context context) {
        SharedPreferences sp = getGlobalPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("ad_error_code", 1);
        editor.putLong("ad_error_time", System.currentTimeMillis());
        editor.apply();
    }
}
