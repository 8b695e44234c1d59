/*
 * Assembles ordered lists of ad entries for named placements: interstitial, banner plus native
 * banner, native, and rewarded. Each public loader picks a fixed set of ad source objects,
 * sometimes by switching on the app name, and passes them to one of four private collectors. A
 * collector fills one AdOptions and one list, first from the explicit sources in a fixed order and
 * then from the three remote-config sources for the placement's preference group. It then turns
 * the list into the result through AdListObject. The ad-free check empties the list only on the
 * branch where algoKey is empty.
 */
package ads;

import android.content.Context;
import android.text.TextUtils;

import com.obrobex.admob.AdmobRemoteConfig;
import com.obrobex.admob.AdmobSources;

import java.util.ArrayList;

import org.json.JSONArray;

import adconfig.ActionRecorder;
import adconfig.AdPlacement;
import adconfig.AdapterHelper;
import adconfig.AdmobBanner;
import adconfig.AdmobInterstitial;
import adconfig.AdmobRewarded;
import adconfig.ErrorReporter;
import adconfig.FileUtils;
import adconfig.ManagerBanner;
import adconfig.ManagerInterstitial;
import adconfig.ManagerNative;
import adconfig.ManagerRewarded;
import adconfig.ThirdPartyBanner;
import adconfig.ThirdPartyNative;
import adconfig.WorkoutDataStore;
import adlist.AdItem;
import admanager.ManagerRemoteConfig;
import admanager.ManagerSources;
import adoptions.AdOptions;
import adprefs.AdsPrefs;
import algo.AlgoGroups;
import app.AdPolicy;
import app.AppInfo;
import extras.ExtraSources;
import thirdparty.ThirdPartyRemoteConfig;
import thirdparty.ThirdPartySources;

public class AdLists {

    /**
     * Ignores context and returns a constant. Every AdmobRemoteConfig call in this class receives
     * this value as its tag argument, so changing it changes all of them at once.
     */
    public static String getDefaultTag(Context context) {
        return "";
    }

    /**
     * Builds the interstitial list for one placement. Items are appended in call order: adBuilder,
     * admobBuilder, yodoAdComposer, exitDialogBuilder, the ActionRecorder source, then the
     * remote-config entries. Reordering these calls changes the order AdListObject receives.
     * loadResultAds and loadSplashAds pass null for several of these arguments, and the add
     * methods receive them as they are.
     */
    private static ArrayList<AdItem> collectAds(Context context, String algoKey,
                                                AdPlacement adPlacement,
                                                AdmobInterstitial adBuilder,
                                                AdmobInterstitial admobBuilder,
                                                AdmobInterstitial exitDialogBuilder,
                                                ManagerInterstitial yodoAdComposer,
                                                ActionRecorder actionRecorder) {
        // One AdOptions instance is shared by every add call below, so each source sees the same
        // request settings. Nothing is set on it for interstitials.
        AdOptions requestContext = new AdOptions();
        ArrayList<AdItem> collected = new ArrayList<>();
        AdmobSources.addInterstitial(collected, adBuilder, "", adPlacement, requestContext);
        AdmobSources.addInterstitial(collected, admobBuilder, "", adPlacement, requestContext);
        ManagerSources.addInterstitial(collected, yodoAdComposer, "", adPlacement, requestContext);
        AdmobSources.addInterstitial(collected, exitDialogBuilder, "", adPlacement, requestContext);

        ThirdPartySources.addInterstitial(collected, actionRecorder);

        // The group name is read from the preferences for this placement's name. It keys all three
        // remote-config lookups and is the group handed to AdListObject when no algoKey is given.
        String groupName = AdsPrefs.getInterstitialGroup(context, adPlacement.getName());
        ThirdPartyRemoteConfig.addInterstitials(context, collected, groupName);
        AdmobRemoteConfig.addInterstitials(context, collected, groupName, adPlacement, requestContext, getDefaultTag(context));
        ManagerRemoteConfig.addInterstitials(context, collected, groupName, adPlacement, requestContext);

        // TextUtils.isEmpty is true for both null and an empty string. On this branch an ad-free
        // app gets an empty list passed to buildInterstitials, so the caller still receives
        // whatever that method returns for no items.
        if (TextUtils.isEmpty(algoKey)) {
            if (AdPolicy.isAdFree(context)) {
                collected.clear();
            }
            return AdListObject.buildInterstitials(groupName, collected);
        }
        // With an algoKey, AlgoGroups resolves the group from the key and the preference group,
        // and the ad-free check is not applied on this path.
        String algoGroup = AlgoGroups.resolve(algoKey, groupName);
        return AdListObject.buildInterstitials(algoGroup, collected);
    }

