/*
 * Builds a developer settings screen as a list of rows, where each row's string resource id is
 * both its title and the key that `onItemClick` dispatches on. `reloadItems` rebuilds every row
 * from its current stored state: preferences, static ad flags, an `AppConfig` singleton, purchase
 * records and saved asset versions. Most taps flip one stored value and call `reloadItems` again
 * so the row's checked state matches what was saved. Other taps open dialogs, start activities,
 * call workout loaders, consume a purchase or fetch an installation token. `setupData` must run
 * before `setupViews`, which must run before the first `onResume`, because each one uses a field
 * set by the one before it.
 */
package loseweight.weightloss.workout.fitness.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.android.billingclient.api.Purchase;
import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.InstallationTokenResult;
import com.cylalor.thirtydaylib.activity.AllExerciseActivity;
import com.cylalor.thirtydaylib.base.BaseActivity;
import com.cylalor.workouthelper.utils.FetchOldUtil;

import app.menu.OptionItem;

import java.io.IOException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import app.adapters.MenuAdapter;

import adsdk.AdRequestConfiguration;
import adsdk.InspectorClosedListener;
import adsdk.InspectorError;

import adsinit.InitCompleteListener;
import adsinit.InitStatus;

import adlist.AdCallback;
import app.telrovan.TelroVanManager;
import analytics.AnalyticsHelper;
import app.rates.AppConfig;
import crashreport.CrashHelper;
import device.DeviceInfo;
import device.HashUtil;
import o4.IabManager;
import iablistener.ConsumeListener;
import iablistener.QueryPurchaseListener;
import wj.NetworkUtils;
import z3.PurchaseStore;
import im.StringDecoder;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import loseweight.weightloss.workout.fitness.R;
import loseweight.weightloss.workout.fitness.views.ThemedAlertDialog;

import app.workout2.AdConfig;
import app.workout2.DateFormats;
import app.workout2.MaleCoverUtil;
import app.workout2.MaleImageUtil;
import app.workout2.PrefsStore;
import app.workout2.RemoveAdsBilling;
import app.workout2.DateUtils;
import app.workout2.InstallationGate;
import helpers.ScreenUtils;
import app.workout2.UserPrefs;
import common.StatusBarStyler;

import app.workout4.WorkoutUtils;
import app.workout4.WorkoutLoader;
import app.workout4.DebugLog;

/**
 * Works as its own click listener for the list, so every row tap ends in `onItemClick`.
 */
