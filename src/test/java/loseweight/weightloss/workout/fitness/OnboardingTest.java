/*
 * Walks the welcome flow in WelcomeActivity by tapping its views and reading which page is
 * visible. It also opens several setup screens from other parts of the app, each from the intent
 * or fragment transaction its caller uses. start builds the activity inside ExitTrap and then
 * makes its window visible. click idles half a second on either side of a tap and returns the page
 * shown afterwards. toTheHeightPage and afterTheUnits replay the shortest path, so most tests
 * begin mid-flow. Preferences and singletons such as PrefsStore and ProfileState carry the answers
 * being checked. The purchased set taken from HomeTest is cleared after each test.
 */
package loseweight.weightloss.workout.fitness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import android.widget.SeekBar;
import app.setup2.GuideFragment2;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import com.cylalor.thirtydaylib.activity.PayGuideActivity;
import com.cylalor.thirtydaylib.activity.PrepareDataActivity;
import com.cylalor.thirtydaylib.activity.ProSetupCommonActivity;
import com.cylalor.thirtydaylib.activity.ProSetupSuccessActivity;

import app.rates.ProfileState;
import app.setup2.GenderChoiceFragment;
import app.setup2.GuideFragment3;
import app.workout2.PrefsStore;
import app.workout2.UiPrefs;
import app.workout2.UserPrefs;
import loseweight.weightloss.workout.fitness.activity.WelcomeActivity;
import loseweight.weightloss.workout.fitness.activity.WelcomeActivityB;
import loseweight.weightloss.workout.fitness.views.GuideSeekBarThreePoint;
import loseweight.weightloss.workout.fitness.views.RulerView;