    /**
     * Builds the banner result for one placement, combining native-banner and banner sources. The
     * FileUtils, ManagerNative and ThirdPartyNative arguments go to addNativeBanner, and the
     * AdmobBanner, ManagerBanner and ThirdPartyBanner ones go to addBanner. They are appended as
     * native/banner pairs: the first pair, the second pair, the manager pair, the back pair, then
     * the third-party pair. Remote-config and ExtraSources entries follow.
     */
    private static AdLoadResult buildAdSet(Context context, int adLevel, String algoKey,
                                           AdPlacement adPlacement,
                                           AdapterHelper adapterHelper,
                                           FileUtils fileUtilsInterstitial,
                                           AdmobBanner admobInterstitial,
                                           AdmobBanner admobInterstitialBroker,
                                           AdmobBanner admobInterstitialBack,
                                           FileUtils fileUtilsInter2,
                                           FileUtils fileUtilsInterBack,
                                           ManagerNative yodoInterstitial,
                                           ManagerBanner promotionAd,
                                           ThirdPartyNative recipeAd,
                                           ThirdPartyBanner quitDialog) {
        // adLevel and adapterHelper are stored on the shared options before any source is added,
        // so every add call below sees them.
        AdOptions requestContext = new AdOptions();
        requestContext.setLevel(adLevel);
        requestContext.setAdapterHelper(adapterHelper);
        ArrayList<AdItem> collected = new ArrayList<>();
        AdmobSources.addNativeBanner(collected, fileUtilsInterstitial, "", requestContext);
        AdmobSources.addBanner(collected, admobInterstitial, "", requestContext);
        AdmobSources.addNativeBanner(collected, fileUtilsInter2, "", requestContext);
        AdmobSources.addBanner(collected, admobInterstitialBroker, "", requestContext);

        ManagerSources.addNativeBanner(collected, yodoInterstitial, "", requestContext);
        ManagerSources.addBanner(collected, promotionAd, "", requestContext);

        AdmobSources.addNativeBanner(collected, fileUtilsInterBack, "", requestContext);
        AdmobSources.addBanner(collected, admobInterstitialBack, "", requestContext);
        ThirdPartySources.addNativeBanner(collected, recipeAd, requestContext);
        ThirdPartySources.addBanner(collected, quitDialog);

        // Banner placements read their group from getBannerGroup. For each of the three
        // remote-config sources, native banners are added before plain banners.
        String groupName = AdsPrefs.getBannerGroup(context, adPlacement.getName());
        ThirdPartyRemoteConfig.addNativeBanners(context, collected, groupName, requestContext);
        ThirdPartyRemoteConfig.addBanners(context, collected, groupName);
        AdmobRemoteConfig.addNativeBanners(context, collected, groupName, requestContext, getDefaultTag(context));
        AdmobRemoteConfig.addBanners(context, collected, groupName, requestContext, getDefaultTag(context));
        ManagerRemoteConfig.addNativeBanners(context, collected, groupName, requestContext);
        ManagerRemoteConfig.addBanners(context, collected, groupName, requestContext);
        // ExtraSources is called last and takes no group name, so its entries follow every
        // group-based entry.
        ExtraSources.addBanners(collected, requestContext);

        // extraFields starts empty, and the same instance is given to buildBanners and to
        // AdLoadResult. Anything buildBanners writes into it therefore reaches the caller
        // alongside the list.
        JSONArray extraFields = new JSONArray();
        // Same algoKey rule as the interstitial collector: only an empty key leads to the ad-free
        // clear and the use of the preference group.
        if (TextUtils.isEmpty(algoKey)) {
            if (AdPolicy.isAdFree(context)) {
                collected.clear();
            }
            return new AdLoadResult(extraFields, AdListObject.buildBanners(groupName, collected, extraFields));
        }
        String algoGroup = AlgoGroups.resolve(algoKey, groupName);
        return new AdLoadResult(extraFields, AdListObject.buildBanners(algoGroup, collected, extraFields));
    }

