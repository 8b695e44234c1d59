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
import android.view.KeyEvent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.Locale;

import app.menu.OptionItem;
import app.picker.DatePickerFragment;
import app.picker.WeightPickerDialog;
import cn.carbswang.android.numberpickerview.library.NumberPickerView;
import com.cylalor.thirtydaylib.activity.GreenSoundOptionsActivity;
import app.workout2.SoundOptionsLauncher;
import app.workout2.UserPrefs;
import home.SettingsFragment;
import language.LocaleManager;
import loseweight.weightloss.workout.fitness.activity.LanguageActivity;
import loseweight.weightloss.workout.fitness.activity.ProfileActivity;
import loseweight.weightloss.workout.fitness.activity.VoiceOptionsTTSActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The Mine tab (MainActivity opened on tab 3) lists its menu, and each row opens its screen. */
    @Test
    public void mineTabOpensTheScreenOfEachRow() {
        UserPrefs.setNewUser(app, false);
        Intent intent = new Intent(app, MainActivity.class).putExtra("TAG_TAB", 3);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent);
        ExitTrap trap = ExitTrap.run(() -> controller.setup());
        assertEquals(null, trap.status);
        MainActivity main = controller.get();
        assertEquals(3, main.currentTab);

        SettingsFragment mine = (SettingsFragment) main.getSupportFragmentManager().findFragmentByTag("3");
        ListView list = (ListView) mine.getView();
        assertFalse(list.getAdapter().isEnabled(0)); // the spacer row
        ShadowActivity shadow = shadowOf(main);

        assertEquals(ProfileActivity.class.getName(), click(list, R.string.profile, shadow).getComponent().getClassName());
        assertEquals("loseweight.weightloss.workout.fitness.activity.ReminderActivity",
                click(list, R.string.remind_tip, shadow).getComponent().getClassName());
        assertEquals(VoiceOptionsTTSActivity.class.getName(), click(list, R.string.tts_option, shadow).getComponent().getClassName());
        click(list, R.string.td_sound_option, shadow);
        ShadowActivity.IntentForResult sound = shadow.getNextStartedActivityForResult();
        assertEquals(GreenSoundOptionsActivity.class.getName(), sound.intent.getComponent().getClassName());
        assertEquals(7222, sound.requestCode);

        click(list, R.string.language_txt, shadow);
        ShadowActivity.IntentForResult language = shadow.getNextStartedActivityForResult();
        assertEquals(LanguageActivity.class.getName(), language.intent.getComponent().getClassName());
        assertEquals(SettingsFragment.REQUEST_LANGUAGE, language.requestCode);

        // the language screen answers RESULT_OK: the main screen goes back to the Plan tab, whose check ends the process
        ExitTrap planCheck = ExitTrap.run(() -> {
            shadow.receiveResult(language.intent, Activity.RESULT_OK, null);
            shadowOf(Looper.getMainLooper()).idle();
        });
        assertEquals(7, main.currentTab);
        assertEquals(Integer.valueOf(0), planCheck.status);
    }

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
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();

        profile.findViewById(R.id.metricUnitRow).performClick();
        assertEquals(1, UserPrefs.getWeightUnit(app));
        assertEquals(0, UserPrefs.getHeightUnit(app));

        profile.findViewById(R.id.imperialUnitRow).performClick();
        assertEquals(0, UserPrefs.getWeightUnit(app));
        assertEquals(3, UserPrefs.getHeightUnit(app));

        profile.findViewById(R.id.goalWeightRow).performClick();
        WeightPickerDialog goal = (WeightPickerDialog) ShadowDialog.getLatestDialog();
        ((NumberPickerView) goal.findViewById(R.id.npv_number2)).setValue(5);
        goal.findViewById(R.id.tv_save).performClick();
        assertEquals(goal.getSelectedValue(), UserPrefs.getTargetWeight(app), 0.001f);
        assertEquals(0, UserPrefs.getWeightUnit(app));

        profile.findViewById(R.id.genderRow).performClick();
        androidx.appcompat.app.AlertDialog dialog =
                (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.getListView().performItemClick(null, 0, 0);
        assertEquals(1, UserPrefs.getUserGender(app));

        profile.findViewById(R.id.birthdayRow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerFragment birthday = (DatePickerFragment) profile.getSupportFragmentManager().getFragments().get(0);
        birthday.getView().findViewById(R.id.btn_set).performClick();
        Calendar saved = Calendar.getInstance();
        saved.setTimeInMillis(UserPrefs.getLong2(app, "user_birth_date", -1L));
        assertEquals(1990, saved.get(Calendar.YEAR)); // the picker opens on 1 January 1990 when none is stored
    }

    /** The sound options (opened from the Mine tab) save the coach switch and answer 7223 on back. */
    @Test
    public void soundOptionsSaveTheCoachSwitchAndAnswer7223() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new SoundOptionsLauncher().setSoundOn(true).launch(host, null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        GreenSoundOptionsActivity sound = Robolectric.buildActivity(GreenSoundOptionsActivity.class, intent).setup().get();
        boolean before = UserPrefs.isCoachTipEnabled(app);

        sound.findViewById(R.id.switch_coach).performClick();
        assertEquals(!before, UserPrefs.isCoachTipEnabled(app));

        sound.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(7223, shadowOf(sound).getResultCode());
        assertTrue(sound.isFinishing());
    }

    /** The voice options rows open the system's TTS and sound settings. */
    @Test
    public void voiceOptionsOpenTheSystemSettings() {
        VoiceOptionsTTSActivity voice = Robolectric.buildActivity(VoiceOptionsTTSActivity.class).setup().get();
        ListView list = voice.findViewById(com.google.R.id.lv_voice_tts_activity);
        ShadowActivity shadow = shadowOf(voice);
        assertEquals("com.android.settings.TTS_SETTINGS", click(list, com.google.R.string.txt_voice_settings, shadow).getAction());
        assertEquals(Settings.ACTION_SOUND_SETTINGS, click(list, com.google.R.string.txt_sound_settings, shadow).getAction());
    }

    /** Picking a language stores it, switches the app's locale and answers RESULT_OK. */
    @Test
    public void languagePickSetsTheLocaleAndAnswersOk() {
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        ListView table = activity.findViewById(R.id.tablelayout_all);
        assertEquals(LocaleManager.getLanguages().size(), table.getAdapter().getCount());

        table.performItemClick(null, 3, 3);

        assertEquals(3, LocaleManager.getSelectedIndex());
        assertEquals(new Locale("de"), LocaleManager.instance.getLocale());
        assertEquals(new Locale("de"), app.getResources().getConfiguration().getLocales().get(0));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(true, activity.isFinishing());
    }
}
