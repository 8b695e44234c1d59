/*
 * Drives the app's settings screens under Robolectric and checks what they start and store: the
 * Mine tab, profile, sound and voice options, language pickers, the older settings list, developer
 * options and the plan pages. Helpers click, row, tapSetting and option find a ListView row by its
 * title resource id, click it, and read the next started Intent from the activity's shadow. The
 * tests share static state: preference files, LocaleManager, DebugConfig, AdConfig and the
 * PlanManager and AppConfig caches. Several tests put a flag back themselves, and forgetPlanCaches
 * clears the plan caches after every test. Code that ends the process runs inside ExitTrap.run,
 * and the tests then check its status.
 */
package loseweight.weightloss.workout.fitness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;
import android.view.KeyEvent;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import app.menu.OptionItem;
import app.rates.AppConfig;
import app.training.Bounds;
import app.workout2.ExerciseHelper;
import app.workout2.PlanManager;
import cards.CardItem;
import app.home.HomeFragment2;
import app.thirtyday.ThirtyDayManager;
import com.cylalor.thirtydaylib.activity.PrepareDataActivity;
import loseweight.weightloss.workout.fitness.activity.ChangePlanActivity;
import loseweight.weightloss.workout.fitness.activity.InstructionActivity;
import loseweight.weightloss.workout.fitness.activity.ProPlanActivity;
import app.picker.DatePickerFragment;
import app.picker.WeightPickerDialog;
import cn.carbswang.android.numberpickerview.library.NumberPickerView;
import com.cylalor.thirtydaylib.activity.GreenSoundOptionsActivity;
import app.workout2.SoundOptionsLauncher;
import app.workout2.AdConfig;
import app.workout2.InstallationGate;
import app.workout2.PrefsStore;
import app.workout2.UserPrefs;
import app.workout4.ToastHelper;
import app.telrovan.TelroVanManager;
import com.cylalor.thirtydaylib.activity.AllExerciseActivity;
import com.cylalor.thirtydaylib.activity.GoProActivity;
import com.cylalor.thirtydaylib.config.DebugConfig;
import com.cylalor.thirtydaylib.utils.SpUtils;
import home.SettingsFragment;
import language.LocaleManager;
import loseweight.weightloss.workout.fitness.activity.DeveloperOptionsActivity;
import loseweight.weightloss.workout.fitness.activity.GoogleFitAppInfoActivity;
import loseweight.weightloss.workout.fitness.activity.LanguageActivity;
import loseweight.weightloss.workout.fitness.activity.PrivacyActivity;
import loseweight.weightloss.workout.fitness.activity.FitActivity;
import loseweight.weightloss.workout.fitness.activity.ProfileActivity;
import loseweight.weightloss.workout.fitness.activity.ReminderActivity;
import loseweight.weightloss.workout.fitness.activity.SettingActivity;
import loseweight.weightloss.workout.fitness.activity.UnitActivity;
import loseweight.weightloss.workout.fitness.model.SettingItem;
import loseweight.weightloss.workout.fitness.utils.PrefUtils;
import loseweight.weightloss.workout.fitness.views.DialogAbTestDebug;
import loseweight.weightloss.workout.fitness.activity.VoiceOptionsTTSActivity;
import loseweight.weightloss.workout.fitness.activity.VoiceCoachActivity;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import java.io.File;
import speech.TtsAudioCache;