/**
 * The welcome steps, entered behind onCreate's signature check: setupViews has made the pages before the check
 * ends the process, and the test goes on through the pages' own views.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    /**
     * Taken from RuntimeEnvironment, so preferences the app writes during a test can be read back
     * directly through it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private WelcomeActivity welcome;

    @After
    public void forget() {
        // The setup-success test adds a purchase to this shared set; clearing it after every test
        // keeps pro status from leaking into the next.
        HomeTest.purchased().clear();
    }

    private void start() {
        // StartActivity opens it so for a new user
        Intent intent = new Intent(app, WelcomeActivity.class);
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class, intent);
        ExitTrap.run(() -> controller.setup());
        controller.visible();                                    // the rulers post their values to a shown window
        welcome = controller.get();
    }

    /**
     * The first idle lets page changes and animations from the previous step finish before the
     * tap. The visibility assert makes a tap on a hidden view fail at once instead of passing
     * silently. The second idle lets the new page settle before shown reads it.
     */
    private String click(int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View v = welcome.findViewById(id);
        assertEquals(View.VISIBLE, v.getVisibility());
        v.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return shown();
    }

    private String backKey() {
        // Calls onKeyDown directly instead of dispatching the key, so the activity's own back
        // handling decides between going back a page and finishing.
        welcome.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        return shown();
    }

    /** The page the step shows: the one visible child of the pages' parent. */
    private String shown() {
        ViewGroup pages = welcome.findViewById(R.id.rl_welcome_parent);
        String name = null;
        // The assertEquals(null, name) fails as soon as a second visible child turns up, so the
        // result is the single visible page's id entry name, or null when none is visible.
        for (int i = 0; i < pages.getChildCount(); i++) {
            View page = pages.getChildAt(i);
            if (page.getVisibility() == View.VISIBLE) {
                assertEquals(null, name);
                name = app.getResources().getResourceEntryName(page.getId());
            }
        }
        return name;
    }

    @Test
    public void newUserAnswersEachStepAndLandsOnHome() {
        start();
        assertEquals(welcome.findViewById(R.id.ly_background), welcome.findViewById(R.id.action_text).getParent()); // the label on its button
        List<String> pages = new ArrayList<>();
        pages.add(shown());
        // ly_background is the shared next button; each page it leads to is recorded so the full
        // order can be compared at the end.
        pages.add(click(R.id.ly_background));
        click(R.id.welcome_view0_view_3);                      // activity level, shown as chosen
        // The chosen option is recognised by the drawable resource its background was created
        // from, not by its pixels.
        assertEquals(R.drawable.bg_select_checked, shadowOf(welcome.findViewById(R.id.welcome_view0_view_3).getBackground()).getCreatedFromResId());
        pages.add(click(R.id.ly_background));
        pages.add(click(R.id.tv_second_choice));                 // the second answer opens steps 19..22
        click(R.id.tv_lose_his_view_unit_kg);
        assertEquals(app.getString(R.string.rp_kg), ((TextView) welcome.findViewById(R.id.tv_lose_his_view_unit)).getText().toString());
        ruler(R.id.rv_lose_his_view, 5f);
        click(R.id.tv_lose_his_view_unit_lb);                    // the page's ruler keeps its own value
        assertEquals(5f, ((RulerView) welcome.findViewById(R.id.rv_lose_his_view)).getSelectedValue(), 0.01f);
        pages.add(click(R.id.ly_background));
        click(R.id.welcome_train_method_view_5);                 // "other": its text field shows
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.welcome_train_method_which_app_text).getVisibility());
        // Three plain next taps pass the training method page and the two pages after it.
        for (int i = 0; i < 3; i++) {
            pages.add(click(R.id.ly_background));
        }
        click(R.id.female_content);
        pages.add(click(R.id.ly_background));
        pages.add(click(R.id.ly_background));
        pages.add(click(R.id.metric_text));                      // answers step 5 and moves on by itself
        for (int i = 0; i < 9; i++) {
            pages.add(click(R.id.ly_background));
        }
        // Twenty entries: the first page from shown plus one for each recorded tap. Taps that only
        // choose something on a page, such as activity level, unit or gender, are not recorded.
        assertEquals(Arrays.asList("block_pick_level", "rl_view0", "step_choice", "rl_lose_history",
                "rl_train_method", "rl_graduate", "rl_personal_plan", "gender_container", "rl_view4", "divider_view",
                "height_choose_container", "weight_choose_container", "rl_view8", "rl_view9", "rl_view10",
                "rl_view11", "rl_view12", "rl_view13", "rl_view_new15", "block_init_name"), pages);

        click(R.id.ly_background);                               // without Play services no offer: start page, home
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        // Finishing saves the answers: the user is no longer new, gender 1 is what the female
        // choice stores, and the PrefsStore flag that the first step answer leaves off is on after
        // the second.
        assertFalse(UserPrefs.isNewUser(app));
        assertEquals(1, UserPrefs.getUserGender(app));
        assertTrue(PrefsStore.INSTANCE.isEnabled(app));
    }

    @Test
    public void eachStepShowsItsViewsOneAfterAnotherAndTheGenderChoicesTheirWords() {
        start();
        int next = R.id.ly_background;
        // The same taps as the walk in the first test, without the ruler settings. Each page
        // reached is checked for overlaps, and on the gender page both choices must be laid out
        // with a height and carry their word.
        int[] walk = {next, R.id.welcome_view0_view_3, next, R.id.tv_second_choice, R.id.tv_lose_his_view_unit_kg, next,
                R.id.welcome_train_method_view_5, next, next, next, R.id.female_content, next, next, R.id.metric_text,
                next, next, next, next, next, next, next, next, next};
        // Overlaps found on the first page are collected before any tap; each entry names its
        // page, so a failure shows where it happened.
        List<String> overlaps = overlapsOnThePage();
        for (int id : walk) {
            if ("gender_container".equals(click(id))) {
                for (int[] choice : new int[][] {{R.id.male_content, R.string.male}, {R.id.female_content, R.string.female}}) {
                    TextView view = welcome.findViewById(choice[0]);
                    assertTrue(view.isShown() && view.getHeight() > 0);
                    assertEquals(app.getString(choice[1]), view.getText().toString());
                }
            }
            overlaps.addAll(overlapsOnThePage());
        }
        assertEquals("block_init_name", shown());
        assertEquals(new ArrayList<String>(), overlaps);
    }

    /** What lies on what on the shown page, on a 720x1280 and a 1080x2400 phone. */
    private List<String> overlapsOnThePage() {
        List<String> found = new ArrayList<>();
        for (String overlap : Overlaps.onPhones(welcome.getWindow().getDecorView())) {
            found.add(shown() + ": " + overlap);
        }
        return found;
    }

    @Test
    public void firstAnswerSkipsToGenderAndBackGoesStepByStepUntilItLeaves() {
        start();
        click(R.id.ly_background);
        assertEquals("step_choice", click(R.id.ly_background));
        // The first answer jumps straight to gender and skips the lose-history, training, graduate
        // and plan pages that the second answer shows.
        assertEquals("gender_container", click(R.id.tv_first_choice));
        assertFalse(PrefsStore.INSTANCE.isEnabled(app));
        click(R.id.ly_background);
        assertEquals("divider_view", click(R.id.ly_background));
        // back_layout steps back one page at a time along the path actually taken, not along the
        // full page order.
        assertEquals("rl_view4", click(R.id.back_layout));
        assertEquals("gender_container", click(R.id.back_layout));
        assertEquals("step_choice", backKey());                  // after the first answer: back to the question
        assertEquals("rl_view0", click(R.id.back_layout));
        assertEquals("block_pick_level", click(R.id.back_layout));
        // Back on the first page has no earlier page to go to, so the activity finishes.
        backKey();
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void genderStepsNextWaitsForAGender() {
        start();
        click(R.id.ly_background);
        click(R.id.ly_background);
        assertEquals("gender_container", click(R.id.tv_first_choice));
        // Next stays disabled until a gender is tapped; only its enabled state is checked here.
        assertFalse(welcome.findViewById(R.id.next_layout).isEnabled());
        click(R.id.male_content);
        assertTrue(welcome.findViewById(R.id.next_layout).isEnabled());
    }

    @Test
    public void unitsChosenOnTheHeightPageAreShownOnTheWeightPagesAndSavedWithTheHeight() {
        // The imperial answer on the units step is overridden by cm on the height page. The weight
        // pages then show kg, so the height page's choice is the one that carries forward.
        assertEquals("rl_view11", toTheHeightPage(R.id.imperial_text));
        click(R.id.tv_view11_unit_cm);
        ruler(R.id.rv_view11, 181f);
        assertEquals("rl_view12", click(R.id.ly_background));
        String kg = app.getString(R.string.rp_kg);
        assertEquals(kg, ((TextView) welcome.findViewById(R.id.tv_view12_unit)).getText().toString());
        ruler(R.id.rv_view12, 88.4f);
        // BMI = 88.4 / 1.81² = 88.4 / 3.2761 ≈ 26.98, shown to one decimal as 27.0.
        assertEquals("27.0", ((TextView) welcome.findViewById(R.id.tv_view12_bmi_value)).getText().toString());
        click(R.id.ly_background);
        assertEquals(kg, ((TextView) welcome.findViewById(R.id.tv_view13_unit)).getText().toString());
        ruler(R.id.rv_view13, 76.5f);
        assertEquals("rl_view_new15", click(R.id.ly_background));
        assertEquals("88.4 " + kg, ((TextView) welcome.findViewById(R.id.tv_view_new15_text2)).getText().toString());
        assertEquals("76.5 " + kg, ((TextView) welcome.findViewById(R.id.tv_view_new15_text3)).getText().toString());
        click(R.id.ly_background);
        click(R.id.ly_background);
        // Two more next taps pass the name page and leave, after which the height and both units
        // are saved.
        assertTrue(welcome.isFinishing());
        assertEquals(181f, UserPrefs.getLastInputHeight(app), 0.01f);
        assertEquals(0, UserPrefs.getHeightUnit(app));
        assertEquals(1, UserPrefs.getWeightUnit(app));
    }

    @Test
    public void remoteConfigsNewGoalPageShowsTheDaysToTheTargetWeight() {
        // a fetched remote config keeps its values in this file
        app.getSharedPreferences("ads_remote_config", Context.MODE_PRIVATE).edit().putString("show_new_user_goal_69", "true").commit();
        // With that remote value stored before the flow starts, the summary page shows the goal
        // layout: the equals sign is gone and a count of days is shown.
        toTheHeightPage(R.id.metric_text);
        ruler(R.id.rv_view11, 170f);
        click(R.id.ly_background);
        ruler(R.id.rv_view12, 80f);
        click(R.id.ly_background);
        ruler(R.id.rv_view13, 70f);
        assertEquals("rl_view_new15", click(R.id.ly_background));
        assertEquals(View.GONE, welcome.findViewById(R.id.tv_view_new15_equal).getVisibility());
        assertTrue(((TextView) welcome.findViewById(R.id.tv_view_new15_text5)).getText().toString()
                .endsWith(app.getString(R.string.lt_dats)));
        String speed = ((TextView) welcome.findViewById(R.id.tv_view_new15_text6)).getText().toString();
        ((SeekBar) welcome.findViewById(R.id.sb_view_new15)).setProgress(5); // a faster pace
        assertFalse(speed.equals(((TextView) welcome.findViewById(R.id.tv_view_new15_text6)).getText().toString()));
    }

    @Test
    public void levelSeekBarsLetGoOnTheShownLevelKeepTheNextSwipeAndBodyPartsToggle() {
        assertEquals("height_choose_container", afterTheUnits(R.id.metric_text));
        // Runs the same check on the level page and then the weight page, tapping next between
        // them.
        for (int[] ids : new int[][]{{R.id.my_level_seekbar, R.id.my_level_pager}, {R.id.my_weight_seekbar, R.id.my_weight_pager}}) {
            SeekBar bar = welcome.findViewById(ids[0]);
            androidx.viewpager.widget.ViewPager pager = welcome.findViewById(ids[1]);
            // Lets go of the bar ten units past the shown page, e.g. page 1 gives 110, so it rests
            // on the current level.
            bar.setProgress(pager.getCurrentItem() * 100 + 10);
            shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
            // Swipes to page 2 from page 1 and to page 1 otherwise, so the page always really
            // changes; the bar must then sit at that page times 100.
            pager.setCurrentItem(pager.getCurrentItem() == 1 ? 2 : 1);
            assertEquals(pager.getCurrentItem() * 100, bar.getProgress());
            click(R.id.ly_background);
        }
        assertEquals("rl_view8", shown());
        click(R.id.ll_view8_part1);                              // the whole body: each part shows ticked
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.iv_view8_leg).getVisibility());
    }

    /** A woman's shortest way to the height page, with the given units. */
    private String toTheHeightPage(int units) {
        // From the page after the units, four next taps lead on and the fifth returns the height
        // page, rl_view11.
        afterTheUnits(units);
        for (int i = 0; i < 4; i++) {
            click(R.id.ly_background);
        }
        return click(R.id.ly_background);
    }

    /** The same way as far as the units step, answered with the given units: the page that follows it. */
    private String afterTheUnits(int units) {
        // Two next taps reach the step question; the first answer, female and two more next taps
        // reach the units page.
        start();
        click(R.id.ly_background);
        click(R.id.ly_background);
        click(R.id.tv_first_choice);
        click(R.id.female_content);
        click(R.id.ly_background);
        click(R.id.ly_background);
        return click(units);
    }

    /**
     * Sets the value in code and drains the looper, so labels the ruler updates by posting (unit,
     * BMI) are current when the caller reads them.
     */
    private void ruler(int id, float value) {
        ((RulerView) welcome.findViewById(id)).setValue(value);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void planSetupFromThePlanTabAsksForABodyPartFirst() {
        // as PlanFragment2 and HomeFragment2 open it
        Activity tab = Robolectric.buildActivity(Activity.class).setup().get();
        // Launched from a plain activity with the same call the tabs use, so the intent captured
        // is exactly the one they would send.
        PayGuideActivity.launchForResult(tab, 1001, 0, "");
        Intent intent = shadowOf(tab).getNextStartedActivityForResult().intent;
        PayGuideActivity guide = Robolectric.buildActivity(PayGuideActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(java.util.Collections.emptyList(), Overlaps.onPhones(guide.getWindow().getDecorView()));

        // Next with no body part chosen only shows a toast; the pager stays on page 0 and the page
        // stays open.
        guide.findViewById(com.cylalor.thirtydaylib.R.id.btn_next).performClick();
        assertEquals(guide.getString(R.string.choose_area), ShadowToast.getTextOfLatestToast());
        androidx.viewpager.widget.ViewPager pager = guide.findViewById(com.cylalor.thirtydaylib.R.id.pager);
        assertEquals(0, pager.getCurrentItem());
        assertFalse(guide.isFinishing());
    }

    @Test
    public void proUsersWeekdayPageFromTheProfileSavesAndCloses() {
        // as ProfileActivity's plan row opens it for a pro user
        Activity profile = Robolectric.buildActivity(Activity.class).setup().get();
        ProSetupCommonActivity.start(profile, 1, 5);
        Intent intent = shadowOf(profile).getNextStartedActivity();
        ProSetupCommonActivity page = Robolectric.buildActivity(ProSetupCommonActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Tapping ly_complete closes the page; only the finishing is checked.
        page.findViewById(com.cylalor.thirtydaylib.R.id.ly_complete).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void secondVersionsTwoOptionPageSavesTheAnswerAndIgnoresAQuickSecondTap() {
        // nothing in the app opens WelcomeActivityB; the page is hosted in it here as its own casts expect
        WelcomeActivityB host = Robolectric.buildActivity(WelcomeActivityB.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new GenderChoiceFragment()).commitNow();

        // btn_one is tapped right after btn_two and is ignored, so the stored value stays 1; after
        // 500 ms a tap on btn_one is taken and stores 0.
        host.findViewById(R.id.btn_two).performClick();
        host.findViewById(R.id.btn_one).performClick();
        assertEquals(1, ProfileState.INSTANCE.getEndHour());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        host.findViewById(R.id.btn_one).performClick();
        assertEquals(0, ProfileState.INSTANCE.getEndHour());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "xhdpi") // a dp is two pixels
    public void secondVersionsThreeLevelGuideShowsTheSavedLevelAndItsSeekBarMovesIt() {
        // hosted in WelcomeActivityB directly, as above
        ProfileState.INSTANCE.setSelectedDay(2);
        WelcomeActivityB host = Robolectric.buildActivity(WelcomeActivityB.class).setup().get();
        GuideFragment3 page = new GuideFragment3();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(host.getString(2131951771), page.getBinding().titleText.getText().toString());
        assertEquals(View.VISIBLE, page.getBinding().icon3.getVisibility());

        // Selecting the first point saves level 0 and moves the pager and its shown icon along
        // with it.
        page.getBinding().seekBar.selectPoint(GuideSeekBarThreePoint.firstPoint, true);
        assertEquals(0, ProfileState.INSTANCE.getSelectedDay());
        assertEquals(0, page.getBinding().pager.getCurrentItem());
        assertEquals(View.VISIBLE, page.getBinding().icon1.getVisibility());

        GuideSeekBarThreePoint bar = page.getBinding().seekBar;
        bar.selectPoint(GuideSeekBarThreePoint.thirdPoint, false); // the progress line reaches the last point
        // With xhdpi, getDimensionPixelSize returns pixels at that density, so the progress line
        // spans the bar's width less that margin.
        assertEquals(bar.getWidth() - app.getResources().getDimensionPixelSize(R.dimen.dp_15),
                bar.findViewById(R.id.idPBGuideProgress).getLayoutParams().width);
    }

    @Test
    public void secondVersionsGoalGuideFollowsASwipeAfterTheSeekBarIsLetGoOnTheShownLevel() {
        // hosted in WelcomeActivityB directly, as above
        WelcomeActivityB host = Robolectric.buildActivity(WelcomeActivityB.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new GuideFragment2()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        SeekBar seekBar = host.findViewById(R.id.sb_level1_steps);
        androidx.viewpager.widget.ViewPager pager = host.findViewById(R.id.vp_guide_level);
        // The pager opens on page 2. The bar is let go at 210, on the shown level, and only then
        // does a swipe to page 1 set the goal steps to 1.
        assertEquals(2, pager.getCurrentItem());
        seekBar.setProgress(210);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        pager.setCurrentItem(1);
        assertEquals(1, ProfileState.INSTANCE.getGoalSteps());
    }

    @Test
    public void offlineWorkoutFromSearchOpensTheDataPageWhichSaysSoAndCloses() {
        // HomeSearchFragment's workout click asks first whether plan 1's data can be had
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Activity search = Robolectric.buildActivity(Activity.class).setup().get();
        // With no active network, ensureDataReady returns false and starts the data page for a
        // result.
        assertFalse(PrepareDataActivity.ensureDataReady(search, 1, 0));
        ShadowActivity.IntentForResult opened = shadowOf(search).getNextStartedActivityForResult();
        assertEquals(0, opened.requestCode); // the caller's own code

        PrepareDataActivity page = Robolectric.buildActivity(PrepareDataActivity.class, opened.intent).setup().get();
        // Created offline, the page shows the network error toast and closes at once.
        assertEquals(app.getString(R.string.toast_network_error), ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
    }

    @Test
    public void setupSuccessPageMarksTheSetupDoneAndOpensHomeOnlyForAProUser() {
        // PayGuideActivity (opened from the home's Plan tab, here on Discover) opens it from its last page
        UserPrefs.setNewUser(app, false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("TAG_TAB", 8)).setup().get();
        Intent intent = new Intent(main, ProSetupSuccessActivity.class).putExtra(PayGuideActivity.EXTRA_SOURCE, 0);
        // Drops the intents MainActivity started on its own, so the later next-started checks see
        // only what the success page starts.
        shadowOf(app).clearNextStartedActivities();
        assertFalse(app.getSharedPreferences("thirtyDayFit", Context.MODE_PRIVATE).getBoolean("", false));
        ProSetupSuccessActivity page = Robolectric.buildActivity(ProSetupSuccessActivity.class, intent).setup().get();
        assertEquals(java.util.Collections.emptyList(), Overlaps.onPhones(page.getWindow().getDecorView()));
        // saved under a hidden (empty) key
        assertTrue(app.getSharedPreferences("thirtyDayFit", Context.MODE_PRIVATE).getBoolean("", false));

        page.findViewById(com.cylalor.thirtydaylib.R.id.btn_next).performClick();
        // Without a purchase, next starts nothing.
        assertEquals(null, shadowOf(app).getNextStartedActivity());

        // Once a purchase is recorded, the 5 s idle lets the animation run to its end: the line
        // container fades out, the tick shows, and home is started.
        HomeTest.purchased().add("premium.yearly");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));  // the board draws its lines, then the tick
        assertEquals(0f, page.findViewById(com.cylalor.thirtydaylib.R.id.ly_line_container).getAlpha(), 0f);
        assertEquals(1f, page.findViewById(com.cylalor.thirtydaylib.R.id.iv_check).getAlpha(), 0f);
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(7, home.getIntExtra("", 0));
        assertEquals(1, UiPrefs.getLevelPosition(app));
    }
}
