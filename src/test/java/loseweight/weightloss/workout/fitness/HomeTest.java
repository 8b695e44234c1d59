/*
 * Drives MainActivity under Robolectric through its tab bar, back key, recreation, activity
 * results and EventBus events, and checks the fragments, toolbar, dialogs, permission requests and
 * started activities that follow. Each test builds a fresh activity through controller or open
 * with a TAG_TAB extra, then acts with click, back or a posted event, and idle runs the main
 * looper after each action so posted work has run before the asserts. Steps that bring up the Plan
 * tab, the report tab or a restart are wrapped in ExitTrap.run, and the caught status must be 0.
 * Started activities are read from the shadow application's queue, so clearStarted has to drain it
 * before the step whose intent is checked. Before each test the instance registers with EventBus
 * so onTab records tab numbers, and after each test it unregisters and empties the purchase set.
 */
package loseweight.weightloss.workout.fitness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cylalor.thirtydaylib.activity.JumpToMainActivity;
import com.cylalor.thirtydaylib.activity.PayGuideActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import app.home.HomeFragment2;
import app.home.HomePlanFragment2;
import app.home.PlanFragment2;
import app.home.WorkoutTabsFragment;
import app.thirtyday.ThirtyDayManager;
import app.workout2.PrefsStore;
import app.workout2.UserPrefs;
import cards.CardItem;
import home.SettingsFragment;
import ki.RefreshEvent;
import loseweight.weightloss.workout.fitness.activity.IapDiscountNewActivity;
import loseweight.weightloss.workout.fitness.activity.InstructionActivity;
import loseweight.weightloss.workout.fitness.activity.InstructionRestActivity;
import loseweight.weightloss.workout.fitness.activity.StartActivity;
import loseweight.weightloss.workout.fitness.views.GuideUserView;
import loseweight.weightloss.workout.fitness.views.HomeIapCardView;
import recipes.ui.RecipesThirtyDaysFragment;
import tabs.TabChangedEvent;
import tts.TtsController;
import z3.PurchaseStore;

