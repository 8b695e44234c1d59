/*
 * Drives the app's paid pages, ad and cross-promotion pages, sharing, cloud backup and data
 * downloads under Robolectric, checking what each does when no payment, ad or outside service
 * succeeds. Pages are opened the way the app opens them: a plain host activity calls the launcher,
 * and the target activity is built from the intent the host started. Downloads run against a
 * DataServer that serve() starts on a temporary folder and records in the app's preferences, and
 * stopServer() shuts it down after each test. Static flags a test changes are reset in finally
 * blocks, and the main looper is advanced by hand through idle() or await().
 */
package loseweight.weightloss.workout.fitness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylalor.thirtydaylib.activity.AloneAdActivity;
import com.cylalor.thirtydaylib.activity.GoProActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import com.cylalor.thirtydaylib.activity.PrepareDataActivity;
import com.cylalor.thirtydaylib.views.RoundProgressBar;
import events.DownloadFinishedEvent;
import localserver.DataServer;
import workoutdata.Analytics;
import java.util.concurrent.TimeUnit;

import app.share.ShareUtils;

import app.workout2.PrefsStore;
import app.workout2.RemoveAdsBilling;
import app.workout2.UserPrefs;
import app.workout4.InstructionBanner;
import android.view.LayoutInflater;
import android.webkit.WebView;
import java.util.Locale;
import loseweight.weightloss.workout.fitness.activity.IapDiscountActivity;
import loseweight.weightloss.workout.fitness.activity.IapDiscountNewBActivity;
import loseweight.weightloss.workout.fitness.activity.InstructionActivity;
import helpers.PurchaseHelper;
import ki.RefreshEvent;
import loseweight.weightloss.workout.fitness.activity.ActivityRewardAd;
import loseweight.weightloss.workout.fitness.activity.IapDiscountNewActivity;
import loseweight.weightloss.workout.fitness.activity.RemoveAdActivity;
import loseweight.weightloss.workout.fitness.activity.VoiceCoachActivity;
import androidx.recyclerview.widget.RecyclerView;
import util.ProRouter;
import android.content.pm.PackageInfo;
import android.widget.ListView;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashSet;
import loseweight.weightloss.workout.fitness.activity.SettingActivity;
import loseweight.weightloss.workout.fitness.model.SettingItem;
import loseweight.weightloss.workout.fitness.utils.CommonUtils;
import loseweight.weightloss.workout.fitness.utils.drive.DriveCallback;
import loseweight.weightloss.workout.fitness.utils.drive.DriveManager;

/**
 * Outside services: the paywalls run against the billing stand-in, which never takes a payment;
 * the downloads against the local data server (stubs/localserver).
 */
@RunWith(RobolectricTestRunner.class)
public class OutsideServicesTest {
    /**
     * Shared application of the Robolectric environment; preferences, package manager and services
     * set through it are seen by every activity the test builds afterwards.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The host activity exists only to receive the intent openPurchase starts, so the purchase
     * page gets exactly the extras the router sets. idle(1) lets posted layout work run before the
     * overlap check, which requires an empty list.
     */
    @Test
    public void goProFromThePlanGuideStaysUnpaidAndCloses() {
        Activity guide = Robolectric.buildActivity(Activity.class).setup().get();
        ProRouter.INSTANCE.openPurchase(guide, "guide");
        GoProActivity page = Robolectric.buildActivity(GoProActivity.class,
                shadowOf(guide).getNextStartedActivity()).setup().get();
        idle(1);
        assertEquals(java.util.Collections.emptyList(), Overlaps.onPhones(page.getWindow().getDecorView()));

        // Yearly is chosen; the purchase ends as cancelled and the page stays open.
        page.findViewById(com.cylalor.thirtydaylib.R.id.rl_continue).performClick();
        // Advances the looper a second so the work the click posted has run before the page state
        // and the pro flag are checked.
        idle(1);
        assertFalse(page.isFinishing());
        assertFalse(UserPrefs.hasBoughtPro(page));

        // The page was still open before this click, as asserted above; the close icon is what
        // finishes it.
        page.findViewById(com.cylalor.thirtydaylib.R.id.iv_close).performClick();
        assertTrue(page.isFinishing());
    }