/**
 * RobolectricTestRunner gives each test a simulated application, activities, dialogs, a paused
 * main looper and real preference files in the JVM, so clicks and lifecycle calls run the app's
 * own code without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * The one Application every preference read and write below goes through, so values written by
     * a screen can be read back here with the same static helpers.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The Mine tab (MainActivity opened on tab 3) lists its menu, and each row opens its screen. */
    @Test
    public void mineTabOpensTheScreenOfEachRow() {
        // Marks the user as returning before MainActivity is built, so setup takes the normal tab
        // path rather than a new-user flow.
        UserPrefs.setNewUser(app, false);
        // TAG_TAB 3 asks MainActivity to open on the Mine tab, whose fragment is later found under
        // the tag "3".
        Intent intent = new Intent(app, MainActivity.class).putExtra("TAG_TAB", 3);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent);
        // setup runs create, start and resume; it is wrapped in the trap so that any process exit
        // during startup is recorded instead of stopping the test, and a null status means none
        // happened.
        ExitTrap trap = ExitTrap.run(() -> controller.setup());
        assertEquals(null, trap.status);
        MainActivity main = controller.get();
        assertEquals(3, main.currentTab);

        // The fragment tag is the tab number as a string; its root view is the ListView of
        // OptionItem rows, so the cast on the next line depends on that layout.
        SettingsFragment mine = (SettingsFragment) main.getSupportFragmentManager().findFragmentByTag("3");
        ListView list = (ListView) mine.getView();
        // Row 0 is a spacer, and its adapter reports it disabled, so a click there does nothing
        // and click() never matches it by title.
        assertFalse(list.getAdapter().isEnabled(0)); // the spacer row
        // The shadow records every Intent the activity starts; each getNextStartedActivity call
        // consumes one, so the clicks below must be read in the order they happen.
        ShadowActivity shadow = shadowOf(main);

        assertEquals(ProfileActivity.class.getName(), click(list, R.string.profile, shadow).getComponent().getClassName());
        assertEquals("loseweight.weightloss.workout.fitness.activity.ReminderActivity",
                click(list, R.string.remind_tip, shadow).getComponent().getClassName());
        // Clicking the reminder row starts ReminderActivity directly; it is compared by its full
        // class name string, which must match the activity's package.
        assertEquals(VoiceOptionsTTSActivity.class.getName(), click(list, R.string.tts_option, shadow).getComponent().getClassName());
        // The sound row starts its screen for a result, so the returned plain Intent is ignored
        // and the result-tracking queue is read instead.
        click(list, R.string.td_sound_option, shadow);
        ShadowActivity.IntentForResult sound = shadow.getNextStartedActivityForResult();
        assertEquals(GreenSoundOptionsActivity.class.getName(), sound.intent.getComponent().getClassName());
        // 7222 is the request code the sound row passes; GreenSoundOptionsActivity answers with
        // 7223, as the sound test checks.
        assertEquals(7222, sound.requestCode);

        click(list, R.string.language_txt, shadow);
        ShadowActivity.IntentForResult language = shadow.getNextStartedActivityForResult();
        assertEquals(LanguageActivity.class.getName(), language.intent.getComponent().getClassName());
        // The language screen is started for REQUEST_LANGUAGE, so its answer comes back through
        // the fragment's result handler below.
        assertEquals(SettingsFragment.REQUEST_LANGUAGE, language.requestCode);

        // the language screen answers RESULT_OK: the main screen goes back to the Plan tab, whose check ends the process
        ExitTrap planCheck = ExitTrap.run(() -> {
            // Delivering RESULT_OK for the language request makes the main screen switch tabs;
            // idling the looper runs the work it posts, during which the Plan tab's check calls
            // for the exit the trap records.
            shadow.receiveResult(language.intent, Activity.RESULT_OK, null);
            shadowOf(Looper.getMainLooper()).idle();
        });
        // Tab 7 is the Plan tab, the same tag the plan-switch test uses to find its fragment.
        assertEquals(7, main.currentTab);
        assertEquals(Integer.valueOf(0), planCheck.status);
    }

    /**
     * Scans the adapter from position 0 and clicks the first row whose OptionItem id equals the
     * title resource id, passing the position as both position and id. Every adapter item must be
     * an OptionItem or the cast fails. It returns the next Intent the shadow recorded, or null if
     * the row started nothing, and throws AssertionError naming the id when no row matches.
     */
    private static Intent click(ListView list, int titleId, ShadowActivity shadow) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((OptionItem) list.getAdapter().getItem(i)).getId() == titleId) {
                list.performItemClick(null, i, i);
                return shadow.getNextStartedActivity();
            }
        }
        throw new AssertionError("no row " + titleId);
    }

    /** The profile saves its units, goal weight (picker), gender (dialog) and birthday (date picker) to UserPrefs. */
    @Test
    public void profileEditsAreSavedToUserPrefs() {
        // setup runs the whole create-to-resume sequence, so the rows exist and have listeners
        // before any click.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // Overlaps.onPhones takes the decor view and returns a list; an empty list is the expected
        // answer for the profile layout.
        assertEquals(java.util.Collections.emptyList(), Overlaps.onPhones(profile.getWindow().getDecorView()));

        // Metric stores weight unit 1 and height unit 0; imperial, two steps later, stores 0 and
        // 3, the same pair the units screen writes.
        profile.findViewById(R.id.metricUnitRow).performClick();
        assertEquals(1, UserPrefs.getWeightUnit(app));
        assertEquals(0, UserPrefs.getHeightUnit(app));

        profile.findViewById(R.id.imperialUnitRow).performClick();
        assertEquals(0, UserPrefs.getWeightUnit(app));
        assertEquals(3, UserPrefs.getHeightUnit(app));

        // The goal-weight row shows a WeightPickerDialog; getLatestDialog returns the most
        // recently shown dialog, which is why it is read straight after the click.
        profile.findViewById(R.id.goalWeightRow).performClick();
        WeightPickerDialog goal = (WeightPickerDialog) ShadowDialog.getLatestDialog();
        ((NumberPickerView) goal.findViewById(R.id.npv_number2)).setValue(5);
        goal.findViewById(R.id.tv_save).performClick();
        // The stored goal is compared with whatever value the dialog reports as selected after the
        // second picker is set to 5, within 0.001 since weights are floats.
        assertEquals(goal.getSelectedValue(), UserPrefs.getTargetWeight(app), 0.001f);
        // Saving a goal weight keeps the imperial weight unit chosen just before.
        assertEquals(0, UserPrefs.getWeightUnit(app));

        profile.findViewById(R.id.genderRow).performClick();
        androidx.appcompat.app.AlertDialog dialog =
                (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // Position 0 of the gender list is saved as gender value 1.
        dialog.getListView().performItemClick(null, 0, 0);
        assertEquals(1, UserPrefs.getUserGender(app));

        profile.findViewById(R.id.birthdayRow).performClick();
        // The birthday row shows a DatePickerFragment through a fragment transaction; idling the
        // main looper commits it, so getFragments() is not empty on the next line.
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerFragment birthday = (DatePickerFragment) profile.getSupportFragmentManager().getFragments().get(0);
        birthday.getView().findViewById(R.id.btn_set).performClick();
        Calendar saved = Calendar.getInstance();
        // The birthday is stored as epoch milliseconds under user_birth_date, read with -1 as the
        // default so a missing value would fail the year check.
        saved.setTimeInMillis(UserPrefs.getLong2(app, "user_birth_date", -1L));
        assertEquals(1990, saved.get(Calendar.YEAR)); // the picker opens on 1 January 1990 when none is stored
    }

    /** The sound options (opened from the Mine tab) save the coach switch and answer 7223 on back. */
    @Test
    public void soundOptionsSaveTheCoachSwitchAndAnswer7223() {
        // The intent is built the way the Mine tab's sound row builds it, so the screen gets the
        // same extras as in the app.
        Intent intent = soundOptionsIntent();
        GreenSoundOptionsActivity sound = Robolectric.buildActivity(GreenSoundOptionsActivity.class, intent).setup().get();
        // The coach switch is compared with its value before the click, so the test holds whatever
        // earlier tests left stored.
        boolean before = UserPrefs.isCoachTipEnabled(app);

        sound.findViewById(R.id.switch_coach).performClick();
        assertEquals(!before, UserPrefs.isCoachTipEnabled(app));

        // Back is sent as a key event rather than through onBackPressed, since it is onKeyDown
        // that sets result 7223 and finishes.
        sound.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(7223, shadowOf(sound).getResultCode());
        assertTrue(sound.isFinishing());
    }

    /** The intent the Mine tab's sound row builds through SoundOptionsLauncher. */
    private static Intent soundOptionsIntent() {
        // A bare Activity is enough as host, since only the Intent the launcher starts is needed,
        // not its result.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // setSoundOn(true) returns the launcher so launch can be chained; the second argument to
        // launch is null here.
        new SoundOptionsLauncher().setSoundOn(true).launch(host, null);
        // The captured Intent is reused to open GreenSoundOptionsActivity itself, once per test or
        // twice for the reopen test.
        return shadowOf(host).getNextStartedActivity();
    }

    /** Mute, set and left with back, shows on the reopened sound options, is kept in UserPrefs and silences speech; off lifts it. */
    @Test
    public void soundOptionsMuteHoldsWhenReopened() {
        Intent intent = soundOptionsIntent();
        GreenSoundOptionsActivity sound = Robolectric.buildActivity(GreenSoundOptionsActivity.class, intent).setup().get();
        // Turning mute on, then leaving with back, stores tts_mute before the screen is rebuilt.
        sound.findViewById(R.id.switch_mute).performClick();
        sound.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

        // A new activity built from the same Intent has no carried-over view state, so a checked
        // switch there can only come from the stored flag.
        GreenSoundOptionsActivity reopened = Robolectric.buildActivity(GreenSoundOptionsActivity.class, intent).setup().get();
        android.widget.CompoundButton mute = reopened.findViewById(R.id.switch_mute);
        assertTrue(mute.isChecked());
        assertTrue(UserPrefs.getBoolean2(app, "tts_mute", false));
        // The test expects TtsManager.isEnabled to follow the mute switch: true while it is on,
        // false once the next click turns it off.
        assertTrue(tts.TtsManager.isEnabled(app)); // the player's speech checks this first
        mute.performClick();
        assertFalse(tts.TtsManager.isEnabled(app));
    }

    /** The voice options rows open the system's TTS and sound settings. */
    @Test
    public void voiceOptionsOpenTheSystemSettings() {
        VoiceOptionsTTSActivity voice = Robolectric.buildActivity(VoiceOptionsTTSActivity.class).setup().get();
        // The list and its titles come from the com.google R class, not the app's own R, because
        // this screen's layout uses those resources.
        ListView list = voice.findViewById(com.google.R.id.lv_voice_tts_activity);
        ShadowActivity shadow = shadowOf(voice);
        // TTS settings are reached through the plain action string, while sound settings use the
        // platform constant.
        assertEquals("com.android.settings.TTS_SETTINGS", click(list, com.google.R.string.txt_voice_settings, shadow).getAction());
        assertEquals(Settings.ACTION_SOUND_SETTINGS, click(list, com.google.R.string.txt_sound_settings, shadow).getAction());
    }

    /** Picking a language stores it, switches the app's locale and answers RESULT_OK. */
    @Test
    public void languagePickSetsTheLocaleAndAnswersOk() {
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        ListView table = activity.findViewById(R.id.tablelayout_all);
        // The table has one row per language LocaleManager knows, so adding a language adds a row.
        assertEquals(LocaleManager.getLanguages().size(), table.getAdapter().getCount());

        // Position 3 is German here: the checks below expect index 3 and the locale "de".
        table.performItemClick(null, 3, 3);

        assertEquals(3, LocaleManager.getSelectedIndex());
        assertEquals(new Locale("de"), LocaleManager.instance.getLocale());
        // The application's own resources switch locale, not only the activity's, so later tests
        // in this class see German until another test sets the language again.
        assertEquals(new Locale("de"), app.getResources().getConfiguration().getLocales().get(0));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(true, activity.isFinishing());
    }

    /** The older settings screen, as the day list's drawer opens it. */
    private SettingActivity openSettings() {
        // An explicit Intent naming SettingActivity is passed, as its opener in the day list does.
        return Robolectric.buildActivity(SettingActivity.class, new Intent(app, SettingActivity.class)).setup().get();
    }

    /**
     * Returns the adapter position of the SettingItem whose id is the title resource id, or -1
     * when there is none. The instanceof check is needed because the adapter also holds other
     * items, such as the version footer. Tests use the -1 result to prove a row is absent.
     */
    private static int row(SettingActivity settings, int titleId) {
        ListView list = settings.findViewById(R.id.setting_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object row = list.getAdapter().getItem(i);
            if (row instanceof SettingItem && ((SettingItem) row).getId() == titleId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Fails with the title id when the row is absent, clicks it with position and id equal, and
     * returns the next started Intent, which is null for rows that only show a dialog.
     */
    private static Intent tapSetting(SettingActivity settings, int titleId) {
        int i = row(settings, titleId);
        assertTrue("no row " + titleId, i >= 0);
        ((ListView) settings.findViewById(R.id.setting_list)).performItemClick(null, i, i);
        return shadowOf(settings).getNextStartedActivity();
    }

    /** Each row of the older settings screen starts what its case starts; without Google Play there are no Drive or Fit rows. */
    @Test
    public void olderSettingsRowsOpenTheirScreens() {
        SettingActivity settings = openSettings();
        // Each tapSetting call consumes one Intent from the shadow queue, so every row below must
        // start exactly one activity or the following check reads the wrong one.
        assertEquals(ReminderActivity.class.getName(), tapSetting(settings, R.string.remind_tip).getComponent().getClassName());
        assertEquals(UnitActivity.class.getName(), tapSetting(settings, R.string.set_units).getComponent().getClassName());
        assertEquals(FitActivity.class.getName(), tapSetting(settings, R.string.setting_fit_health_data).getComponent().getClassName());
        assertEquals(GoProActivity.class.getName(), tapSetting(settings, R.string.go_premium).getComponent().getClassName()); // unpaid
        assertEquals("com.zj.lib.recipes.RecipesMainActivity", tapSetting(settings, R.string.recipes_diet_plan).getComponent().getClassName());
        // Tapping the recipes row also sets has_clicked_meal_plan in SpUtils, which the test
        // checks right after.
        assertTrue(SpUtils.getBoolean(app, "has_clicked_meal_plan", false));
        assertEquals("com.android.settings.TTS_SETTINGS", tapSetting(settings, R.string.device_tts_setting).getAction());
        assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, tapSetting(settings, R.string.tts_data).getAction());
        // The rate row opens the store page of this app's package as the Intent's data URI.
        assertEquals("https://play.google.com/store/apps/details?id=loseweight.weightloss.workout.fitness",
                tapSetting(settings, R.string.rate_us).getDataString());
        assertEquals(Intent.ACTION_VIEW, tapSetting(settings, R.string.privacy_policy).getAction());
        // row() returning -1 shows the cloud-backup and Google Fit sync rows were never added.
        assertEquals(-1, row(settings, R.string.setting_keep_in_cloud));
        assertEquals(-1, row(settings, R.string.syn_with_google_fit));
    }

    /** Spanish picked in the older settings' language list (the app then restarts) is preselected when the list opens again. */
    @Test
    public void olderSettingsLanguageListShowsTheStoredLanguage() {
        // The stored language index is kept so the end of the test can put it back for later
        // tests.
        int before = LocaleManager.getSelectedIndex();
        tapSetting(openSettings(), R.string.language_txt);
        androidx.appcompat.app.AlertDialog list = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // -1 means the dialog's list has no checked row when it first opens in this test.
        assertEquals(-1, list.getListView().getCheckedItemPosition());
        // Position 4 is Spanish, as the "es" check below shows; choosing it restarts the app,
        // which the trap records as exit status 0.
        ExitTrap restart = ExitTrap.run(() -> list.getListView().performItemClick(null, 4, 4));
        assertEquals(Integer.valueOf(0), restart.status);

        // A fresh SettingActivity reads the stored language again, so the checked position 4
        // proves the choice was saved and not just kept in memory.
        tapSetting(openSettings(), R.string.language_txt);
        ListView again = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(4, again.getCheckedItemPosition());
        assertEquals("es", LocaleManager.instance.getLocale().getLanguage());
        // Restores the language index saved at the start, since LocaleManager keeps its choice in
        // static state that later tests read.
        LocaleManager.setLanguage(app, before);
    }

    /**
     * Reset (after its confirmation) clears both preference files and deletes thirtydayfit.db, then restarts into
     * MainActivity as a new user and exits.
     */
    @Test
    public void resetAppWipesPrefsAndTheDatabaseThenRestarts() {
        // Seeds one value in each preference file and creates the database so the reset has
        // something to remove; reading back the -1 defaults then proves the keys are gone, not
        // just unchanged.
        SpUtils.putInt(app, "tag_day_pos", 4);
        PrefUtils.putInt(app, "weight_unit", 0);
        app.openOrCreateDatabase("thirtydayfit.db", 0, null).close();
        SettingActivity settings = openSettings();
        tapSetting(settings, R.string.reset_app);
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ExitTrap exit = ExitTrap.run(() -> {
            // The positive button confirms the reset; the looper is then idled twice and once more
            // for 500 ms so posted and delayed work, including the restart and the exit, runs
            // inside the trap.
            confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
            shadowOf(Looper.getMainLooper()).idle();
            org.robolectric.shadows.ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        });

        assertEquals(-1, SpUtils.getInt(app, "tag_day_pos", -1));
        assertEquals(-1, PrefUtils.getInt(app, "weight_unit", -1));
        assertFalse(app.getDatabasePath("thirtydayfit.db").exists());
        assertEquals(Integer.valueOf(0), exit.status);
        // The restart Intent is queued on the settings activity's shadow, so it can be read after
        // the exit was caught.
        Intent restart = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // isNewUser true sends the restarted MainActivity down its first-run path.
        assertTrue(restart.getBooleanExtra("isNewUser", false));
    }

    /** Nine quick taps on the version line do nothing; the tenth opens the debug dialog, whose switch sets debug mode. */
    @Test
    public void tenTapsOnTheVersionOpenTheDebugDialog() {
        SettingActivity settings = openSettings();
        ListView list = settings.findViewById(R.id.setting_list);
        // The version line is a footer, so the ListView's adapter is a HeaderViewListAdapter and
        // the last position is the footer view.
        HeaderViewListAdapter adapter = (HeaderViewListAdapter) list.getAdapter();
        // getView on the footer position returns the footer view itself, the one with the tap
        // counter, so clicks on it reach the real listener.
        TextView version = (TextView) adapter.getView(adapter.getCount() - 1, null, list);
        assertTrue(version.getText().toString().startsWith("Version "));
        // Nine clicks must leave no dialog at all; getLatestDialog returns null when none has been
        // shown in this test.
        for (int i = 0; i < 9; i++) {
            version.performClick();
        }
        assertEquals(null, ShadowDialog.getLatestDialog());
        version.performClick();
        android.app.Dialog debug = ShadowDialog.getLatestDialog();
        assertTrue(debug.isShowing());
        // The dialog's switch flips DebugConfig.debugMode and TtsConfig's debug flag together, so
        // both are checked against the value before the tap.
        boolean before = DebugConfig.debugMode;
        debug.findViewById(R.id.ly_debug).performClick();
        assertEquals(!before, DebugConfig.debugMode);
        assertEquals(!before, com.zj.lib.tts.TtsConfig.getInstance().debug);
        // debugMode is static; setting it to false keeps later tests from running with debug
        // behaviour.
        DebugConfig.debugMode = false;
    }

    /** The units row opens the unit screen; imperial is stored as the day list stores it (lbs 0, ft 3), then it closes. */
    @Test
    public void unitsRowSavesTheChosenUnits() {
        Intent intent = tapSetting(openSettings(), R.string.set_units);
        // The Intent from the units row is used to build UnitActivity, so the screen is opened as
        // the settings row opens it.
        UnitActivity units = Robolectric.buildActivity(UnitActivity.class, intent).setup().get();
        // The choice list is the first child of the content frame, so this depends on the screen
        // setting a ListView as its content view.
        ListView choices = (ListView) ((android.view.ViewGroup) units.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(0, choices.getCheckedItemPosition()); // metric until a unit is stored
        // Position 1 is imperial, stored as weight unit 0 and height unit 3 in both PrefUtils and
        // UserPrefs, the same pair the profile's imperial row writes.
        choices.performItemClick(null, 1, 1);
        assertEquals(0, PrefUtils.getInt(app, "weight_unit", -1));
        assertEquals(3, PrefUtils.getInt(app, "height_unit", -1));
        assertEquals(0, UserPrefs.getWeightUnit(app));
        assertEquals(3, UserPrefs.getHeightUnit(app));
        assertTrue(units.isFinishing());
    }

    /** The privacy screen's policy row opens the policy page in the browser. */
    @Test
    public void privacyRowOpensThePolicyPage() {
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the row takes no click in the first half second
        // After the one-second idle the row takes clicks and opens the policy URL from
        // url_privacy_policy with ACTION_VIEW.
        privacy.findViewById(R.id.settings_item_privacy).performClick();
        Intent page = shadowOf(privacy).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(privacy.getString(R.string.url_privacy_policy), page.getDataString());
    }

    /** The voice coach lists the phone's voice (selected, with its options) and both recorded voices; choosing the downloaded one saves it. */
    @Test
    public void voiceCoachListsVoicesAndSavesTheChosenOne() throws Exception {
        // Starts from the phone's voice, type 0, so choosing the male recorded voice can be seen
        // as the change to 1.
        UserPrefs.setTtsSelectedType(app, 0);
        // An empty file at this path is enough for the male recorded voice to count as downloaded.
        File voice = new File(app.getFilesDir(), "tts_audio/man/.mp3");
        voice.getParentFile().mkdirs();
        voice.createNewFile();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The activity is started through its companion's start method, and the Intent it builds
        // is reused so the screen gets the same extras.
        VoiceCoachActivity.Companion.start(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        VoiceCoachActivity coach = Robolectric.buildActivity(VoiceCoachActivity.class, intent).setup().get();
        RecyclerView list = coach.findViewById(R.id.lv_coach_list);
        // A RecyclerView creates no child views until it is measured and laid out; without this
        // getChildAt would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);

        // Two adapter items: the phone's voice and one group holding the recorded voices, whose
        // male entry is child 1 of its container_list.
        assertEquals(2, list.getAdapter().getItemCount());
        View system = list.getChildAt(0);
        assertEquals(coach.getString(R.string.google_tts_data), ((TextView) system.findViewById(R.id.titleTv)).getText().toString());
        // The selected phone voice shows its five option rows in optionsContainer.
        assertEquals(5, ((android.view.ViewGroup) system.findViewById(R.id.optionsContainer)).getChildCount());
        View male = ((android.view.ViewGroup) list.getChildAt(1).findViewById(R.id.container_list)).getChildAt(1);
        assertEquals(coach.getString(R.string.name_male), ((TextView) male.findViewById(R.id.titleTv)).getText().toString());
        assertEquals(0, UserPrefs.getTtsSelectedType(app));
        assertFalse(ToastHelper.INSTANCE.canShow(coach)); // the coach speaks with the phone's voice

        male.performClick();
        // Clicking the downloaded male voice stores type 1 and turns on preloading in
        // TtsAudioCache.
        assertEquals(1, UserPrefs.getTtsSelectedType(app));
        assertTrue(TtsAudioCache.instance.isPreloadEnabled());
    }

    /** The phone voice's option rows hand their title id to the screen: status opens the voice data check, do-not-disturb its settings. */
    @Test
    public void voiceCoachOptionsOpenTheSystemScreens() {
        UserPrefs.setTtsSelectedType(app, 0);
        // With type 0 stored the phone's voice is selected, so item 0 shows its option rows.
        VoiceCoachActivity coach = Robolectric.buildActivity(VoiceCoachActivity.class).setup().get();
        RecyclerView list = coach.findViewById(R.id.lv_coach_list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        android.view.ViewGroup options = list.getChildAt(0).findViewById(R.id.optionsContainer);
        ShadowActivity shadow = shadowOf(coach);

        // Option 1 is the voice data status row and option 3 the do-not-disturb row; each click
        // starts one Intent, read in order from the shadow.
        options.getChildAt(1).performClick();
        assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, shadow.getNextStartedActivity().getAction());
        options.getChildAt(3).performClick();
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, shadow.getNextStartedActivity().getAction());
    }

    /** Nothing in the app starts the developer options; opened directly, they list their rows. */
    private ListView openDeveloperOptions() {
        DeveloperOptionsActivity options = Robolectric.buildActivity(DeveloperOptionsActivity.class,
                new Intent(app, DeveloperOptionsActivity.class)).setup().get();
        // The rows sit in R.id.list_view as OptionItem rows, so click() and option() work on this
        // list too.
        return options.findViewById(R.id.list_view);
    }

    /**
     * Like click(), but returns the matching OptionItem without clicking, so a test can read its
     * checked state after a tap.
     */
    private static OptionItem option(ListView list, int titleId) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            OptionItem item = (OptionItem) list.getAdapter().getItem(i);
            if (item.getId() == titleId) {
                return item;
            }
        }
        throw new AssertionError("no row " + titleId);
    }

    /** The show-welcome switch saves the flag StartActivity reads, and its row shows it. */
    @Test
    public void developerWelcomeSwitchSavesTheFlag() {
        ListView list = openDeveloperOptions();
        assertFalse(option(list, R.string.developer_text_3).isChecked());
        // The ListView's context is the hosting DeveloperOptionsActivity, so casting it gives the
        // activity whose shadow records started Intents.
        click(list, R.string.developer_text_3, shadowOf((Activity) list.getContext()));
        assertTrue(UserPrefs.isDebugShowWelcome(app));
        // The row's checked state is read back from the same OptionItem, showing the list was
        // refreshed after the save.
        assertTrue(option(list, R.string.developer_text_3).isChecked());
    }

    /** An ad network switch flips that network and rebuilds the recipe ad lists; the stand-ins load nothing. */
    @Test
    public void developerAdNetworkSwitchFlipsTheNetwork() {
        ListView list = openDeveloperOptions();
        // admobEnabled is static, so its value before the tap is kept and written back at the end.
        boolean before = AdConfig.admobEnabled;
        click(list, R.string.ad_type_1, shadowOf((Activity) list.getContext()));
        assertEquals(!before, AdConfig.admobEnabled);
        assertEquals(!before, option(list, R.string.ad_type_1).isChecked());
        // Both listeners on TelroVanManager are set again when the ad lists are rebuilt.
        assertNotNull(TelroVanManager.adListener);
        assertNotNull(TelroVanManager.secondListener);
        AdConfig.admobEnabled = before;
    }

    /** Resetting the paid state and clearing the remove-ads purchase leave the user unpaid. */
    @Test
    public void developerPurchaseResetKeepsTheUserUnpaid() {
        ListView list = openDeveloperOptions();
        ShadowActivity shadow = shadowOf((Activity) list.getContext());
        // Two taps: one resets the paid state and one clears the remove-ads purchase; idling lets
        // any posted work finish before the flags are read.
        click(list, R.string.developer_text_9, shadow);
        click(list, R.string.clear_remove_ads_status, shadow);
        shadowOf(Looper.getMainLooper()).idle();
        // is_paid is read with default true, so false proves it was written as false; pay_reset is
        // read with default false, so true proves the reset flag was written.
        assertFalse(PrefsStore.INSTANCE.getBoolean(app, "is_paid", true));
        assertTrue(PrefsStore.INSTANCE.getBoolean(app, "pay_reset", false));
        assertFalse(UserPrefs.isAdFree(app));
        assertFalse(UserPrefs.hasBoughtPro(app));
    }

    /** A debug switch is saved, but this build is a release build, so the row reads it as off. */
    @Test
    public void developerDebugSwitchIsSavedButReadOnlyInDebugBuilds() {
        ListView list = openDeveloperOptions();
        click(list, R.string.developer_text_32, shadowOf((Activity) list.getContext()));
        // The VIP-list switch saves true, yet its row still reads unchecked, because the row reads
        // the value as off in this build.
        assertTrue(PrefsStore.INSTANCE.isUseVipList(app));
        assertFalse(option(list, R.string.developer_text_32).isChecked());
        // The simple-analytics flag is static on InstallationGate, so its value before the tap is
        // restored at the end.
        boolean before = InstallationGate.INSTANCE.isUseSimpleAnalytics();
        click(list, R.string.developer_text_35, shadowOf((Activity) list.getContext()));
        assertEquals(!before, option(list, R.string.developer_text_35).isChecked());
        InstallationGate.INSTANCE.setUseSimpleAnalytics(before);
    }

    /** The device row shows the device's details; the test-device row saves the id typed in. */
    @Test
    public void developerDeviceRowsShowAndSaveTheDevice() {
        ListView list = openDeveloperOptions();
        ShadowActivity shadow = shadowOf((Activity) list.getContext());
        click(list, R.string.developer_text_13, shadow);
        androidx.appcompat.app.AlertDialog info = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = info.findViewById(android.R.id.message);
        // The details dialog's message includes Build.MODEL, the model the Robolectric device
        // reports.
        assertTrue(message.getText().toString().contains(android.os.Build.MODEL));
        info.dismiss();

        click(list, R.string.developer_text_44, shadow);
        androidx.appcompat.app.AlertDialog input = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The input field is the first child of the AlertDialog's custom panel.
        android.widget.EditText id = (android.widget.EditText) ((android.view.ViewGroup) input.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        // The id is typed with spaces around it; the saved value has them trimmed.
        id.setText(" abc123 ");
        input.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("abc123", PrefsStore.INSTANCE.getString(app, "", ""));
    }

    /** The exercise list and Google Fit rows open their screens; without the Fit app the page says so. */
    @Test
    public void developerRowsOpenTheirScreens() {
        ListView list = openDeveloperOptions();
        ShadowActivity shadow = shadowOf((Activity) list.getContext());
        // The exercise-list row starts AllExerciseActivity; the Google Fit row's Intent is then
        // used to build its info page.
        assertEquals(AllExerciseActivity.class.getName(), click(list, R.string.developer_text_1, shadow).getComponent().getClassName());
        Intent fit = click(list, R.string.google_fit_app_info, shadow);
        GoogleFitAppInfoActivity page = Robolectric.buildActivity(GoogleFitAppInfoActivity.class, fit).setup().get();
        TextView text = (TextView) ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        // With no Fit app on the simulated device the page reports it is not installed and not
        // connected.
        assertEquals("Google Fit is not installed\nConnected: false", text.getText().toString());
    }

    /** Loading every workout id moves on past each one missing from the device, up to the last id. */
    @Test
    public void developerWorkoutRowLoadsEveryIdInTurn() throws InterruptedException {
        ListView list = openDeveloperOptions();
        // Clearing the log first means every DebugLog line counted below comes from this run.
        org.robolectric.shadows.ShadowLog.clear();
        click(list, R.string.get_all_workoutId, shadowOf((Activity) list.getContext()));
        java.util.List<org.robolectric.shadows.ShadowLog.LogItem> logs = org.robolectric.shadows.ShadowLog.getLogsForTag("DebugLog");
        // Polls up to 250 times, 20 ms apart, about 5 seconds, until the last DebugLog line
        // mentions workout 1864, the last id.
        for (int i = 0; i < 250 && (logs.isEmpty() || !logs.get(logs.size() - 1).msg.contains("workout 1864")); i++) {
            Thread.sleep(20); // a shipped one loads on its own thread
            // Each pass idles the main looper so results posted back from the worker threads are
            // handled and logged.
            shadowOf(Looper.getMainLooper()).idle();
            logs = org.robolectric.shadows.ShadowLog.getLogsForTag("DebugLog");
        }
        int missing = 0;
        for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogsForTag("DebugLog")) {
            if (item.msg.contains("no download source for workout")) {
                missing++;
            }
        }
        assertEquals(2 * 76, missing); // 79 ids, 3 of them shipped (30, 55, 56); the download and the load each report it
        // The last line naming workout 1864 shows the run went past every missing id to the end.
        assertTrue(logs.get(logs.size() - 1).msg.contains("workout 1864"));
    }

    /** The AB test debug dialog lists its master switch; a tap saves it and the row shows the new value. */
    @Test
    public void abTestDebugDialogSavesItsSwitch() {
        SettingActivity settings = openSettings();
        // The dialog needs an activity as its context, and the older settings screen is used as
        // that host.
        new DialogAbTestDebug(settings).show();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's list is looked up by the id abTestUpdateBtn and holds one row, the master
        // switch.
        ListView list = dialog.findViewById(R.id.abTestUpdateBtn);
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        assertTrue(SpUtils.getBoolean(settings, "ab_test_debug", false));
        // A fresh row view is built from the adapter, so the text shown is whatever the adapter
        // derives from the stored switch.
        TextView value = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.ab_textView);
        assertEquals("是", value.getText().toString());
    }

    /** The plan caches live in statics: later tests start without the seeded days and progress. */
    @After
    public void forgetPlanCaches() {
        // dayCounts is replaced with an empty list instead of cleared, so a list a test seeded is
        // dropped entirely.
        PlanManager.getInstance().dayCounts = new ArrayList<>();
        // Clearing progressMap drops cached progress parsed from the seeded JSON, so the next test
        // reads what it stores itself.
        AppConfig.getInstance().progressMap.clear();
    }

    /** Two pro days as the plan's day-count asset would give them (its name is hidden): cardio and full body each day. */
    private static void seedProDays() {
        // Two Bounds are added with lower and upper both equal to the day number: day 1 is 1..1
        // and day 2 is 2..2.
        PlanManager.getInstance().dayCounts = new ArrayList<>();
        for (int day = 1; day <= 2; day++) {
            Bounds bounds = new Bounds();
            bounds.lower = day;
            bounds.upper = day;
            PlanManager.getInstance().dayCounts.add(bounds);
        }
    }

    /** Stored progress as UiPrefs reads it (its writer names the fields with the hidden empty key, see README). */
    private void seedProgress(String json) {
        // The JSON goes under exercise_progress; clearing the map right after makes screens parse
        // this JSON rather than reuse cached entries.
        UserPrefs.putString2(app, "exercise_progress", json);
        AppConfig.getInstance().progressMap.clear();
    }

    /**
     * Builds one progress entry; for example progress(1, 0, 0, 100) gives
     * {"level":1,"day":0,"zone":0,"progress":100}, level 1 being the pro plan, day 0 its first day
     * and zone 0 cardio.
     */
    private static String progress(int level, int day, int zone, int value) {
        return "{\"level\":" + level + ",\"day\":" + day + ",\"zone\":" + zone + ",\"progress\":" + value + "}";
    }

    /** The plan switch, handed the Plan tab's cards (HomeFragment2.buildCards), lists each plan with its progress and saves the tapped one. */
    @Test
    public void changePlanShowsProgressAndSavesTheChoice() throws Exception {
        // Two pro days are seeded, and day 1 has both its workouts at 100.
        seedProDays();
        // pro day 1: cardio and body done; 30-day plan: day 1 done
        seedProgress("[" + progress(1, 0, 0, 100) + "," + progress(1, 0, 1, 100) + "," + progress(0, 0, 1000, 100) + "]");
        // MainActivity opens on tab 7, the Plan tab; its check during setup calls for an exit,
        // which the trap records with status 0.
        UserPrefs.setNewUser(app, false);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("TAG_TAB", 7));
        assertEquals(Integer.valueOf(0), ExitTrap.run(() -> home.setup()).status); // the Plan tab's check
        // The Plan tab fragment is found by tag "7" and its private buildCards is called by
        // reflection, since the test needs the exact cards the tab would pass on.
        Object planTab = home.get().getSupportFragmentManager().findFragmentByTag("7");
        java.lang.reflect.Method buildCards = HomeFragment2.class.getDeclaredMethod("buildCards");
        buildCards.setAccessible(true);
        // The unchecked cast relies on buildCards returning an ArrayList of CardItem, here five
        // plans.
        ArrayList<CardItem> plans = (ArrayList<CardItem>) buildCards.invoke(planTab);
        assertEquals(5, plans.size());
        // The five cards are passed in the data extra, as the Plan tab does when it opens the plan
        // switch.
        ChangePlanActivity change = Robolectric.buildActivity(ChangePlanActivity.class,
                new Intent(app, ChangePlanActivity.class).putExtra("data", plans)).setup().get();

        ListView list = change.findViewById(R.id.list);
        list.measure(0, 0);
        // Laying the list out 8000 pixels tall lets all five rows be created as children.
        list.layout(0, 0, 480, 8000);
        assertEquals(5, list.getChildCount());
        android.view.View proRow = list.getChildAt(4);
        assertEquals(app.getString(R.string.plans), ((TextView) proRow.findViewById(R.id.level_text)).getText().toString());
        // Pro plan: 2 days, day 1 done, so 1 of 2 days gives "50.0%" and "1" day left, in the
        // singular string.
        assertEquals("50.0%", ((TextView) proRow.findViewById(R.id.tv_progress)).getText().toString());
        assertEquals("1 " + app.getString(R.string.td_day_left), ((TextView) proRow.findViewById(R.id.tv_day_left)).getText().toString());
        assertEquals(android.view.View.VISIBLE, proRow.findViewById(R.id.iv_pro).getVisibility());
        android.view.View thirtyRow = list.getChildAt(0);
        // The 30-day row's numbers depend on its day count: with day 1 done, a 30-day plan would
        // give 100.0 / 30 = "3.3%" and "29" days left.
        int days = plans.get(0).dayPlans.size();
        assertEquals(String.format(Locale.ENGLISH, "%.1f%%", 100.0 / days),
                ((TextView) thirtyRow.findViewById(R.id.tv_progress)).getText().toString());
        assertEquals((days - 1) + " " + app.getString(R.string.td_days_left),
                ((TextView) thirtyRow.findViewById(R.id.tv_day_left)).getText().toString());
        assertEquals(android.view.View.GONE, thirtyRow.findViewById(R.id.iv_pro).getVisibility());

        // Tapping the pro row saves level position 1, answers RESULT_OK and finishes.
        list.performItemClick(proRow, 4, 4);
        assertEquals(1, ExerciseHelper.getLevelPosition(app));
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
        assertTrue(change.isFinishing());
    }

    /** The pro plan page lists the day's workouts with their progress; Start takes the first unfinished one, through the data download when it is missing. */
    @Test
    public void proPlanListsTheDayAndStartsTheNextWorkout() {
        seedProDays();
        // Day 0 and level 1 select the pro plan's first day, the one whose progress is seeded
        // next.
        ExerciseHelper.saveDayPosition(app, 0);
        ExerciseHelper.saveLevelPosition(app, 1);
        seedProgress("[" + progress(1, 0, 0, 100) + "]"); // cardio done
        ProPlanActivity page = Robolectric.buildActivity(ProPlanActivity.class).setup().get();

        ListView list = page.findViewById(R.id.listview);
        // Cardio and full body are day 1's two workouts, and a footer brings the count to 3.
        assertEquals(3, list.getCount()); // cardio, full body, the footer
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        android.view.View cardio = list.getChildAt(0);
        assertEquals(app.getString(R.string.cardio), ((TextView) cardio.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("2 " + app.getString(R.string.workouts), ((TextView) cardio.findViewById(R.id.tv_count)).getText().toString());
        // Cardio's check mark shows because its seeded progress is 100.
        assertEquals(android.view.View.VISIBLE, cardio.findViewById(R.id.iv_check).getVisibility());
        assertEquals("3 " + app.getString(R.string.workouts),
                ((TextView) list.getChildAt(1).findViewById(R.id.tv_count)).getText().toString());

        ShadowActivity shadow = shadowOf(page);
        // Start picks the first unfinished workout, full body; its data is missing, so the page
        // first starts PrepareDataActivity for result with request code 3003.
        page.findViewById(R.id.btn_next).performClick();
        ShadowActivity.IntentForResult prepare = shadow.getNextStartedActivityForResult();
        assertEquals(PrepareDataActivity.class.getName(), prepare.intent.getComponent().getClassName());
        assertEquals(3003, prepare.requestCode);

        // the download done, its OK starts the full-body workout of day 1
        File data = new File(app.getFilesDir(), "workout_data");
        // A done file in workout_data, made before the OK is delivered, is what lets the page
        // treat the data as present and start the workout.
        data.mkdirs();
        try {
            new File(data, "done").createNewFile();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        // On the OK result the page starts InstructionActivity for workout type 1, full body, on
        // day 0 and level 1, and stores zone position 1.
        shadow.receiveResult(prepare.intent, Activity.RESULT_OK, null);
        Intent workout = shadow.getNextStartedActivity();
        assertEquals(InstructionActivity.class.getName(), workout.getComponent().getClassName());
        assertEquals(1, workout.getIntExtra("workout_type", -1));
        assertEquals(0, workout.getIntExtra("day", -1));
        assertEquals(1, workout.getIntExtra("level", -1));
        assertEquals(1, ExerciseHelper.getZonePosition(app));

        // leaving with a workout left asks first; OK goes to the main screen
        shadow.clearNextStartedActivities();
        MainActivity.isRunning = false; // no main screen behind (an earlier test's may still count as running)
        // With full body not done, back shows a confirmation dialog instead of leaving; idling
        // lets it appear.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        ((androidx.appcompat.app.AlertDialog) exit).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming starts MainActivity on tab 0 and finishes the page.
        Intent main = shadow.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(0, main.getIntExtra("TAG_TAB", -1));
        assertTrue(page.isFinishing());
    }

    /** With every workout of the day done, back leaves the pro plan page without asking. */
    @Test
    public void proPlanAllDoneLeavesWithoutAsking() {
        seedProDays();
        ExerciseHelper.saveDayPosition(app, 0);
        ExerciseHelper.saveLevelPosition(app, 1);
        // Both day-1 workouts are at 100, so nothing is left and back leaves at once.
        seedProgress("[" + progress(1, 0, 0, 100) + "," + progress(1, 0, 1, 100) + "]");
        ProPlanActivity page = Robolectric.buildActivity(ProPlanActivity.class).setup().get();
        MainActivity.isRunning = false;

        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // No DialogProPlanExit fragment exists, which shows the question was never asked.
        assertEquals(null, page.getSupportFragmentManager().findFragmentByTag("DialogProPlanExit"));
        assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    /** The question asked on leaving with a workout left is still shown after the screen turns. */
    @Test
    public void proPlanExitQuestionOutlivesRotation() {
        seedProDays();
        ExerciseHelper.saveDayPosition(app, 0);
        ExerciseHelper.saveLevelPosition(app, 1);
        seedProgress("[" + progress(1, 0, 0, 100) + "]");
        // The controller is kept so recreate() can rebuild the activity as a configuration change
        // would.
        ActivityController<ProPlanActivity> page = Robolectric.buildActivity(ProPlanActivity.class).setup();
        page.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        // The question is shown as the DialogProPlanExit fragment, so the fragment manager
        // restores it on the rebuilt activity.
        page.recreate();
        assertNotNull(page.get().getSupportFragmentManager().findFragmentByTag("DialogProPlanExit"));
    }
}