/**
 * The home screen (MainActivity) and its tabs. The Plan tab's HomeFragment2 runs the signature check, which ends
 * the process: the tests open the home on another tab (TAG_TAB) and catch that exit where the Plan tab comes up.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * View id looked up in the image choice dialog and clicked; after the click the test expects
     * currentTab to be 8 and the dialog dismissed.
     */
    private static final int CHOICE_CONFIRM = 2131363611;
    /**
     * Shared by every test for preferences, intents and the shadow application that records
     * started activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Tab numbers in the order TabChangedEvent reports them; only
     * tabsSwitchAndBackReturnsToPlanThenLeaves compares the whole list.
     */
    private final List<Integer> tabsShown = new ArrayList<>();

    /**
     * Runs before every test, so each MainActivity built in it starts with the user not flagged as
     * new, and onTab already receives the event for the first tab shown.
     */
    @Before
    public void returningUser() {
        UserPrefs.setNewUser(app, false);
        EventBus.getDefault().register(this);
    }

    /**
     * Unregistering stops later posts from reaching this instance, and clearing the set keeps a
     * purchase added by one test from being seen by the next.
     */
    @After
    public void forget() {
        EventBus.getDefault().unregister(this);
        purchased().clear();
    }

    /**
     * EventBus calls this for each TabChangedEvent posted while the instance is registered;
     * EventBus only finds public subscriber methods.
     */
    @Subscribe
    public void onTab(TabChangedEvent event) {
        tabsShown.add(event.tab);
    }

    @Test
    public void tabsSwitchAndBackReturnsToPlanThenLeaves() {
        // Opening on tab 8 records 8 as the first event; clearing right after leaves only later
        // switches, which is why the final list is 5, 3, 8, 7.
        ActivityController<MainActivity> controller = controller(8);
        MainActivity main = controller.get();
        assertTrue(shown(main, "8") instanceof app.home.HomeSearchFragment);
        assertEquals(8, (int) tabsShown.get(0));
        tabsShown.clear();

        click(main, R.id.tv_tab_recipes);
        assertEquals(5, main.currentTab);
        assertTrue(shown(main, "5") instanceof RecipesThirtyDaysFragment);
        // Switching tabs hides the previous fragment instead of removing it, so tag 8 is still
        // found, only hidden.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("8").isHidden());

        click(main, R.id.tv_tab_mine);
        assertTrue(shown(main, "3") instanceof SettingsFragment);
        // On tab 3 the toolbar title must equal the string with that id.
        assertEquals(main.getString(2131952214), toolbar(main).getTitle().toString());

        // A later start (a reminder, a restart) brings its tab to the running home.
        controller.newIntent(new Intent(app, MainActivity.class).putExtra("TAG_TAB", 8));
        // newIntent hands the intent to the running activity instead of building a new one; idling
        // runs any posted work before the tab is checked.
        idle();
        assertTrue(shown(main, "8") instanceof app.home.HomeSearchFragment);

        // Back from another tab shows Plan, whose fragment runs the signature check.
        ExitTrap trap = ExitTrap.run(() -> back(main));
        // The asserts come after ExitTrap.run returns, because the SecurityException thrown at the
        // exit ends the back call where the exit was asked.
        assertEquals(Integer.valueOf(0), trap.status);
        assertEquals(7, main.currentTab);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("7") instanceof HomeFragment2);
        assertEquals(List.of(5, 3, 8, 7), tabsShown);

        // Back on Plan leaves the app.
        back(main);
        // With Plan already showing, back finishes the activity instead of switching tabs.
        assertTrue(main.isFinishing());
    }

    @Test
    public void theShownTabSurvivesRecreation() {
        ActivityController<MainActivity> controller = controller(8);
        click(controller.get(), R.id.tv_tab_recipes);
        // recreate destroys and rebuilds the activity with the same intent, so the rebuilt
        // instance must show the saved tab 5, not the TAG_TAB 8 it was started with.
        controller.recreate();
        idle();
        assertEquals(5, controller.get().currentTab);
        assertTrue(shown(controller.get(), "5") instanceof RecipesThirtyDaysFragment);
    }

    @Test
    public void discoverHidesTheToolbarButKeepsTheTabBar() {
        MainActivity main = open(5);
        click(main, R.id.tv_tab_discover);
        // isShown is false when the view or any ancestor is not visible, so this checks the
        // toolbar as the user would see it.
        assertFalse(toolbar(main).isShown());
        assertTrue(main.findViewById(R.id.tv_tab_mine).isShown());
        click(main, R.id.tv_tab_mine);
        assertTrue(shown(main, "3") instanceof SettingsFragment);
        assertTrue(toolbar(main).isShown());
    }

    @Test
    public void reportsTabRunsItsOwnCheck() {
        MainActivity main = open(8);
        // Clicking the report tab also asks for an exit, so the click is trapped and the tab is
        // checked afterwards.
        ExitTrap trap = ExitTrap.run(() -> click(main, R.id.tv_tab_report));
        assertEquals(2, main.currentTab);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("2") instanceof WorkoutTabsFragment);
        assertEquals(Integer.valueOf(0), trap.status);
    }

    @Test
    public void startUpCancelsNotificationsSetsTheDefaultReminderStartsTtsAndAsksForNotifications() {
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // A posted notification gives the start-up cancel step something to clear, so the count of
        // 0 below means it was removed.
        notifications.notify(1, new Notification());
        ResolveInfo engine = new ResolveInfo();
        engine.serviceInfo = new ServiceInfo();
        engine.serviceInfo.packageName = "tts.engine";
        engine.serviceInfo.name = "tts.engine.Service";
        // Registering a resolver for the TTS service action gives TextToSpeech an engine to find,
        // so the textToSpeech field is checked with one installed.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(TextToSpeech.Engine.INTENT_ACTION_TTS_SERVICE), engine);

        MainActivity main = open(5);

        assertEquals(0, shadowOf(notifications).size());
        // The reminders are stored as text; the check only looks for an hour of 20 inside it, not
        // its full layout.
        assertTrue(UserPrefs.getString3(app, "reminders", "").contains("\"hour\":20"));
        assertNotNull(TtsController.getInstance(app).textToSpeech);
        // Robolectric records permission requests on the shadow activity; the last one must
        // include POST_NOTIFICATIONS, and the stored count of asks is then 1.
        assertTrue(List.of(shadowOf(main).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.POST_NOTIFICATIONS));
        assertEquals(1, UserPrefs.getNotPermissionTimes(app));
    }

    @Test
    public void theImageChoiceDialogOpensDiscoverAndComesOnce() {
        MainActivity main = open(5);
        // The dialog comes up on the first open of tab 5, with no user action.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof reminder.picker.ImageChoiceDialog);
        dialog.findViewById(CHOICE_CONFIRM).performClick();
        idle();
        assertEquals(8, main.currentTab);
        assertFalse(dialog.isShowing());

        // reset clears the latest dialog, so a null after the second open shows the dialog did not
        // come again.
        ShadowDialog.reset();
        open(5);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void notificationsAreAskedThreeTimesThenTheRatingIsCounted() {
        for (int i = 0; i < 3; i++) {
            // Each of the first three opens must request the notification permission.
            assertNotNull(shadowOf(open(8)).getLastRequestedPermission());
        }
        MainActivity fourth = open(8);
        // The fourth open requests nothing, and the rating preferences then hold one visit.
        assertNull(shadowOf(fourth).getLastRequestedPermission());
        assertEquals(1, app.getSharedPreferences("rating", Context.MODE_PRIVATE).getInt("visits", 0));
    }

    @Test
    public void faqItemShowsOnMineOnly() {
        MainActivity main = open(8);
        // The FAQ item is hidden on tab 8 and shown on tab 3; clearing the queue first makes
        // nextStarted return the intent the item starts.
        assertFalse(toolbar(main).getMenu().findItem(R.id.action_faq).isVisible());
        click(main, R.id.tv_tab_mine);
        assertTrue(toolbar(main).getMenu().findItem(R.id.action_faq).isVisible());
        clearStarted();
        toolbar(main).getMenu().performIdentifierAction(R.id.action_faq, 0);
        assertEquals("com.cylalor.faqlib.activity.FAQActivity", nextStarted().getComponent().getClassName());
    }

    @Test
    public void discountBannerOpensTheDiscountOffer() {
        // The one-hour offer is switched on by the remote config, kept as fetched in "ads_remote_config".
        app.getSharedPreferences("ads_remote_config", Context.MODE_PRIVATE).edit()
                .putString("show_main_iap_discount_90_new", "true")
                .putString("use_iap_year_discount_90_new", "true").commit();
        // Built without TAG_TAB, so the home opens on the tab it picks itself; that start asks for
        // an exit, so setup is trapped as a whole.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class));
        ExitTrap trap = ExitTrap.run(controller::setup);
        assertEquals(Integer.valueOf(0), trap.status);
        View banner = controller.get().findViewById(R.id.discountBanner);
        // Without Google Play services (as under the tests) the offer stays hidden.
        assertEquals(View.GONE, banner.getVisibility());

        clearStarted();
        // Moves the clock a second so the banner click is not dropped as a double click.
        later();
        banner.performClick();
        Intent offer = nextStarted();
        assertEquals(IapDiscountNewActivity.class.getName(), offer.getComponent().getClassName());
        // The offer counts down the hour that started when the home first showed it.
        Activity page = Robolectric.buildActivity(IapDiscountNewActivity.class, offer).setup().get();
        // The offer page is built from the banner's intent and must not finish itself straight
        // away.
        assertFalse(page.isFinishing());
        // Overlaps.onPhones returns a list, compared here with an empty list for the offer page's
        // whole view tree.
        assertEquals(java.util.Collections.emptyList(), Overlaps.onPhones(page.getWindow().getDecorView()));
    }

    @Test
    public void result101RestartsTheAppThroughStartActivity() {
        MainActivity main = open(8);
        clearStarted();
        // Request code 101 with RESULT_OK asks for an exit as well, so the call is trapped.
        ExitTrap trap = ExitTrap.run(() -> shadowOf(main).callOnActivityResult(101, Activity.RESULT_OK, null));
        assertEquals(Integer.valueOf(0), trap.status);
        Intent restart = nextStarted();
        assertEquals(StartActivity.class.getName(), restart.getComponent().getClassName());
        // showAnmi is read with a default of true, so false proves the extra was set to false.
        assertFalse(restart.getBooleanExtra("showAnmi", true));
        // Building StartActivity from the restart intent must in turn start MainActivity.
        Robolectric.buildActivity(StartActivity.class, restart).setup();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void result101AfterMineShowsPlanInsteadOfRestarting() {
        MainActivity main = open(8);
        click(main, R.id.tv_tab_mine);
        clearStarted();
        // idle runs inside the trap so an exit asked during posted work after the result is caught
        // too.
        ExitTrap trap = ExitTrap.run(() -> {
            shadowOf(main).callOnActivityResult(101, Activity.RESULT_OK, null);
            idle();
        });
        assertEquals(Integer.valueOf(0), trap.status);
        assertEquals(7, main.currentTab);
        // A null here means neither StartActivity nor anything else was started after the queue
        // was cleared.
        assertNull(nextStarted());
    }

    @Test
    public void purchaseRefreshReopensHomeThroughJumpToMainActivity() {
        ActivityController<MainActivity> controller = controller(8);
        clearStarted();
        // With nothing purchased, the event followed by pause and resume must start nothing.
        EventBus.getDefault().post(new RefreshEvent(0));
        controller.pause().resume();
        assertNull(nextStarted());

        // Adding to the returned set changes PurchaseStore.INSTANCE itself, so the same event now
        // leads to JumpToMainActivity.
        purchased().add("loseweight.weightloss.workout.fitness.removeads");
        EventBus.getDefault().post(new RefreshEvent(0));
        controller.pause().resume();
        Intent jump = nextStarted();
        assertEquals(JumpToMainActivity.class.getName(), jump.getComponent().getClassName());

        // create alone is enough for JumpToMainActivity to start MainActivity.
        Robolectric.buildActivity(JumpToMainActivity.class, jump).create();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void planCardShowsItsDaysAndStartsToday() {
        MainActivity main = open(8);
        HomePlanFragment2 card = new HomePlanFragment2();
        main.getSupportFragmentManager().beginTransaction().add(R.id.mainLayout, card).commitNow();
        CardItem item = new CardItem();
        item.id = 1400;
        // Plan 1400's days come from ThirtyDayManager; with the footer row the adapter counts 31.
        item.dayPlans = ThirtyDayManager.getInstance(main).getDayList(main, 0, 1400);
        item.summary = "30 days left";
        item.percent = 40;
        card.bindData(item);
        idle();

        // Thirty days and the footer.
        assertEquals(31, ((RecyclerView) card.getView().findViewById(R.id.rv_list)).getAdapter().getItemCount());
        assertEquals("30 days left", ((TextView) card.getView().findViewById(R.id.tv_one_refer_you)).getText().toString());
        assertEquals(40, ((android.widget.ProgressBar) card.getView().findViewById(R.id.pb_abs)).getProgress());
        clearStarted();
        card.getView().findViewById(R.id.fl_start_today).performClick();
        assertEquals(InstructionActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Every fourth day is a rest day.
        card.onDayClick(3);
        assertEquals(InstructionRestActivity.class.getName(), nextStarted().getComponent().getClassName());

        // A day lists the exercises of the plan's own data.
        clearStarted();
        RecyclerView days = card.getView().findViewById(R.id.rv_list);
        // RecyclerView only creates view holders after measure and layout; 1000 by 2000 gives room
        // for the first rows, so position 1 has a holder.
        days.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        days.layout(0, 0, 1000, 2000);
        View day2 = days.findViewHolderForAdapterPosition(1).itemView;
        // Position 1 is day two, whose progress text is 3 followed by the thirty_day_reps string.
        assertEquals("3 " + main.getString(R.string.thirty_day_reps), ((TextView) day2.findViewById(R.id.tv_progress)).getText().toString());
        assertEquals(day2.findViewById(R.id.fl_container), day2.findViewById(R.id.tv_progress).getParent()); // on the background the day gets
        day2.findViewById(R.id.fl_container).performClick();
        InstructionActivity day = Robolectric.buildActivity(InstructionActivity.class, nextStarted()).setup().get();
        // The day page opened from day two shows 3 exercises and an enabled start button.
        assertEquals("3 Exercises", ((TextView) day.findViewById(R.id.tv_count)).getText().toString());
        assertTrue(day.findViewById(R.id.btn_start).isEnabled());
    }

    @Test
    public void challengePlanMarksEveryFourthDayAsRestAndTheOthersAsWorkouts() {
        MainActivity main = open(8);
        app.home.PlanFragment plan = new app.home.PlanFragment();
        main.getSupportFragmentManager().beginTransaction().add(R.id.mainLayout, plan).commitNow();
        CardItem item = new CardItem();
        // Plan 1600's days are bound through bindProgress, with no id or summary set on the item.
        item.dayPlans = ThirtyDayManager.getInstance(main).getDayList(main, 0, 1600);
        plan.bindProgress(item);
        idle();
        RecyclerView days = plan.getView().findViewById(R.id.recycler_view);
        days.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        // A height of 4000 lays out enough rows for positions 0 to 3 to have holders.
        days.layout(0, 0, 1000, 4000);
        for (int day = 0; day < 4; day++) {
            TextView state = days.findViewHolderForAdapterPosition(day).itemView.findViewById(R.id.tv_state);
            // Days 0, 1 and 2 show start_workout and day 3 shows rest_day.
            assertEquals(main.getString(day == 3 ? R.string.rest_day : R.string.start_workout), state.getText().toString());
        }
    }

    @Test
    public void iapCardWithoutBillingWarnsAndCanBeClosed() {
        MainActivity main = open(8);
        HomePlanFragment2 card = new HomePlanFragment2();
        main.getSupportFragmentManager().beginTransaction().add(R.id.mainLayout, card).commitNow();
        HomeIapCardView iap = card.getView().findViewById(R.id.home_iap_card);
        later();
        // later first moves the clock past the double-click window, so this click is handled and
        // opens a dialog.
        iap.findViewById(R.id.continue_view).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        iap.findViewById(R.id.close).performClick();
        assertEquals(View.GONE, iap.getVisibility());
        // Closing hides the card and stores iap_card_closed as true through PrefsStore.
        assertTrue(PrefsStore.INSTANCE.getBoolean(main, "iap_card_closed", false));
    }

    @Test
    public void plansPageAsksToUnlockThroughPayGuide() {
        MainActivity main = open(8);
        PlanFragment2 plans = new PlanFragment2();
        main.getSupportFragmentManager().beginTransaction().add(R.id.mainLayout, plans).commitNow();
        clearStarted();
        // Clicking the unlock area must start PayGuideActivity as the first intent after the queue
        // was cleared.
        plans.getView().findViewById(R.id.unlock_layout).performClick();
        Intent guide = nextStarted();
        assertEquals(PayGuideActivity.class.getName(), guide.getComponent().getClassName());
    }

    private ActivityController<MainActivity> controller(int tab) {
        // setup runs create, start, resume and visible in turn; TAG_TAB picks the tab shown first.
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("TAG_TAB", tab)).setup();
    }

    private MainActivity open(int tab) {
        // The controller is dropped here; tests that call recreate, newIntent or pause use
        // controller instead.
        return controller(tab).get();
    }

    private static Toolbar toolbar(MainActivity main) {
        return main.findViewById(R.id.toolbar2);
    }

    private static Fragment shown(MainActivity main, String tag) {
        // Fails on a missing or hidden fragment first, so a caller's instanceof check only has the
        // type left to test.
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(fragment);
        assertFalse(fragment.isHidden());
        return fragment;
    }

    private static void click(MainActivity main, int id) {
        // The idle after every click lets work the click posts to the main looper run before the
        // caller asserts.
        main.findViewById(id).performClick();
        idle();
    }

    private static void back(MainActivity main) {
        // Calls onKeyDown directly with a key-down event only; no key-up is sent.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
    }

    private static void idle() {
        // Runs the tasks due now on the main looper without moving the clock; later is the helper
        // that moves it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void guideOverAnAnchorShowsOnceLaidOutRecordsItAndATapOnItsCardHidesIt() {
        // A bare Activity hosts the guide, so only GuideUserView and its anchor are in the view
        // tree.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        android.widget.FrameLayout root = new android.widget.FrameLayout(host);
        View anchor = new View(host);
        root.addView(anchor, new android.widget.FrameLayout.LayoutParams(100, 100));
        GuideUserView guide = new GuideUserView(host);
        root.addView(guide);
        host.setContentView(root);
        // The guide stays GONE until showAt is called.
        assertEquals(View.GONE, guide.getVisibility());

        guide.showAt(anchor);
        // idle lets layout and posted work run, after which the guide is visible and has recorded
        // itself.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, guide.getVisibility());
        // Showing is recorded in two places: guide_is_showed in SpUtils and the guideShown flag in
        // ExploreUtils.
        assertTrue(com.cylalor.thirtydaylib.utils.SpUtils.getBoolean(app, "guide_is_showed", false));
        assertTrue(com.cylalor.explore.util.ExploreUtils.guideShown);
        View card = guide.getChildAt(0);
        assertEquals(host.getString(R.string.new_workouts_des, host.getString(R.string.tab_discover)),
                ((TextView) card.findViewById(R.id.content_tv)).getText().toString());
        // The first child is the card; clicking it hides the whole guide.
        card.performClick();
        assertEquals(View.GONE, guide.getVisibility());
    }

    /** Clicks closer than half a second to the clock's start are ignored as double clicks. */
    private static void later() {
        // One second is twice the half-second window, so the next click counts.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
    }

    private void clearStarted() {
        // getNextStartedActivity removes the intent it returns, so the empty body drains every
        // recorded intent, permission requests included.
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
    }

    private Intent nextStarted() {
        Intent intent;
        do {
            intent = shadowOf(app).getNextStartedActivity();
        } while (intent != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction()));
        return intent;
    }

    /** The billing stand-in's purchases: only a test's own call adds one. */
    @SuppressWarnings("unchecked")
    static Set<String> purchased() {
        try {
            // Reads the private purchasedSkus field by reflection; a renamed or missing field
            // fails the test as an AssertionError.
            Field field = PurchaseStore.class.getDeclaredField("purchasedSkus");
            field.setAccessible(true);
            // Returns the set held by PurchaseStore.INSTANCE itself, so adding to it or clearing
            // it changes what the app sees.
            return (Set<String>) field.get(PurchaseStore.INSTANCE);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