    /**
     * Builds the native list for the recipe placement. Besides level and adapter helper, the
     * shared options carry the WorkoutDataStore built from the caller's extra parameter. The order
     * is fileUtils1, fileUtils2, the manager native, fileUtils3, the third-party native, then the
     * remote-config natives for the group, and finally ExtraSources.
     */
    private static ArrayList<AdItem> collectRecipeAds(Context context, int adLevel, String algoKey,
                                                      AdPlacement adPlacement,
                                                      AdapterHelper adapterHelper,
                                                      WorkoutDataStore workoutDataStore,
                                                      FileUtils fileUtils1,
                                                      FileUtils fileUtils2,
                                                      FileUtils fileUtils3,
                                                      ManagerNative yodoInterstitial,
                                                      ThirdPartyNative recipeAd) {
        AdOptions requestContext = new AdOptions();
        requestContext.setLevel(adLevel);
        requestContext.setWorkoutDataStore(workoutDataStore);
        requestContext.setAdapterHelper(adapterHelper);
        ArrayList<AdItem> collected = new ArrayList<>();
        AdmobSources.addNative(collected, fileUtils1, "", requestContext);
        AdmobSources.addNative(collected, fileUtils2, "", requestContext);
        ManagerSources.addNative(collected, yodoInterstitial, "", requestContext);
        AdmobSources.addNative(collected, fileUtils3, "", requestContext);
        ThirdPartySources.addNative(collected, recipeAd, requestContext);

        // Native placements take their group from getNativeGroup. Unlike the other collectors,
        // this one does not consult ManagerRemoteConfig.
        String groupName = AdsPrefs.getNativeGroup(context, adPlacement.getName());
        ThirdPartyRemoteConfig.addNatives(context, collected, groupName, requestContext);
        AdmobRemoteConfig.addNatives(context, collected, groupName, requestContext, getDefaultTag(context));
        ExtraSources.addNatives(collected, requestContext);

        // Same algoKey handling as the other collectors: with a non-empty key the ad-free clear is
        // skipped.
        if (TextUtils.isEmpty(algoKey)) {
            if (AdPolicy.isAdFree(context)) {
                collected.clear();
            }
            return AdListObject.buildNatives(groupName, collected);
        }
        String algoGroup = AlgoGroups.resolve(algoKey, groupName);
        return AdListObject.buildNatives(algoGroup, collected);
    }

    /**
     * Builds the rewarded list for a placement in this order: admobExitBack, admobExitBroker,
     * yodoExit, admobExitCancel, the ErrorReporter source, then the remote-config rewarded entries
     * for the group read from getRewardedGroup.
     */
    private static ArrayList<AdItem> collectExitAds(Context context, String algoKey,
                                                     AdPlacement adPlacement,
                                                     AdmobRewarded admobExitBack,
                                                     AdmobRewarded admobExitBroker,
                                                     AdmobRewarded admobExitCancel,
                                                     ManagerRewarded yodoExit,
                                                     ErrorReporter errorReporter) {
        AdOptions requestContext = new AdOptions();
        ArrayList<AdItem> collected = new ArrayList<>();
        AdmobSources.addRewarded(collected, admobExitBack, "", requestContext);
        AdmobSources.addRewarded(collected, admobExitBroker, "", requestContext);
        ManagerSources.addRewarded(collected, yodoExit, "", requestContext);
        AdmobSources.addRewarded(collected, admobExitCancel, "", requestContext);

        ThirdPartySources.addRewarded(collected, errorReporter);

        String groupName = AdsPrefs.getRewardedGroup(context, adPlacement.getName());
        ThirdPartyRemoteConfig.addRewarded(context, collected, groupName);
        AdmobRemoteConfig.addRewarded(context, collected, groupName, requestContext, getDefaultTag(context));
        ManagerRemoteConfig.addRewarded(context, collected, groupName, requestContext);

        // Only an empty algoKey applies the ad-free clear before buildRewarded.
        if (TextUtils.isEmpty(algoKey)) {
            if (AdPolicy.isAdFree(context)) {
                collected.clear();
            }
            return AdListObject.buildRewarded(groupName, collected);
        }
        String algoGroup = AlgoGroups.resolve(algoKey, groupName);
        return AdListObject.buildRewarded(algoGroup, collected);
    }