    /**
     * Two cases on the same buy button: with no active network the click only toasts the network
     * error; with Wi-Fi connected but purchases disabled it opens a dialog with the unable-to-pay
     * message. The page stays open in both.
     */
    @Test
    public void goProBuyOffLineOrWithPurchasesOffOnlyWarns() {
        Activity guide = Robolectric.buildActivity(Activity.class).setup().get();
        ProRouter.INSTANCE.openPurchase(guide, "guide");
        GoProActivity page = Robolectric.buildActivity(GoProActivity.class,
                shadowOf(guide).getNextStartedActivity()).setup().get();
        View buy = page.findViewById(com.cylalor.thirtydaylib.R.id.rl_continue);

        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network info means the page sees no connection at all.
        shadowOf(network).setActiveNetworkInfo(null);
        buy.performClick();
        assertEquals(page.getString(com.cylalor.thirtydaylib.R.string.toast_network_error), ShadowToast.getTextOfLatestToast());

        // Restores a connected Wi-Fi network so the second click gets past the network check and
        // reaches the purchases-disabled case.
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // PurchaseHelper.isEnabled is static and outlives this test, so it is set back to true in
        // finally even if the click throws.
        PurchaseHelper.isEnabled = false;
        try {
            buy.performClick();
        } finally {
            PurchaseHelper.isEnabled = true;
        }
        // getLatestDialog returns the last dialog shown in the process; android.R.id.message is
        // the platform alert dialog's message view.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(page.getString(com.cylalor.thirtydaylib.R.string.screenshot_unable_paid_features), message.getText().toString());
        assertFalse(page.isFinishing());
    }

    @Test
    public void goProFromTheWelcomePlanAnswersOkOnBack() {
        Activity welcome = Robolectric.buildActivity(Activity.class).setup().get();
        // Launched for result with request code 12 and the arguments launchForResult takes; the
        // test depends only on the page finishing with RESULT_OK after back.
        GoProActivity.launchForResult(welcome, 12, true, 1, 0, "", 150f, 130f, 0, 4, true);
        GoProActivity page = Robolectric.buildActivity(GoProActivity.class,
                shadowOf(welcome).getNextStartedActivity()).setup().get();
        // The six-second loading overlay gives way to the page.
        idle(7);
        // Seven seconds of looper time clear the six-second overlay with a second to spare before
        // back is tapped.
        page.findViewById(com.cylalor.thirtydaylib.R.id.iv_back).performClick();
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    /**
     * Remote-config values are stored as strings in the ads_remote_config preferences; both
     * discount switches are on and setNewUser(false) marks a returning user before MainActivity
     * starts, after which the test taps the discount banner.
     */
    @Test
    public void discountOfferWithoutBillingWarnsAndCloses() {
        app.getSharedPreferences("ads_remote_config", Context.MODE_PRIVATE).edit()
                .putString("show_main_iap_discount_90_new", "true")
                .putString("use_iap_year_discount_90_new", "true").commit();
        UserPrefs.setNewUser(app, false);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class));
        // ExitTrap.run wraps home's setup; its result is not used here, unlike the remove-ads
        // test, which checks its status.
        ExitTrap.run(home::setup);
        idle(1);
        home.get().findViewById(R.id.discountBanner).performClick();
        // Home may start other activities before the offer, so started intents are drained from
        // the application until one targets IapDiscountNewActivity, and that intent builds the
        // page.
        Intent offer;
        do {
            offer = shadowOf(app).getNextStartedActivity();
        } while (!IapDiscountNewActivity.class.getName().equals(offer.getComponent().getClassName()));
        IapDiscountNewActivity page = Robolectric.buildActivity(IapDiscountNewActivity.class, offer).setup().get();

        // Billing never came up, so buying only explains that paid features are unavailable.
        page.findViewById(2131362456).performClick();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(page.getString(2131952542), message.getText().toString());
        assertFalse(UserPrefs.hasBoughtPro(page));
        // Another raw id closes the page, after which isFinishing turns true.
        page.findViewById(2131362454).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void discountOfferClosesAtOnceWhenTheRemoteConfigLeavesItOff() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // Started for result with request code 7, source olduser and a true flag; with no discount
        // settings in the preferences the page finishes during setup, before any click.
        IapDiscountNewActivity.launcher.startForResult(home, 7, "olduser", true);
        // Nothing was fetched, so the config keeps the code's default: no discount, no countdown.
        IapDiscountNewActivity page = Robolectric.buildActivity(IapDiscountNewActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        assertTrue(page.isFinishing());
    }