public class DeveloperOptionsActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Assigned in `setupData`; `setupViews` dereferences it, so it is null until `setupData` has
     * run.
     */
    private ListView listView;
    /**
     * Created in `setupViews`; `reloadItems` calls `notifyDataSetChanged` on it, so any reload
     * before `setupViews` has run would throw.
     */
    private MenuAdapter adapter;
    /**
     * Row models backing the list; `reloadItems` clears and refills this same list object in
     * place, and the adapter was constructed with it.
     */
    private ArrayList<OptionItem> items = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return 2131558459;
    }

    @Override
    public String getScreenName() {
        return StringDecoder.decode("", "");
    }

    @Override
    public void setupViews() {

        // Looks up a resource by decoded name, type and package at run time; `getIdentifier`
        // returns 0 when nothing matches.
        int resourceId = getResources().getIdentifier(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        int topHeight = 0;
        // Only a positive id is read, so a missing resource leaves the toolbar margin at 0 instead
        // of throwing `Resources.NotFoundException`.
        if (resourceId > 0) {
            topHeight = getResources().getDimensionPixelSize(resourceId);
        }

        // Pushes the toolbar down by the looked-up pixel height, for example 63 px on a device
        // where that dimension resolves to 63.
        WorkoutUtils.addTopMargin(toolbar, topHeight);
        // The adapter must exist before `reloadItems`, which ends by notifying it.
        adapter = new MenuAdapter(this, items, null);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        // Fills the rows once now; `onResume` fills them again, so both paths leave the same list.
        reloadItems();
        // Analytics and crash helpers are initialised after the list is populated, with this
        // activity as context.
        AnalyticsHelper.init(this);
        CrashHelper.init(this);

    }

    private void closeActivity() {
        finish();
    }


    /**
     * Assembles the multi-line text for the device-info dialog: build properties from an asset,
     * screen metrics, Android release, one system setting, clock and date-format data, device
     * details and the signing-certificate hash.
     */
    private String buildDeviceInfo(Activity activity) {
        StringBuffer log = new StringBuffer();
        try {
            Properties properties = new Properties();
            // Reads a properties asset; if opening or parsing throws `IOException`, the catch
            // skips only this version section and the screen section is still built.
            properties.load(activity.getAssets().open(StringDecoder.decode("", "")));
            // A missing key yields an empty string rather than null; the two trailing spaces
            // separate it from the next value appended.
            String versionName = new StringBuilder()
                    .append(properties.containsKey(StringDecoder.decode("", "")) ? properties.getProperty(StringDecoder.decode("", "")) : "")
                    .append("  ").toString();
            // Same containsKey guard as above, so an absent property appends nothing instead of
            // the text "null".
            String versionCode = properties.containsKey(StringDecoder.decode("", "")) ? properties.getProperty(StringDecoder.decode("", "")) : "";

            log.append(StringDecoder.decode("", ""));
            log.append(StringDecoder.decode("", ""));
            log.append(StringDecoder.decode("", ""));
            log.append(versionName);
            log.append(versionCode);
            log.append("\n\n");
        } catch (IOException E) {
            E.printStackTrace();
        }

        // `StringBuffer.append` returns the same buffer, so `screenInfo` and `log` are one object
        // and the text grows in order.
        StringBuffer screenInfo = log.append(StringDecoder.decode("", "")).append(Build.MODEL)
                .append("\n\n").append(StringDecoder.decode("", "")).append(ScreenUtils.getWidth(this))
                .append(StringDecoder.decode("", "")).append(ScreenUtils.getHeight(activity))
                .append(StringDecoder.decode("", "")).append(activity.getResources().getDisplayMetrics().densityDpi)
                .append(StringDecoder.decode("", ""))
                .append("\n\n").append(StringDecoder.decode("", "")).append(ScreenUtils.toDp(activity, ScreenUtils.getWidth(activity)))
                .append(StringDecoder.decode("", "")).append(ScreenUtils.toDp(activity, ScreenUtils.getHeight(activity)))
                .append(StringDecoder.decode("", "")).append(activity.getResources().getInteger(R.integer.menu_item_width))
                .append("\n\n").append(StringDecoder.decode("", ""))
                .append(activity.getResources().getConfiguration().fontScale).append("\n\n")
                .append(StringDecoder.decode("", "")).append(Build.VERSION.RELEASE)
                .append(StringDecoder.decode("", ""));

        String developerFlag;
        String developerFlagKey;
        // Reads an integer from system settings with default 0 when the setting is absent; the
        // branch only chooses which pair is passed to the decoder below.
        if (Settings.System.getInt(activity.getContentResolver(), StringDecoder.decode("", ""), 0) == 0) {
            developerFlag = "";
            developerFlagKey = "";
        } else {
            developerFlag = "";
            developerFlagKey = "";
        }

        // `getAppSignatureHash` can return null, and `StringBuffer.append` then writes the text
        // "null" instead of failing.
        return screenInfo.append(StringDecoder.decode(developerFlag, developerFlagKey))
                .append("\n\n").append(StringDecoder.decode("", ""))
                .append(DateUtils.formatMillis(System.currentTimeMillis()))
                .append("\n\n").append(StringDecoder.decode("", ""))
                .append(DateFormats.getCurrentDateFormat())
                .append("\n\n").append(StringDecoder.decode("", ""))
                .append(DeviceInfo.getDeviceInfo(activity))
                .append("\n\n").append(StringDecoder.decode("", ""))
                .append(getAppSignatureHash(this))
                .append("\n\n")

                .toString();
    }

    // hex fingerprint of the first signing certificate
    private String getAppSignatureHash(Context context) {
        // `GET_SIGNATURES` asks the package manager to fill `signatures`; only index 0 is hashed,
        // so additional certificates are ignored.
        try {
            PackageInfo signature = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);

            Signature sig = signature.signatures[0];
            sig.toCharsString();
            byte[] zer = sig.toByteArray();

            // The digest algorithm name comes from the decoder; an unknown name throws
            // `NoSuchAlgorithmException`, which the catch below turns into a null result.
            byte[] bs = MessageDigest.getInstance(StringDecoder.decode("", "")).digest(zer);
            StringBuilder buffer = new StringBuilder();
            for (int i = 0; i < bs.length; i++) {
                // Masking with 0xFF turns a signed byte into 0–255, so -1 becomes 255 and prints
                // "ff" rather than "ffffffff".
                String hex = Integer.toHexString(bs[i] & 0xFF);
                String avoid0 = hex.toUpperCase(Locale.US);
                // Single-digit values such as 0x0A, printed "A", get the decoded prefix first so
                // each byte is spelled out with its full width.
                if (avoid0.length() == 1) {
                    buffer.append(StringDecoder.decode("", ""));
                }
                buffer.append(avoid0);
                // The separator goes after every byte, the last one included, so the result ends
                // with it.
                buffer.append(StringDecoder.decode("", ""));
            }

            return buffer.toString();

        } catch (Exception e) {
            // Any failure, whether an unknown package, an empty signature array or a missing
            // algorithm, is printed and falls through to null.
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Rebuilds every row from its stored source each time it runs, so the checked states always
     * reflect saved values and never UI state left over from a tap. Rows of type 5 get only a
     * spacing, type 1 rows also get a checked state, and type 0 rows get neither. The rows run in
     * section order down to `notifyDataSetChanged`.
     */
    private void reloadItems() {
        // Clearing first is what keeps repeated calls from `onResume` and every toggle from
        // stacking duplicate rows.
        items.clear();

        // Spacer row: it has no id, so a tap on it matches no branch in `onItemClick`.
        OptionItem line01 = new OptionItem();
        line01.setType(5);
        line01.setSpacing(20);
        items.add(line01);

        // Each row's id and title use the same string resource, and `onItemClick` compares against
        // those ids, so ids must stay unique across rows.
        OptionItem showTips = new OptionItem();
        showTips.setType(1);
        showTips.setId(R.string.developer_text_41);
        showTips.setTitle(getString(R.string.developer_text_41));
        showTips.setIconRes(2131231872);
        // Checked state comes from a boolean preference under a decoded key, defaulting to false
        // when never written; the tap handler flips that same key.
        showTips.setChecked(UserPrefs.getBoolean2(this, StringDecoder.decode("", ""), false));
        items.add(showTips);

        OptionItem showInstruction = new OptionItem();
        showInstruction.setType(1);
        showInstruction.setId(R.string.developer_text_40);
        showInstruction.setTitle(getString(R.string.developer_text_40));
        showInstruction.setIconRes(2131100829);
        showInstruction.setChecked(UserPrefs.getBoolean2(this, StringDecoder.decode("", ""), false));
        items.add(showInstruction);

        OptionItem deviceItem = new OptionItem();
        deviceItem.setType(0);
        deviceItem.setId(R.string.developer_text_13);
        deviceItem.setTitle(getString(R.string.developer_text_13));
        deviceItem.setIconRes(2131100829);
        items.add(deviceItem);

        OptionItem fetcholdItem = new OptionItem();
        fetcholdItem.setType(0);
        fetcholdItem.setId(R.string.download_all_storage_workout);
        fetcholdItem.setTitle(getString(R.string.download_all_storage_workout));
        fetcholdItem.setIconRes(2131100829);
        items.add(fetcholdItem);

        OptionItem workoutItem = new OptionItem();
        workoutItem.setType(0);
        workoutItem.setId(R.string.get_all_workoutId);
        workoutItem.setTitle(getString(R.string.get_all_workoutId));
        workoutItem.setIconRes(2131100829);
        items.add(workoutItem);

        OptionItem warmUp = new OptionItem();
        warmUp.setType(0);
        warmUp.setId(R.string.search_workoutId_by_actionId);
        warmUp.setTitle(getString(R.string.search_workoutId_by_actionId));
        warmUp.setIconRes(2131100829);
        items.add(warmUp);

        OptionItem setIsLongMonth = new OptionItem();
        setIsLongMonth.setType(1);
        setIsLongMonth.setId(R.string.developer_text_33);
        setIsLongMonth.setTitle(getString(R.string.developer_text_33));
        setIsLongMonth.setIconRes(2131100829);
        // One `InstallationGate` reference supplies several checked states below, some of them
        // read with a context and some without.
        InstallationGate p = InstallationGate.INSTANCE;
        setIsLongMonth.setChecked(p.isLongMonth(this));
        items.add(setIsLongMonth);

        OptionItem setIndoorAndDisplayLongMonthOption = new OptionItem();
        setIndoorAndDisplayLongMonthOption.setType(1);
        setIndoorAndDisplayLongMonthOption.setId(R.string.developer_text_3);
        setIndoorAndDisplayLongMonthOption.setTitle(getString(R.string.developer_text_3));
        setIndoorAndDisplayLongMonthOption.setIconRes(2131100829);
        setIndoorAndDisplayLongMonthOption.setChecked(UserPrefs.isDebugShowWelcome(this));
        items.add(setIndoorAndDisplayLongMonthOption);


        // Action row with no checked state; tapping it resets several payment preferences at once.
        OptionItem regsterPurchase = new OptionItem();
        regsterPurchase.setType(0);
        regsterPurchase.setId(R.string.developer_text_9);
        regsterPurchase.setTitle(getString(R.string.developer_text_9));
        regsterPurchase.setIconRes(2131100829);
        items.add(regsterPurchase);


        OptionItem alternateInterstitial = new OptionItem();
        alternateInterstitial.setType(1);
        alternateInterstitial.setId(R.string.is_open_iap_dis_b_test);
        alternateInterstitial.setTitle(getString(R.string.is_open_iap_dis_b_test));
        alternateInterstitial.setIconRes(2131100829);
        alternateInterstitial.setChecked(p.isFlagEnabled(this));
        items.add(alternateInterstitial);

        // Tapping this row goes through the ads SDK callback chain in `onItemClick` rather than
        // toggling a value.
        OptionItem enableFitnessClub = new OptionItem();
        enableFitnessClub.setType(0);
        enableFitnessClub.setId(R.string.use_ads_agent);
        enableFitnessClub.setTitle(getString(R.string.use_ads_agent));
        enableFitnessClub.setIconRes(2131231868);
        items.add(enableFitnessClub);

        OptionItem line02 = new OptionItem();
        line02.setType(5);
        line02.setSpacing(20);
        items.add(line02);

        OptionItem useVipList = new OptionItem();
        useVipList.setType(1);
        useVipList.setId(R.string.developer_text_32);
        useVipList.setTitle(getString(R.string.developer_text_32));
        useVipList.setIconRes(2131231872);
        useVipList.setChecked(p.isUseVipList(this));
        items.add(useVipList);

        OptionItem setIsUseTempApi = new OptionItem();
        setIsUseTempApi.setType(1);
        setIsUseTempApi.setId(R.string.developer_text_34);
        setIsUseTempApi.setTitle(getString(R.string.developer_text_34));
        setIsUseTempApi.setIconRes(2131100829);
        setIsUseTempApi.setChecked(p.isUseTempApi(this));
        items.add(setIsUseTempApi);


        OptionItem abtBtnColor = new OptionItem();
        abtBtnColor.setType(1);
        abtBtnColor.setId(R.string.developer_text_37);
        abtBtnColor.setTitle(getString(R.string.developer_text_37));
        abtBtnColor.setIconRes(2131100829);

        abtBtnColor.setChecked(p.isAbtButtonColor(this));
        items.add(abtBtnColor);


        OptionItem useSimpleAnalysticV2 = new OptionItem();
        useSimpleAnalysticV2.setType(1);
        useSimpleAnalysticV2.setId(R.string.developer_text_35);
        useSimpleAnalysticV2.setTitle(getString(R.string.developer_text_35));
        useSimpleAnalysticV2.setIconRes(2131100829);
        useSimpleAnalysticV2.setChecked(p.isUseSimpleAnalytics());
        items.add(useSimpleAnalysticV2);

        OptionItem useEventCenter = new OptionItem();
        useEventCenter.setType(1);
        useEventCenter.setId(R.string.developer_text_36);
        useEventCenter.setTitle(getString(R.string.developer_text_36));
        useEventCenter.setIconRes(2131100829);
        useEventCenter.setChecked(p.isUseEventCenter());
        items.add(useEventCenter);

        OptionItem useFirebaseAd = new OptionItem();
        useFirebaseAd.setType(1);
        useFirebaseAd.setId(R.string.developer_text_45);
        useFirebaseAd.setTitle(getString(R.string.developer_text_45));
        useFirebaseAd.setIconRes(2131100829);
        useFirebaseAd.setChecked(p.isUseFirebaseAd());
        items.add(useFirebaseAd);


        OptionItem funnyUseShowAdLog = new OptionItem();
        funnyUseShowAdLog.setType(1);
        funnyUseShowAdLog.setId(R.string.ad_type_0);
        funnyUseShowAdLog.setTitle(getString(R.string.ad_type_0));
        funnyUseShowAdLog.setIconRes(2131100829);
        // Ad-network rows read static flags in `AdConfig` directly, so their state lasts only as
        // long as those static fields hold it.
        funnyUseShowAdLog.setChecked(AdConfig.extraNetEnabled);
        items.add(funnyUseShowAdLog);


        OptionItem showTelroVanNetwork_Admob = new OptionItem();
        showTelroVanNetwork_Admob.setType(1);
        showTelroVanNetwork_Admob.setId(R.string.ad_type_1);
        showTelroVanNetwork_Admob.setTitle(getString(R.string.ad_type_1));
        showTelroVanNetwork_Admob.setIconRes(2131100829);
        showTelroVanNetwork_Admob.setChecked(AdConfig.admobEnabled);
        items.add(showTelroVanNetwork_Admob);


        OptionItem showTelroVanNetwork_Fb = new OptionItem();
        showTelroVanNetwork_Fb.setType(1);
        showTelroVanNetwork_Fb.setId(R.string.ad_type_3);
        showTelroVanNetwork_Fb.setTitle(getString(R.string.ad_type_3));
        showTelroVanNetwork_Fb.setIconRes(2131100829);
        showTelroVanNetwork_Fb.setChecked(AdConfig.sEnabled);
        items.add(showTelroVanNetwork_Fb);


        OptionItem showTelroVanNetwork_Google = new OptionItem();
        showTelroVanNetwork_Google.setType(1);
        showTelroVanNetwork_Google.setId(R.string.ad_type_31);
        showTelroVanNetwork_Google.setTitle(getString(R.string.ad_type_31));
        showTelroVanNetwork_Google.setIconRes(2131100829);
        showTelroVanNetwork_Google.setChecked(AdConfig.amazonEnabled);
        items.add(showTelroVanNetwork_Google);


        OptionItem showTelroVanNetwork_Vk = new OptionItem();
        showTelroVanNetwork_Vk.setType(1);
        showTelroVanNetwork_Vk.setId(R.string.ad_type_11);
        showTelroVanNetwork_Vk.setTitle(getString(R.string.ad_type_11));
        showTelroVanNetwork_Vk.setIconRes(2131100829);
        showTelroVanNetwork_Vk.setChecked(AdConfig.vkEnabled);
        items.add(showTelroVanNetwork_Vk);

        OptionItem getFacebookDevice = new OptionItem();
        getFacebookDevice.setType(0);
        getFacebookDevice.setId(R.string.developer_text_42);
        getFacebookDevice.setTitle(getString(R.string.developer_text_42));
        getFacebookDevice.setIconRes(2131100829);
        items.add(getFacebookDevice);

        OptionItem setFacebookDevice = new OptionItem();
        setFacebookDevice.setType(0);
        setFacebookDevice.setId(R.string.developer_text_43);
        setFacebookDevice.setTitle(getString(R.string.developer_text_43));
        setFacebookDevice.setIconRes(2131100829);
        items.add(setFacebookDevice);

        OptionItem setFBId = new OptionItem();
        setFBId.setType(0);
        setFBId.setId(R.string.developer_text_44);
        setFBId.setTitle(getString(R.string.developer_text_44));
        setFBId.setIconRes(2131100829);
        items.add(setFBId);


        OptionItem showBanner = new OptionItem();
        showBanner.setType(1);
        showBanner.setId(R.string.ad_type_5);
        showBanner.setTitle(getString(R.string.ad_type_5));
        showBanner.setIconRes(2131100829);
        showBanner.setChecked(AdConfig.bannerEnabled);
        items.add(showBanner);

        OptionItem showInterstitial = new OptionItem();
        showInterstitial.setType(1);
        showInterstitial.setId(R.string.ad_type_6);
        showInterstitial.setTitle(getString(R.string.ad_type_6));
        showInterstitial.setIconRes(2131100829);
        showInterstitial.setChecked(AdConfig.interstitialEnabled);
        items.add(showInterstitial);

        OptionItem showRewardAd = new OptionItem();
        showRewardAd.setType(1);
        showRewardAd.setId(R.string.ad_type_7);
        showRewardAd.setTitle(getString(R.string.ad_type_7));
        showRewardAd.setIconRes(2131100829);
        showRewardAd.setChecked(AdConfig.rewardEnabled);
        items.add(showRewardAd);

        OptionItem title2 = new OptionItem();
        title2.setType(0);
        title2.setId(R.string.developer_text_12);
        title2.setTitle(getString(R.string.developer_text_12));
        title2.setIconRes(2131100829);
        items.add(title2);

        OptionItem removeAdOption = new OptionItem();
        removeAdOption.setType(0);
        removeAdOption.setId(R.string.developer_text_2);
        removeAdOption.setTitle(getString(R.string.developer_text_2));
        // Subtitle shows the current `hasRemoveAds` value appended to a decoded label, for example
        // label + "true".
        removeAdOption.setSubtitle(StringDecoder.decode("", "") + RemoveAdsBilling.hasRemoveAds);
        removeAdOption.setIconRes(2131100829);
        items.add(removeAdOption);

        OptionItem showFirebase = new OptionItem();
        showFirebase.setType(1);
        showFirebase.setId(R.string.developer_text_14);
        showFirebase.setTitle(getString(R.string.developer_text_14));
        showFirebase.setChecked(AppConfig.getInstance().showFirebaseLogs);
        showFirebase.setIconRes(2131100829);
        items.add(showFirebase);

        OptionItem restPay = new OptionItem();
        restPay.setType(0);
        restPay.setId(R.string.clear_remove_ads_status);
        restPay.setTitle(getString(R.string.clear_remove_ads_status));
        restPay.setIconRes(2131231868);

        // `payResult` starts with a decoded default; the first `isNotPurchased` check that returns
        // true replaces it, and the second is consulted only when the first is false.
        String payResult = StringDecoder.decode("", "");
        PurchaseStore purchaseStore = PurchaseStore.INSTANCE;
        if (purchaseStore.isNotPurchased(StringDecoder.decode("", ""))) {
            payResult = StringDecoder.decode("", "");
        } else if (purchaseStore.isNotPurchased(StringDecoder.decode("", ""))) {
            payResult = StringDecoder.decode("", "");
        }
        // Subtitle concatenates a label, the raw boolean from one more `isNotPurchased` call, a
        // second label and `payResult`.
        restPay.setSubtitle(StringDecoder.decode("", "")
                + purchaseStore.isNotPurchased(StringDecoder.decode("", ""))
                + StringDecoder.decode("", "") + payResult);

        items.add(restPay);


        OptionItem newLine = new OptionItem();
        newLine.setType(5);
        newLine.setSpacing(20);
        items.add(newLine);

        OptionItem build = new OptionItem();
        build.setType(1);
        build.setId(R.string.notification_alarm);
        build.setTitle(getString(R.string.notification_alarm));
        build.setChecked(AppConfig.getInstance().buildEnabled);
        build.setIconRes(2131231872);
        items.add(build);

        OptionItem buildHelper = new OptionItem();
        buildHelper.setType(1);
        buildHelper.setId(R.string.notification_job);
        buildHelper.setTitle(getString(R.string.notification_job));
        buildHelper.setChecked(AppConfig.getInstance().buildHelperEnabled);
        buildHelper.setIconRes(2131100829);
        items.add(buildHelper);

        OptionItem buildInstruction = new OptionItem();
        buildInstruction.setType(1);
        buildInstruction.setId(R.string.notification_fcm);
        buildInstruction.setTitle(getString(R.string.notification_fcm));
        buildInstruction.setChecked(AppConfig.getInstance().checkDescriptionEnabled);
        buildInstruction.setIconRes(2131231868);
        items.add(buildInstruction);

        OptionItem line5 = new OptionItem();
        line5.setType(5);
        line5.setSpacing(20);
        items.add(line5);


        OptionItem buildVersion = new OptionItem();
        buildVersion.setType(0);
        buildVersion.setId(R.string.developer_text_4);
        buildVersion.setTitle(getString(R.string.developer_text_4));
        buildVersion.setIconRes(2131231872);
        // Version subtitles are read fresh on each rebuild from `MaleCoverUtil` and
        // `MaleImageUtil`.
        buildVersion.setSubtitle(MaleCoverUtil.getSavedVersion(this));
        items.add(buildVersion);

        OptionItem buildImageLocalVersion = new OptionItem();
        buildImageLocalVersion.setType(0);
        buildImageLocalVersion.setId(R.string.developer_text_6);
        buildImageLocalVersion.setTitle(getString(R.string.developer_text_6));
        buildImageLocalVersion.setIconRes(2131100829);
        buildImageLocalVersion.setSubtitle(MaleImageUtil.getLocalVersion(this));
        items.add(buildImageLocalVersion);


        OptionItem googleFitAppInfo = new OptionItem();
        googleFitAppInfo.setType(0);
        googleFitAppInfo.setId(R.string.google_fit_app_info);
        googleFitAppInfo.setTitle(getString(R.string.google_fit_app_info));
        googleFitAppInfo.setIconRes(2131100829);
        items.add(googleFitAppInfo);


        OptionItem line6 = new OptionItem();
        line6.setType(0);
        line6.setId(R.string.developer_text_1);
        line6.setTitle(getString(R.string.developer_text_1));
        line6.setIconRes(2131231868);
        items.add(line6);

        OptionItem line05 = new OptionItem();
        line05.setType(5);
        line05.setSpacing(20);
        items.add(line05);

        // Tells the list to redraw from the refilled `items`.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Guards against a position past the end of `items`, returning before `get` could throw
        // `IndexOutOfBoundsException`.
        if (position >= items.size()) {
            return;
        }

        // Branches match on the row's string resource id; a row whose id matches none of them,
        // such as a spacer, does nothing.
        int id2 = items.get(position).getId();
        // Builds the device-info text synchronously on the UI thread, then shows it in a themed
        // dialog with a single OK button and no click action.
        if (id2 == R.string.developer_text_13) {
            AlertDialog.Builder builder = new ThemedAlertDialog.Builder(this);
            builder.setMessage(buildDeviceInfo(this));

            builder.setPositiveButton(getString(R.string.td_OK), null);
            builder.show();
        } else if (id2 == R.string.developer_text_41) {
            // Reads the boolean with default false and writes its inverse under the same decoded
            // key, so the first tap stores true.
            UserPrefs.putBoolean2(this, StringDecoder.decode("", ""), !UserPrefs.getBoolean2(this, StringDecoder.decode("", ""), false));
            reloadItems();

        } else if (id2 == R.string.download_all_storage_workout) {
            FetchOldUtil.INSTANCE.init(this);
        } else if (id2 == R.string.get_all_workoutId) {
            WorkoutLoader.getInstance().loadAll(this);
        } else if (id2 == R.string.search_workoutId_by_actionId) {
            // Runs the lookup once for each of a fixed set of fourteen action numbers, one call
            // after another; results are handled inside `WorkoutLoader`.
            WorkoutLoader.getInstance().findWorkoutsWithAction(80);
            WorkoutLoader.getInstance().findWorkoutsWithAction(2);
            WorkoutLoader.getInstance().findWorkoutsWithAction(26);
            WorkoutLoader.getInstance().findWorkoutsWithAction(196);
            WorkoutLoader.getInstance().findWorkoutsWithAction(47);
            WorkoutLoader.getInstance().findWorkoutsWithAction(49);
            WorkoutLoader.getInstance().findWorkoutsWithAction(15);
            WorkoutLoader.getInstance().findWorkoutsWithAction(278);
            WorkoutLoader.getInstance().findWorkoutsWithAction(279);
            WorkoutLoader.getInstance().findWorkoutsWithAction(482);
            WorkoutLoader.getInstance().findWorkoutsWithAction(483);
            WorkoutLoader.getInstance().findWorkoutsWithAction(93);
            WorkoutLoader.getInstance().findWorkoutsWithAction(94);
            WorkoutLoader.getInstance().findWorkoutsWithAction(197);
        } else if (id2 == R.string.developer_text_32) {
            // Toggles read the current value from `PrefsStore`, write its inverse, then rebuild so
            // the row shows the new state.
            PrefsStore p = PrefsStore.INSTANCE;
            p.setUseVipList(this, !p.isUseVipList(this));
            reloadItems();

        } else if (id2 == R.string.developer_text_33) {
            PrefsStore p = PrefsStore.INSTANCE;
            p.setLongMonth(this, !p.isLongMonth(this));
            reloadItems();

        } else if (id2 == R.string.developer_text_34) {
            PrefsStore p = PrefsStore.INSTANCE;
            p.setUseTempApi(this, !p.isUseTempApi(this));
            reloadItems();

        } else if (id2 == R.string.developer_text_37) {
            PrefsStore p = PrefsStore.INSTANCE;
            p.setAbtButtonColor(this, !p.isAbtButtonColor(this));
            reloadItems();

        } else if (id2 == R.string.developer_text_3) {
            // Same flip-and-rebuild pattern, stored through `UserPrefs`.
            UserPrefs.setDebugShowWelcome(this, !UserPrefs.isDebugShowWelcome(this));
            reloadItems();

        } else if (id2 == R.string.developer_text_35) {
            // These three toggles call `InstallationGate` without a context, unlike the
            // `PrefsStore` ones above.
            InstallationGate a = InstallationGate.INSTANCE;
            a.setUseSimpleAnalytics(!a.isUseSimpleAnalytics());
            reloadItems();

        } else if (id2 == R.string.developer_text_36) {
            InstallationGate a = InstallationGate.INSTANCE;
            a.setUseEventCenter(!a.isUseEventCenter());
            reloadItems();

        } else if (id2 == R.string.developer_text_45) {
            InstallationGate a = InstallationGate.INSTANCE;
            a.setUseFirebaseAd(!a.isUseFirebaseAd());
            reloadItems();

        } else if (id2 == R.string.developer_text_7) {
            // Treats the status as a three-way value: tapping sets it to 1 unless it already is 1,
            // in which case it goes to 0, so a status of 2 becomes 1.
            if (UserPrefs.getNewUserAbStatus(this) == 1) {
                UserPrefs.setNewUserAbStatus(this, 0);
            } else {
                UserPrefs.setNewUserAbStatus(this, 1);
            }
            reloadItems();
        } else if (id2 == R.string.developer_text_8) {
            // Mirror of the branch above for the value 2: status 1 becomes 2, and status 2 returns
            // to 0.
            if (UserPrefs.getNewUserAbStatus(this) == 2) {
                UserPrefs.setNewUserAbStatus(this, 0);
            } else {
                UserPrefs.setNewUserAbStatus(this, 2);
            }
            reloadItems();
        } else if (id2 == R.string.is_open_iap_dis_b_test) {
            InstallationGate a = InstallationGate.INSTANCE;

            a.setFlag(this, !a.isFlagEnabled(this));
            reloadItems();
        } else if (id2 == R.string.developer_text_9) {
            PrefsStore p = PrefsStore.INSTANCE;

            // Resets payment-related state in one go; no `reloadItems` follows, so the rows keep
            // their current display until the next rebuild.
            p.setPaid(this, false);
            p.clearPayTime(this);
            p.setShowPayGuide(this, true);
            p.setPayGuideShown(this, false);
            p.setPayReset(this, true);

        } else if (id2 == R.string.use_ads_agent) {
            // The work happens inside the completion callback, after the call has reported an
            // `InitStatus`.
            MobileAds.b(this, new InitCompleteListener() {
                @Override
                public void onInitComplete(InitStatus initializationStatus) {

                    List<String> testDeviceIds = new ArrayList<>();
                    // Reads a secure setting under a decoded key, hashes it with `HashUtil` and
                    // upper-cases the result.
                    String androidId = Settings.Secure.getString(getContentResolver(), StringDecoder.decode("", ""));
                    HashUtil hashUtil = new HashUtil();
                    String deviceId = hashUtil.hash(androidId).toUpperCase();

                    // That hashed value is the only entry in the list passed to the request
                    // configuration builder.
                    testDeviceIds.add(deviceId);
                    AdRequestConfiguration configuration =
                            new AdRequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();

                    MobileAds.e(configuration);

                    // The closed listener is empty, so closing it triggers no follow-up action
                    // here.
                    MobileAds.c(DeveloperOptionsActivity.this, new InspectorClosedListener() {
                        @Override
                        public void onClosed(InspectorError error) {

                        }
                    });

                }
            });

        } else if (id2 == R.string.developer_text_12) {
            // Asynchronous; any result appears only in the debug log, not in a dialog.
            showFirebaseInstallationId();
        } else if (id2 == R.string.notification_alarm) {
            // `AppConfig` toggles flip public fields on the singleton directly, then rebuild the
            // rows.
            AppConfig.getInstance().buildEnabled = !AppConfig.getInstance().buildEnabled;
            reloadItems();
        } else if (id2 == R.string.notification_job) {
            AppConfig.getInstance().buildHelperEnabled = !AppConfig.getInstance().buildHelperEnabled;
            reloadItems();
        } else if (id2 == R.string.notification_fcm) {
            AppConfig.getInstance().checkDescriptionEnabled = !AppConfig.getInstance().checkDescriptionEnabled;
            reloadItems();
        } else if (id2 == R.string.developer_text_1) {
            // Opens the exercise list; `onResume` rebuilds the rows when the user returns.
            startActivity(new Intent(this, AllExerciseActivity.class));
        } else if (id2 == R.string.ad_type_0) {
            // `^= true` inverts the static flag; the two listeners are then rebuilt so they are
            // created with the new flag value.
            AdConfig.extraNetEnabled ^= true;
            // Each rebuild assigns fresh `AdCallback` instances to `TelroVanManager`'s static
            // listener fields, replacing the previous ones.
            TelroVanManager.adListener = AdConfig.addNativeCardRecipes(this, new AdCallback());
            TelroVanManager.secondListener = AdConfig.addInterstitialAds(this, new AdCallback());
            reloadItems();
        } else if (id2 == R.string.ad_type_1) {
            AdConfig.admobEnabled ^= true;
            TelroVanManager.adListener = AdConfig.addNativeCardRecipes(this, new AdCallback());
            TelroVanManager.secondListener = AdConfig.addInterstitialAds(this, new AdCallback());
            reloadItems();
        } else if (id2 == R.string.ad_type_2) {
            AdConfig.facebookEnabled ^= true;
            TelroVanManager.adListener = AdConfig.addNativeCardRecipes(this, new AdCallback());
            TelroVanManager.secondListener = AdConfig.addInterstitialAds(this, new AdCallback());
            reloadItems();
        } else if (id2 == R.string.ad_type_3) {
            AdConfig.sEnabled ^= true;
            TelroVanManager.adListener = AdConfig.addNativeCardRecipes(this, new AdCallback());
            TelroVanManager.secondListener = AdConfig.addInterstitialAds(this, new AdCallback());
            reloadItems();
        } else if (id2 == R.string.ad_type_31) {
            AdConfig.amazonEnabled ^= true;
            TelroVanManager.adListener = AdConfig.addNativeCardRecipes(this, new AdCallback());
            TelroVanManager.secondListener = AdConfig.addInterstitialAds(this, new AdCallback());
            reloadItems();
        } else if (id2 == R.string.ad_type_11) {
            AdConfig.vkEnabled ^= true;
            TelroVanManager.adListener = AdConfig.addNativeCardRecipes(this, new AdCallback());
            TelroVanManager.secondListener = AdConfig.addInterstitialAds(this, new AdCallback());
            reloadItems();
        } else if (id2 == R.string.ad_type_5) {
            // Banner, interstitial and reward toggles flip only their flag, with no listener
            // rebuild.
            AdConfig.bannerEnabled ^= true;
            reloadItems();
        } else if (id2 == R.string.ad_type_6) {
            AdConfig.interstitialEnabled ^= true;
            reloadItems();
        } else if (id2 == R.string.ad_type_7) {
            AdConfig.rewardEnabled ^= true;
            reloadItems();
        } else if (id2 == R.string.developer_text_14) {
            AppConfig.getInstance().showFirebaseLogs = !AppConfig.getInstance().showFirebaseLogs;
            reloadItems();
        } else if (id2 == R.string.clear_remove_ads_status) {
            // Queries the current purchases and consumes each one whose product list contains a
            // decoded product id; the rows are not rebuilt here, so subtitles change on the next
            // rebuild.
            IabManager.getInstance().queryPurchases(this, new QueryPurchaseListener() {
                @Override
                public void onQuerySuccess(ArrayList<Purchase> purchases) {
                    // A purchase can list several products; it is consumed once for each matching
                    // entry in its product list.
                    for (int i = 0; i < purchases.size(); i++) {
                        Purchase purchase = purchases.get(i);
                        List<String> skus = purchase.getProducts();
                        for (int j = 0; j < skus.size(); j++) {
                            // Exact, case-sensitive comparison against the decoded id.
                            if (skus.get(j).equals(StringDecoder.decode("", ""))) {
                                System.out.println(StringDecoder.decode("", ""));
                                // The consume result is reported only through console output and a
                                // short toast, with separate paths for success, failure with a
                                // token and error with a message.
                                IabManager.getInstance().consumePurchase(DeveloperOptionsActivity.this, purchase, new ConsumeListener() {
                                    @Override
                                    public void onConsumeSuccess() {
                                        System.out.println(StringDecoder.decode("", ""));
                                        Toast.makeText(DeveloperOptionsActivity.this, StringDecoder.decode("", ""), Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onConsumeFailed(String token) {
                                        System.out.println(StringDecoder.decode("", "") + token);
                                        Toast.makeText(DeveloperOptionsActivity.this, StringDecoder.decode("", ""), Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onError(String msg) {
                                        System.out.println(StringDecoder.decode("", "") + msg);
                                        Toast.makeText(DeveloperOptionsActivity.this, StringDecoder.decode("", ""), Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }
                    }
                }

                // Query failure and error have empty handlers, so the user sees no message when
                // the query cannot run.
                @Override
                public void onQueryFailed(String msg) {

                }

                @Override
                public void onError(String msg) {

                }
            });

        } else if (id2 == R.string.google_fit_app_info) {
            // Starts the app-info screen with this activity as context.
            startActivity(new Intent(this, GoogleFitAppInfoActivity.class));
        } else if (id2 == R.string.developer_text_40) {
            UserPrefs.putBoolean2(this, StringDecoder.decode("", ""), !UserPrefs.getBoolean2(this, StringDecoder.decode("", ""), false));
            reloadItems();
        } else if (id2 == R.string.developer_text_42) {
            // Without a network connection the tap is ignored silently.
            if (!NetworkUtils.isConnected()) {
                return;
            }

            // Empty closed listener, as in the ads branch above.
            MobileAds.c(this, new InspectorClosedListener() {
                @Override
                public void onClosed(InspectorError error) {

                }
            });
        } else if (id2 == R.string.developer_text_43) {
            // Starts blank each time; the value entered is registered for the session only and is
            // not saved.
            final EditText et = new EditText(this);
            et.setHint(StringDecoder.decode("", ""));
            et.setText("");
            new AlertDialog.Builder(this).setTitle(StringDecoder.decode("", ""))
                    .setMessage(StringDecoder.decode("", ""))
                    .setView(et)
                    .setPositiveButton(StringDecoder.decode("", ""), (di, which) -> addTestDeviceFromInput(et, di, which))
                    .setNegativeButton(StringDecoder.decode("", ""), null)
                    .show();
        } else if (id2 == R.string.developer_text_44) {
            // Pre-filled with the value saved earlier under a decoded key, defaulting to an empty
            // string.
            final EditText et = new EditText(this);
            et.setHint(StringDecoder.decode("", ""));
            // A failure while reading the saved value is printed and leaves the field empty, so
            // the dialog still opens.
            try {
                String oldValue = PrefsStore.INSTANCE.getString(this, StringDecoder.decode("", ""), "");
                et.setText(oldValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
            new AlertDialog.Builder(this).setTitle(StringDecoder.decode("", ""))
                    .setMessage(StringDecoder.decode("", ""))
                    .setView(et)
                    .setPositiveButton(StringDecoder.decode("", ""), (di, which) -> saveTestDeviceFromInput(et, di, which))
                    .setNegativeButton(StringDecoder.decode("", ""), null)
                    .show();

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes directly and returns true, which consumes the event so `super.onKeyDown`
        // does not also handle it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow finishes the activity, but the method still returns the superclass
        // result.
        if (item.getItemId() == android.R.id.home) {
            closeActivity();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        // Rebuilding on resume picks up state changed on other screens or by asynchronous
        // callbacks such as a consumed purchase.
        super.onResume();
        reloadItems();
    }

    @Override
    public void setupListeners() {

        // Assumes an action bar is present; the up arrow enabled here is handled in
        // `onOptionsItemSelected`.
        getSupportActionBar().setTitle(StringDecoder.decode("", ""));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        StatusBarStyler.applyStyle(this, true);
    }


    @Override
    public void setupData() {
        // Must run before `setupViews`, which attaches the adapter and click listener to this
        // view.
        listView = (ListView) findViewById(R.id.list_view);
    }

    /**
     * Trims the input and registers it with the Facebook ad settings only when it is non-empty, so
     * blank or whitespace-only input does nothing.
     */
    private static void addTestDeviceFromInput(EditText et, DialogInterface dialog, int which) {
        String input = et.getText().toString().trim();
        if (!TextUtils.isEmpty(input)) {
            AdSettings.addTestDevice(input);
        }
    }

    // registers the entered id as a test device and stores it
    private void saveTestDeviceFromInput(EditText et, DialogInterface dialog, int which) {
        String input = et.getText().toString().trim();
        // Whitespace-only input trims to empty and is neither registered nor saved, so the stored
        // value stays as it was.
        if (!TextUtils.isEmpty(input)) {
            AdSettings.addTestDevice(input);
            // Saved under the same decoded key that the dialog reads to pre-fill the field next
            // time.
            PrefsStore.INSTANCE.putString(this, StringDecoder.decode("", ""), input);
        }
    }

    /**
     * Requests the current Firebase installation auth token and writes it to the debug log, or
     * writes a failure note instead.
     */
    private void showFirebaseInstallationId() {
        // `false` does not force a refresh, so a cached token may come back; the listener runs
        // when the task completes.
        FirebaseInstallations.getInstance().getToken(false)
                .addOnCompleteListener(new OnCompleteListener<InstallationTokenResult>() {
                    @Override
                    public void onComplete(Task<InstallationTokenResult> task) {
                        // Requires both a successful task and a non-null result before reading the
                        // token.
                        if (task.isSuccessful() && task.getResult() != null) {
                            // Logging happens only in debug builds; otherwise the token is fetched
                            // and nothing is shown.
                            if (InstallationGate.INSTANCE.isDebugBuild()) {
                                DebugLog.log(StringDecoder.decode("", ""), StringDecoder.decode("", "") + task.getResult().getToken());
                            }
                        } else {
                            // Failure is also logged only in debug builds, with no user-visible
                            // message.
                            if (InstallationGate.INSTANCE.isDebugBuild()) {
                                DebugLog.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                            }
                        }
                    }

                });
    }
}