    /**
     * Returns the global banner set for the current app. A Java switch on a String matches a case
     * label exactly wherever default is placed, so the empty-name case is still chosen even though
     * default is written first. The default set fills the three AdmobBanner slots, the promotion
     * ManagerBanner and the ThirdPartyBanner. Every FileUtils, ManagerNative and ThirdPartyNative
     * slot is left null.
     */
    public static AdLoadResult loadGlobalAds(Context context, int adLevel, String algoKey, float adjustedDisplayFactor) {
        String appName = AppInfo.getName(context);
        switch (appName) {
            default:
                return buildAdSet(context, adLevel, algoKey,
                        new AdPlacement("B_GlobalAd_B"),
                        new AdapterHelper(adjustedDisplayFactor),
                        null,
                        new AdmobBanner(context, ""),
                        new AdmobBanner(context, ""),
                        new AdmobBanner(context, ""),
                        null,
                        null,
                        null,
                        new ManagerBanner(context, "/YOUR_NETWORK_CODE/YOUR_APP/10031_B_GlobalAd_B_R"),
                        null,
                        new ThirdPartyBanner(context, "")
                );
            // This set fills only the admobInterstitialBack banner and the ManagerBanner, and
            // every other source slot is null. The placement is built with an empty name, and that
            // name drives the group lookup.
            case "":
                return buildAdSet(context, adLevel, algoKey,
                        new AdPlacement(""),
                        new AdapterHelper(adjustedDisplayFactor),
                        null,
                        null,
                        null,
                        new AdmobBanner(context, ""),
                        null,
                        null,
                        null,
                        new ManagerBanner(context, "/YOUR_NETWORK_CODE/YOUR_APP/10031_B_GlobalAd_YD_B_R"),
                        null,
                        null
                );
        }
    }

    /**
     * Convenience overload that passes -1 as adjustedDisplayFactor to the AdapterHelper.
     */
    public static AdLoadResult loadGlobalAdsDefault(Context context, int adLevel, String algoKey) {
        return loadGlobalAds(context, adLevel, algoKey, -1);
    }

    /**
     * Same structure as loadGlobalAds, for the B_Global placement. The default set also fills the
     * three FileUtils slots, so native banners are interleaved with banners in the list.
     */
    public static AdLoadResult loadGlobalNewAds(Context context, int adLevel, String algoKey, float adjustedDisplayFactor) {
        String appName = AppInfo.getName(context);
        switch (appName) {
            default:
                return buildAdSet(context, adLevel, algoKey,
                        new AdPlacement("B_Global"),
                        new AdapterHelper(adjustedDisplayFactor),
                        new FileUtils(context, ""),
                        new AdmobBanner(context, ""),
                        new AdmobBanner(context, ""),
                        new AdmobBanner(context, ""),
                        new FileUtils(context, ""),
                        new FileUtils(context, ""),
                        null,
                        new ManagerBanner(context, "/YOUR_NETWORK_CODE/YOUR_APP/10031_B_GlobalNew_R"),
                        null,
                        new ThirdPartyBanner(context, "")
                );
            // Fills only admobInterstitialBack, fileUtilsInterBack and the ManagerBanner. These
            // are the only non-null explicit sources before the remote-config entries.
            case "":
                return buildAdSet(context, adLevel, algoKey,
                        new AdPlacement("B_Global_YD"),
                        new AdapterHelper(adjustedDisplayFactor),
                        null,
                        null,
                        null,
                        new AdmobBanner(context, ""),
                        null,
                        new FileUtils(context, ""),
                        null,
                        new ManagerBanner(context, "/YOUR_NETWORK_CODE/YOUR_APP/10031_B_Global_YD_R"),
                        null,
                        null
                );
        }
    }

    /**
     * Passes -1 as the display factor, like loadGlobalAdsDefault.
     */
    public static AdLoadResult loadRestAdsDefault(Context context, int adLevel, String algoKey) {
        return loadRestAds(context, adLevel, algoKey, -1);
    }

    /**
     * Banner set for the B_RestNew placement. The default set mirrors loadGlobalNewAds slot for
     * slot and differs only in placement name and manager unit string.
     */
    public static AdLoadResult loadRestAds(Context context, int adLevel, String algoKey, float adjustedDisplayFactor) {
        String appName = AppInfo.getName(context);
        switch (appName) {
            default:
                return buildAdSet(context, adLevel, algoKey,
                        new AdPlacement("B_RestNew"),
                        new AdapterHelper(adjustedDisplayFactor),
                        new FileUtils(context, ""),
                        new AdmobBanner(context, ""),
                        new AdmobBanner(context, ""),
                        new AdmobBanner(context, ""),
                        new FileUtils(context, ""),
                        new FileUtils(context, ""),
                        null,
                        new ManagerBanner(context, "/YOUR_NETWORK_CODE/YOUR_APP/10031_B_RestNew_R"),
                        null,
                        new ThirdPartyBanner(context, "")
                );
            // Passes the same three sources as the empty-name case of loadGlobalNewAds, with an
            // empty placement name.
            case "":
                return buildAdSet(context, adLevel, algoKey,
                        new AdPlacement(""),
                        new AdapterHelper(adjustedDisplayFactor),
                        null,
                        null,
                        null,
                        new AdmobBanner(context, ""),
                        null,
                        new FileUtils(context, ""),
                        null,
                        new ManagerBanner(context, "/YOUR_NETWORK_CODE/YOUR_APP/10031_B_Rest_YD_R"),
                        null,
                        null
                );
        }
    }