    @Test
    public void removeAdsPageEndsAtTheSignatureCheckAndClosesWhenAdsAreGone() {
        Activity workout = Robolectric.buildActivity(Activity.class).setup().get();
        RemoveAdActivity.start(workout, 3, "Squats");
        ActivityController<RemoveAdActivity> page = Robolectric.buildActivity(RemoveAdActivity.class,
                shadowOf(workout).getNextStartedActivity());
        // ExitTrap.run runs the page's setup and records a status, which must be 0; the same
        // controller is then used for the event checks.
        ExitTrap trap = ExitTrap.run(page::setup);
        assertEquals(Integer.valueOf(0), trap.status);

        // A purchase made elsewhere refreshes the app; only type 0 closes the page.
        EventBus.getDefault().post(new RefreshEvent(1));
        // RefreshEvent(1) reaches the page through the default EventBus and leaves it open; the
        // check runs right after the post.
        assertFalse(page.get().isFinishing());
        EventBus.getDefault().post(new RefreshEvent(0));
        // After the type-0 event, one second of looper time runs what the page posted before it
        // finishes.
        idle(1);
        assertTrue(page.get().isFinishing());
        // The page was registered with the process-wide default EventBus; unregistering it keeps
        // it from receiving events posted by later tests.
        EventBus.getDefault().unregister(page.get());
    }