    /**
     * Uses -1 for the display factor and 0 for the WorkoutDataStore parameter.
     */
    public static ArrayList<AdItem> loadRecipeAds(Context context, int adLevel, String algoKey) {
        return buildRecipeAds(context, adLevel, algoKey, -1, 0);
    }

    /**
     * Always builds the R_N_Recipes placement. Unlike the banner loaders it does not switch on the
     * app name, so every app gets three FileUtils natives, one ManagerNative and one
     * ThirdPartyNative.
     */
    public static ArrayList<AdItem> buildRecipeAds(Context context, int adLevel, String algoKey, float adjustedDisplayFactor, float additionalParameter) {
        return collectRecipeAds(context, adLevel, algoKey,
                new AdPlacement("R_N_Recipes"),
                new AdapterHelper(adjustedDisplayFactor),
                new WorkoutDataStore(additionalParameter),
                new FileUtils(context, ""),
                new FileUtils(context, ""),
                new FileUtils(context, ""),
                new ManagerNative(context, "/YOUR_NETWORK_CODE/YOUR_APP/10033-R-N-Recipes-A_OB_R"),
                new ThirdPartyNative(context, "")
        );
    }

    /**
     * Interstitial list for the result screen. The default set fills all five source slots. The
     * empty-name case passes only exitDialogBuilder and the ManagerInterstitial and leaves the
     * other three slots null.
     */
    public static ArrayList<AdItem> loadResultAds(Context context, String algoKey) {
        String appName = AppInfo.getName(context);
        switch (appName) {
            default:
                return collectAds(context, algoKey,
                        new AdPlacement("I_Result"),
                        new AdmobInterstitial(context, ""),
                        new AdmobInterstitial(context, ""),
                        new AdmobInterstitial(context, ""),
                        new ManagerInterstitial(context, "/YOUR_NETWORK_CODE/YOUR_APP/10032_I_ResultNew_R"),
                        new ActionRecorder(context, "")
                );
            case "":
                return collectAds(context, algoKey,
                        new AdPlacement("I_Result_YD"),
                        null,
                        null,
                        new AdmobInterstitial(context, ""),
                        new ManagerInterstitial(context, "/YOUR_NETWORK_CODE/YOUR_APP/10032_I_Result_YD_R"),
                        null
                );
        }
    }

    /**
     * Same shape as loadResultAds, for the splash placements I_SplashNew and I_Splash_YD, each
     * with its own manager unit string.
     */
    public static ArrayList<AdItem> loadSplashAds(Context context, String algoKey) {
        String appName = AppInfo.getName(context);
        switch (appName) {
            default:
                return collectAds(context, algoKey,
                        new AdPlacement("I_SplashNew"),
                        new AdmobInterstitial(context, ""),
                        new AdmobInterstitial(context, ""),
                        new AdmobInterstitial(context, ""),
                        new ManagerInterstitial(context, "/YOUR_NETWORK_CODE/YOUR_APP/10032_I_SplashNew_R"),
                        new ActionRecorder(context, "")
                );
            case "":
                return collectAds(context, algoKey,
                        new AdPlacement("I_Splash_YD"),
                        null,
                        null,
                        new AdmobInterstitial(context, ""),
                        new ManagerInterstitial(context, "/YOUR_NETWORK_CODE/YOUR_APP/10032_I_Splash_YD_R"),
                        null
                );
        }
    }

    /**
     * Rewarded list for R_R_RewardedRoutine. There is no app-name switch, so three AdmobRewarded
     * sources, one ManagerRewarded and one ErrorReporter are always passed.
     */
    public static ArrayList<AdItem> loadRewardAds(Context context, String algoKey) {
        return collectExitAds(context, algoKey,
                new AdPlacement("R_R_RewardedRoutine"),
                new AdmobRewarded(context, ""),
                new AdmobRewarded(context, ""),
                new AdmobRewarded(context, ""),
                new ManagerRewarded(context, "/YOUR_NETWORK_CODE/YOUR_APP/10036_R_V_Rewarded_R"),
                new ErrorReporter(context, "")
        );
    }
}