    @Test
    public void rewardAdPageGetsNoFillStaysEmptyAndClosesFromItsIcon() {
        // Built with no intent; a second of looper time lets its ad request report back before the
        // checks.
        ActivityRewardAd page = Robolectric.buildActivity(ActivityRewardAd.class).setup().get();
        idle(1);
        // The ad stand-in reports no fill: nothing is shown and the page waits for the user.
        assertEquals(0, ((ViewGroup) page.findViewById(R.id.ly_container)).getChildCount());
        assertEquals(java.util.Collections.emptyList(), Overlaps.onPhones(page.getWindow().getDecorView()));
        assertFalse(page.isFinishing());
        // The page is still open after the no-fill result; the close icon is what finishes it.
        page.findViewById(R.id.iv_close).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void sharingToAMissingAppOffersAnotherAppThroughTheChooser() throws Exception {
        // Sharing to a package that is not installed: the helper shows a dialog instead, and its
        // other-app button hands the image to the system chooser.
        Activity result = Robolectric.buildActivity(Activity.class).setup().get();
        // The image is created empty under the app's files/share folder and passed by path.
        File card = new File(result.getFilesDir(), "share/image_exercise_result.jpg");
        card.getParentFile().mkdirs();
        card.createNewFile();
        // The target package is not installed in the Robolectric package manager, which leads to
        // the not-installed dialog checked below.
        ShareUtils.shareWithLoadingDialog(result, "com.facebook.katana", card.getPath(), "Share with", "title", "text");

        Dialog noApp = ShadowDialog.getLatestDialog();
        assertTrue(noApp.isShowing());
        // The title resource is formatted with an empty app name, so the expected string is built
        // the same way.
        assertEquals(result.getString(R.string.xshare_app_not_installed_title, ""),
                ((TextView) noApp.findViewById(R.id.no_app_dialog_title)).getText().toString());
        noApp.findViewById(R.id.btn_share_with_other_app).performClick();
        assertFalse(noApp.isShowing());
        // The chooser is started from the result activity and carries the title passed in as its
        // EXTRA_TITLE.
        Intent chooser = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share with", chooser.getStringExtra(Intent.EXTRA_TITLE));
    }

    @Test
    public void keepInCloudRowStopsAtTheSignInHelperThatCannotLoad() {
        // A package named com.android.vending is installed in the shadow package manager before
        // settings are built; the test then searches the settings list for the keep-in-cloud row.
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(app.getPackageManager()).installPackage(store);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, new Intent(app, SettingActivity.class)).setup().get();
        ListView list = settings.findViewById(R.id.setting_list);
        // row stays -1 if no item has the keep-in-cloud id, which fails the assert below; if
        // several matched, the last would be used.
        int row = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof SettingItem && ((SettingItem) item).getId() == R.string.setting_keep_in_cloud) row = i;
        }
        assertTrue(row >= 0);
        // The tap asks GoogleSignInHelper whether an account is signed in; its Drive scope is a hidden string.
        Throwable stop = null;
        try {
            // Clicks with a null view and the row as both position and id; the tap must end in a
            // class loading or initialisation error, caught as LinkageError, checked by type and
            // reported by its text on failure.
            list.performItemClick(null, row, row);
        } catch (LinkageError e) {
            stop = e;
        }
        assertTrue(String.valueOf(stop), stop instanceof NoClassDefFoundError || stop instanceof ExceptionInInitializerError);
    }

    @Test
    public void backupExportHoldsEverySavedValueAndCountsThem() {
        // Counts the records before adding anything, so the check below holds whatever preferences
        // the environment already has.
        int before = DriveManager.countRecords(CommonUtils.getBackupJson(app));
        // Two values go into a separate preferences file, an int and a string set; the export must
        // hold both, the set written as a JSON array.
        app.getSharedPreferences("drive_test", Context.MODE_PRIVATE).edit()
                .putInt("weight_unit", 1).putStringSet("done_days", new HashSet<>(Arrays.asList("1", "2"))).commit();
        String backup = CommonUtils.getBackupJson(app);
        assertTrue(backup, backup.contains("\"weight_unit\":1"));
        assertTrue(backup, backup.contains("\"done_days\":["));
        // One new file with two keys raises the count by exactly two, so countRecords counts
        // values, not files; text that is not a backup counts zero.
        assertEquals(before + 2, DriveManager.countRecords(backup));
        assertEquals(0, DriveManager.countRecords("not a backup"));
    }

    @Test
    public void driveSyncWithoutPlayServicesReportsDownloadFailed1000() {
        Activity settings = Robolectric.buildActivity(Activity.class).setup().get();
        DriveManager drive = new DriveManager(settings);
        // Holds the two int arguments of onDownloadFailed; both start at 0, so the asserts also
        // prove the callback was reached.
        final int[] failed = {0, 0};
        // The callback is a dynamic proxy: every method lands in this handler, which returns null
        // and records only onDownloadFailed.
        drive.setCallback((DriveCallback) Proxy.newProxyInstance(DriveCallback.class.getClassLoader(),
                new Class<?>[]{DriveCallback.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onDownloadFailed")) {
                        failed[0] = (Integer) args[0];
                        failed[1] = (Integer) args[1];
                    }
                    return null;
                }));
        // The asserts follow sync with no looper idling, so the failure callback must fire during
        // the call itself.
        drive.sync(settings);
        assertEquals(1004, failed[0]);
        assertEquals(1000, failed[1]);
    }

    @Test
    public void driveUploadWithoutPlayServicesReportsUploadFailed1000() {
        Activity settings = Robolectric.buildActivity(Activity.class).setup().get();
        DriveManager drive = new DriveManager(settings);
        // Records each callback's method name followed by its arguments, so the expected list of
        // onUploadFailed, 1001 and 1000 also proves no other callback ran.
        List<Object> heard = new ArrayList<>();
        drive.setCallback((DriveCallback) Proxy.newProxyInstance(DriveCallback.class.getClassLoader(),
                new Class<?>[]{DriveCallback.class}, (proxy, method, args) -> {
                    heard.add(method.getName());
                    heard.addAll(Arrays.asList(args));
                    return null;
                }));
        drive.upload(settings); // as the settings screen uploads after a download
        assertEquals(Arrays.asList("onUploadFailed", 1001, 1000), heard);
    }

    /** The remote config shows the discount and its hour-long window opened a minute ago. */
    private void openDiscountWindow() {
        // Only the show switch is set, as a string under ads_remote_config, where the offer pages
        // read it.
        app.getSharedPreferences("ads_remote_config", Context.MODE_PRIVATE).edit()
                .putString("show_main_iap_discount_90_new", "true").commit();
        // setFlagF gets the current time minus 60,000 ms, one minute, as the window's start; the
        // countdowns checked below are measured from it.
        PrefsStore.INSTANCE.setFlagF(app, System.currentTimeMillis() - 60_000L);
    }

    @Test
    public void olderDiscountOfferShowsTheStandInPricesAndABuyEndsUnpaid() {
        // Runs before the page is built so the settings are in place when it starts.
        openDiscountWindow();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        IapDiscountActivity.start(home);
        IapDiscountActivity page = Robolectric.buildActivity(IapDiscountActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        assertFalse(page.isFinishing());
        // No product is listed, so the yearly offer keeps the code's prices: $19.99 a year, $0.38 a week.
        assertEquals("Only $0.38 per week", text(page, R.id.tv_price));
        assertEquals("$19.99 / " + page.getString(R.string.af_year), text(page, R.id.tv_term));
        assertEquals("$39.99", text(page, R.id.tv_price_th));
        // The countdown is checked only by its prefix, hours and minutes 23:58, since its seconds
        // depend on when the assert runs.
        assertTrue(text(page, R.id.tv_countdown), text(page, R.id.tv_countdown).startsWith("23:58:"));

        idle(1);
        // hasRemoveAds is a static flag set only for this click and reset in finally so other
        // tests see it false; with it set, the subscribe tap toasts the not-logged-in message and
        // the page stays open.
        RemoveAdsBilling.hasRemoveAds = true;
        try {
            page.findViewById(R.id.tv_subscribe).performClick();
        } finally {
            RemoveAdsBilling.hasRemoveAds = false;
        }
        assertEquals(page.getString(R.string.wo_not_logged_in_able_to_purchase), ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        assertFalse(UserPrefs.hasBoughtPro(page));
        page.findViewById(R.id.iv_close).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void discountOfferBShowsTheStandInPricesAndABuyEndsUnpaid() {
        openDiscountWindow();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The B variant is started with source push and a true flag after the same window set-up;
        // its views are found by raw resource ids.
        IapDiscountNewBActivity.LAUNCHER.start(home, "push", true);
        IapDiscountNewBActivity page = Robolectric.buildActivity(IapDiscountNewBActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        assertFalse(page.isFinishing());
        // The weekly price is the formatted string upper-cased in Locale.ROOT, so the expectation
        // follows the same case rule whatever the device locale.
        assertEquals(page.getString(R.string.iap_only_x_per_week, "$0.38").toUpperCase(Locale.ROOT), text(page, 2131362344));
        assertEquals("$19.99 instead of $39.99", text(page, 2131362345));
        // Its countdown's number format is a hidden string: the hour, minute and second fields stay empty.
        assertEquals("", text(page, 2131362339));

        idle(1);
        // Same static flag and reset as in the older offer; here the tap ends in the network-error
        // toast instead.
        RemoveAdsBilling.hasRemoveAds = true;
        try {
            page.findViewById(2131362337).performClick();
        } finally {
            RemoveAdsBilling.hasRemoveAds = false;
        }
        assertEquals(page.getString(R.string.toast_network_error), ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        assertFalse(UserPrefs.hasBoughtPro(page));
        page.findViewById(2131362335).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void crossPromotionPageAsksItsPageForAppsAndOpensTheStoreForOne() throws Exception {
        // The server URL must be in preferences before the activity is built, since the page's
        // first load points at it.
        serve(RuntimeEnvironment.getApplication().getCacheDir());
        AloneAdActivity page = Robolectric.buildActivity(AloneAdActivity.class).setup().get();
        idle(1);
        WebView web = page.findViewById(R.id.webView);
        String url = shadowOf(web).getLastLoadedUrl();
        // The expected URL uses the device locale, language and country lowercased and joined by
        // an underscore, so en-US gives lang=en_us, followed by the app's package.
        Locale locale = page.getResources().getConfiguration().locale;
        assertEquals(server.url() + "/app/list.html?id=1&lang=" + locale.getLanguage().toLowerCase() + "_"
                + locale.getCountry().toLowerCase() + "&pkg=" + app.getPackageName(), url);

        // The page lists its apps through the bridge; one that is not installed is shown once the page has loaded.
        AloneAdActivity.WebAppBridge bridge = (AloneAdActivity.WebAppBridge) shadowOf(web).getJavascriptInterface("opreation");
        // The bridge is the object registered as opreation; show receives a JSON map from a key to
        // name, icon and package, here one package that is not installed.
        bridge.getandroid("show", "{\"fit\":[\"Fit\",\"icon\",\"com.example.absent\"]}");
        // onPageFinished is called by hand; after it the page answers the script with show() and
        // the key marked true.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertEquals("javascript:show({\"fit\":\"true\"})", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, web.getVisibility());

        // A market link starts an intent bound to the store package and gains a URL-encoded
        // referrer, where %3D stands for = and %26 for &.
        bridge.geturl("market://details?id=com.example.absent");
        Intent store = shadowOf(page).getNextStartedActivity();
        assertEquals("com.android.vending", store.getPackage());
        assertEquals("market://details?id=com.example.absent&referrer=utm_source%3DNABS%26utm_medium%3Dsetting_drawer", store.getDataString());

        // Every listed app is installed: nothing to promote, the page closes with 77.
        bridge.getandroid("show", "{\"me\":[\"Me\",\"icon\",\"" + app.getPackageName() + "\"]}");
        // No looper idling happens between the bridge call and these asserts; called on the main
        // thread, the page sets its result and finishes at once.
        assertEquals(77, shadowOf(page).getResultCode());
        assertTrue(page.isFinishing());
    }

    @Test
    public void crossPromotionPageAnswersFromTheBridgeThreadAndOpensOtherSitesOutside() throws Exception {
        serve(RuntimeEnvironment.getApplication().getCacheDir());
        AloneAdActivity page = Robolectric.buildActivity(AloneAdActivity.class).setup().get();
        idle(1);
        WebView web = page.findViewById(R.id.webView);
        String url = shadowOf(web).getLastLoadedUrl();
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        // The usual order: the loaded page's script calls the bridge, on the WebView's bridge thread.
        AloneAdActivity.WebAppBridge bridge = (AloneAdActivity.WebAppBridge) shadowOf(web).getJavascriptInterface("opreation");
        // The bridge call runs on its own thread and is joined, so it has returned before the
        // checks below.
        Thread script = new Thread(() -> bridge.getandroid("show", "{\"fit\":[\"Fit\",\"icon\",\"com.example.absent\"]}"));
        script.start();
        script.join();
        // Right after the bridge thread returns, the last URL is still the list page: the reply
        // was posted to the main looper, not loaded on the bridge thread.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:show({\"fit\":\"true\"})", shadowOf(web).getLastLoadedUrl());

        // A link on the page's own server opens in the page; one elsewhere opens outside it.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, server.url() + "/app/more.html");
        assertEquals(server.url() + "/app/more.html", shadowOf(web).getLastLoadedUrl());
        // Clears earlier started intents so the next one read is the one the outside link starts.
        shadowOf(page).clearNextStartedActivities();
        // A link to another host leaves the WebView's URL unchanged and starts an activity with
        // that URL as its data.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://elsewhere.example/page");
        assertEquals(server.url() + "/app/more.html", shadowOf(web).getLastLoadedUrl());
        assertEquals("https://elsewhere.example/page", shadowOf(page).getNextStartedActivity().getDataString());
        // File access must be off in the WebView's settings.
        assertFalse(web.getSettings().getAllowFileAccess());
    }

    @Test
    public void instructionBannerOffersPremiumOrRemovingAds() {
        Activity plan = Robolectric.buildActivity(Activity.class).setup().get();
        // The banner layout is inflated by hand into the page's content and wrapped in an
        // InstructionBanner for workout 3, Squats.
        InstructionActivity.start(plan, 0, 1000, 0, 0, false);
        InstructionActivity page = Robolectric.buildActivity(InstructionActivity.class,
                shadowOf(plan).getNextStartedActivity()).setup().get();
        ViewGroup content = page.findViewById(android.R.id.content);
        View root = LayoutInflater.from(page).inflate(R.layout.lw_instruction_banner, content, false);
        content.addView(root);
        InstructionBanner banner = new InstructionBanner(page, root, 3, "Squats");
        // Hidden until show() is called; show returns true when it made the banner visible.
        assertFalse(banner.isVisible());

        assertTrue(banner.show(page));
        // Not-now opens RemoveAdActivity and hides the banner.
        root.findViewById(R.id.action_instruction_banner_not_now_btn).performClick();
        assertEquals(RemoveAdActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertFalse(banner.isVisible());

        // The "seen" mark is the empty value under the hidden key, so the banner still shows.
        assertTrue(banner.show(page));
        // The second show also returns true, so the banner reappears after not-now; the
        // create-plan button then opens GoProActivity and hides it.
        root.findViewById(R.id.action_instruction_banner_create_plan_now_btn).performClick();
        assertEquals(GoProActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertFalse(banner.isVisible());
    }

    /**
     * Set by serve() and stopped in stopServer(); stays null in tests that never serve.
     */
    private DataServer server;
    /**
     * Events collected by onDownloaded while this instance is registered with EventBus.
     */
    private final List<Object> posted = new ArrayList<>();

    /**
     * EventBus delivers here only after a test registers this instance; the plan-data test expects
     * exactly one event.
     */
    @Subscribe
    public void onDownloaded(DownloadFinishedEvent event) {
        posted.add(event);
    }

    @After
    public void stopServer() {
        // The default EventBus is shared across tests, so this instance is unregistered after each
        // one whether or not that test registered it.
        EventBus.getDefault().unregister(this);
        // Only tests that called serve() have a server to stop.
        if (server != null) {
            server.stop();
        }
    }

    /** Serves the folder as the data server and points the app at it. */
    private void serve(File root) throws Exception {
        // Started before its URL is read; the URL is written synchronously under data_server, so
        // code reading the preference right after sees it.
        server = new DataServer(root);
        server.start();
        UserPrefs.putStringSync(app, "data_server", server.url());
    }

    /** Runs the main looper until the download (on its own thread) has done its part. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of a 10 ms sleep and a looper idle, about five seconds, stopping once
        // done holds; the final assert fails the test if it never did.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            // Idling after each sleep runs what the download thread posted to the main thread,
            // which is how its results reach the UI here.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private PrepareDataActivity openPrepareData() {
        // as ProPlanActivity and PlanFragment2 open it when an exercise's data is missing
        Activity plan = Robolectric.buildActivity(Activity.class).setup().get();
        // Started for result with request code 3003, so the page's result is recorded against the
        // host; the page is built from the intent the host started.
        plan.startActivityForResult(new Intent(plan, PrepareDataActivity.class), 3003);
        return Robolectric.buildActivity(PrepareDataActivity.class,
                shadowOf(plan).getNextStartedActivityForResult().intent).setup().get();
    }

    @Test
    public void planDataPageDownloadsTheDataFromTheServerThenAnswersOk() throws Exception {
        // The server folder holds workout_data.zip with one 2048-byte entry, images/1.webp, which
        // the download must unpack into files/workout_data.
        File root = Files.createTempDirectory("server").toFile();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(root, "workout_data.zip")))) {
            zip.putNextEntry(new ZipEntry("images/1.webp"));
            zip.write(new byte[2048]);
        }
        serve(root);
        // Registers to collect DownloadFinishedEvent; stopServer unregisters it.
        EventBus.getDefault().register(this);
        // The data is unavailable before the download, so the later true proves the page put it in
        // place.
        assertFalse(data.AppCollector.isAvailable(app));

        PrepareDataActivity page = openPrepareData();
        assertEquals(java.util.Collections.emptyList(), Overlaps.onPhones(page.getWindow().getDecorView()));
        View success = page.findViewById(com.cylalor.thirtydaylib.R.id.ly_success);
        // Waits for the success view, which the download thread makes visible through the main
        // looper.
        await(() -> success.getVisibility() == View.VISIBLE);
        assertEquals(100, ((RoundProgressBar) page.findViewById(com.cylalor.thirtydaylib.R.id.progressbar)).getProgress());
        assertEquals(2048, new File(app.getFilesDir(), "workout_data/images/1.webp").length());
        assertTrue(data.AppCollector.isAvailable(app));
        assertEquals(page.getString(com.cylalor.thirtydaylib.R.string.download_successfully),
                text(page, com.cylalor.thirtydaylib.R.id.tv_text));

        // After success, one more second of looper time lets the page post its event, set
        // RESULT_OK and finish.
        idle(1);
        assertEquals(1, posted.size());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertTrue(page.isFinishing());
    }

    @Test
    public void planDataPageWithTheDataMissingOnTheServerWarnsAndCloses() throws Exception {
        // An empty server folder has no data zip, so the download fails; the page finishes with
        // the network-error toast and the data stays unavailable.
        serve(Files.createTempDirectory("server").toFile());
        PrepareDataActivity page = openPrepareData();
        await(page::isFinishing);
        assertEquals(page.getString(com.cylalor.thirtydaylib.R.string.toast_network_error), ShadowToast.getTextOfLatestToast());
        assertFalse(data.AppCollector.isAvailable(app));
    }

    @Test
    public void workoutNotOnTheDeviceIsFetchedFromTheServerAndLoads() throws Exception {
        File root = Files.createTempDirectory("server").toFile();
        // The server offers workout 21001 as a copy of the bundled asset for 21000; the device has
        // no copy, so loadWorkout returns null first.
        File served = new File(root, "workouts/21001/workout.json");
        served.getParentFile().mkdirs();
        try (InputStream in = app.getAssets().open("workouts/21000/workout.json")) {
            Files.copy(in, served.toPath());
        }
        serve(root);
        assertNull(Analytics.getInstance().loadWorkout(app, 21001, 0));

        // Collects progress as Integers, error messages as Strings and done on success; the
        // asserts require the last two entries to be 100 and done and allow no other String.
        List<Object> reports = new ArrayList<>();
        Analytics.getInstance().download(app, 21001).setCallback(new Analytics.DownloadCallback() {
            @Override
            public void onError(String message) {
                reports.add(message);
            }

            @Override
            public void onSuccess() {
                reports.add("done");
            }

            @Override
            public void onProgress(int progress) {
                reports.add(progress);
            }
        });
        await(() -> reports.contains("done"));
        // progress (in whatever steps the bytes arrive) up to 100, then success, no error
        assertEquals(Arrays.asList(100, "done"), reports.subList(reports.size() - 2, reports.size()));
        assertTrue(reports.stream().allMatch(r -> r instanceof Integer || "done".equals(r)));
        // The loaded workout has three entries in its data list, the count held by the copied
        // asset.
        assertEquals(3, Analytics.getInstance().loadWorkout(app, 21001, 0).getDataList().size());
    }

    /** The voice coach offers a recorded voice that is not on the device; its download icon fetches it from the server, then a tap chooses it. */
    @Test
    public void voiceCoachDownloadsAVoiceFromTheServer() throws Exception {
        File root = Files.createTempDirectory("server").toFile();
        File served = new File(root, "tts/woman/.mp3"); // TtsUrlBuilder's path; the voice's name is hidden
        served.getParentFile().mkdirs();
        // Three bytes are enough: the test only checks that the same three bytes arrive under
        // files/tts_audio.
        Files.write(served.toPath(), new byte[]{1, 2, 3});
        serve(root);
        // Starts from selected type 0 so the later value 2 shows the tap changed it.
        UserPrefs.setTtsSelectedType(app, 0);
        VoiceCoachActivity coach = Robolectric.buildActivity(VoiceCoachActivity.class).setup().get();
        RecyclerView list = coach.findViewById(R.id.lv_coach_list);
        // Measured and laid out by hand at 1080 by 5000 so its rows exist; without layout
        // getChildAt would find no children.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        // The first entry of row 1's container is taken and confirmed by its title to be the
        // female voice.
        View female = ((ViewGroup) list.getChildAt(1).findViewById(R.id.container_list)).getChildAt(0);
        assertEquals(coach.getString(R.string.name_female), ((TextView) female.findViewById(R.id.titleTv)).getText().toString());

        // The state icon starts the download; the success toast is the signal to stop waiting,
        // then the file length confirms the copy.
        female.findViewById(R.id.stateIcon).performClick();
        await(() -> coach.getString(R.string.download_successfully).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, new File(app.getFilesDir(), "tts_audio/woman/.mp3").length());
        // Tapping the entry after the download selects it, changing the stored type from 0 to 2.
        female.performClick();
        assertEquals(2, UserPrefs.getTtsSelectedType(app));
    }

    @Test
    public void homeFetchesTheMissingExerciseImagesOfItsWorkoutFromTheServer() throws Exception {
        File root = Files.createTempDirectory("server").toFile();
        // The server offers base_data_v3/squat.webp, the resource the workout below names for its
        // one exercise.
        File served = new File(root, "base_data_v3/squat.webp");
        served.getParentFile().mkdirs();
        Files.write(served.toPath(), new byte[]{1, 2, 3});
        serve(root);
        // the workout the home screen prefetches, its one exercise's image not on the device
        File workout = new File(app.getFilesDir(), "workouts/100000/workout.json");
        workout.getParentFile().mkdirs();
        Files.write(workout.toPath(), ("{\"dataList\":[{\"actionId\":1}],"
                + "\"exerciseVoMap\":{\"1\":{\"resourcePath\":\"squat.webp\"}}}").getBytes());
        UserPrefs.setNewUser(app, false);
        // Home is only set up; the fetch runs in the background and is awaited by the file's
        // appearance.
        ExitTrap.run(Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class))::setup);

        File fetched = new File(app.getFilesDir(), "base_data_v3/squat.webp");
        await(fetched::isFile);
        assertEquals(3, fetched.length());
    }

    /**
     * Reads the text of the TextView with the given id as a String.
     */
    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * Advances the paused main looper's clock by the given seconds, running every task due within
     * that span, so delayed UI work happens.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(seconds, TimeUnit.SECONDS);
    }
}
