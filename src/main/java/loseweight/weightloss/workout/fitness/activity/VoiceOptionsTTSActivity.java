/*
 * Shows a list of text-to-speech options and sends each tap to a speech-engine action or a system
 * settings screen. The MenuAdapter created in setupViews reads the shared items list, which
 * buildItems fills, so the adapter must exist before buildItems runs; onResume rebuilds the list
 * so the voice and language subtitles reflect changes made elsewhere. Picking the restart row
 * relaunches this screen with the restart extra set and ends the process. On that new launch,
 * setupViews registers with TtsController and shows a success message when it reports completion.
 * Leaving by back or the home arrow finishes the screen and, after a restart, also opens
 * MainActivity.
 */
package loseweight.weightloss.workout.fitness.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cylalor.thirtydaylib.base.BaseActivity;

import app.menu.OptionItem;

import java.util.ArrayList;
import java.util.Locale;

import tts.TtsController;

import app.adapters.MenuAdapter;

import loseweight.weightloss.workout.fitness.MainActivity;

import app.workout2.StatusBarUtils;
import utils.EventLogger;

import app.workout4.WorkoutUtils;

import localization.LocaleManager;

import im.StringDecoder;

import config.ConfigManager;

import startup.Bootstrap;

/**
 * Rows are matched by id, and each id is the same string resource as the row's title, so
 * onItemClick compares against the resource ids set in buildItems.
 */
public class VoiceOptionsTTSActivity extends BaseActivity implements AdapterView.OnItemClickListener
{

    // <editor-fold defaultstate="collapsed" desc="Variables">
    public static final String EXTRA_RESTART = StringDecoder.decode("", "");
    private ListView listView;
    private MenuAdapter adapter;
    /**
     * Backing list shared with the adapter. It is cleared and refilled in place, never reassigned,
     * so the adapter keeps reading the same list object.
     */
    private ArrayList<OptionItem> items = new ArrayList<>();
    /**
     * Read from the intent in setupViews; it stays false for a normal open.
     */
    private boolean launchMainOnExit = false;
    // </editor-fold>

    @Override
    public int getLayoutId()
    {
        return com.google.R.layout.activity_voice_options_tts;
    }

    @Override
    public String getScreenName()
    {
        return StringDecoder.decode("", "");
    }

    /**
     * Shared by the back key and the home arrow. After finish, MainActivity is started only in the
     * restart case, with the int 3 passed under a decoded key.
     */
    private void exitActivity()
    {
        overridePendingTransition(com.google.R.anim.fade_in, com.google.R.anim.pop_out);
        finish();
        if (launchMainOnExit) {
            Intent intent = new Intent(
                    VoiceOptionsTTSActivity.this,
                    MainActivity.class);
            intent.putExtra(StringDecoder.decode("", ""), 3);
            startActivity(intent);
        }
    }

    /**
     * Rebuilds the rows in a fixed order: one spacer of type 5 with spacing 18, then five option
     * rows of type 0. The adapter is dereferenced at the end, so calling this before setupViews
     * creates it would throw; onResume wraps its call in try/catch.
     */
    private void buildItems() {
        items.clear();
        OptionItem item0 = new OptionItem();
        item0.setType(5);
        item0.setSpacing(18);
        items.add(item0);
        OptionItem item;
        item = new OptionItem();
        item.setType(0);
        item.setId(com.google.R.string.voice_test_voice);
        item.setTitle(getString(com.google.R.string.voice_test_voice));
        item.setIconRes(com.google.R.drawable.zz_menu_voicetest);
        item.setIconSize(24);
        item.setTintRes(com.google.R.drawable.gradient_colorful);
        item.setExtraRes(com.google.R.drawable.ic_right_btn);
        items.add(item);

        item = new OptionItem();
        item.setType(0);
        item.setId(com.google.R.string.voice_restart);
        item.setTitle(getString(com.google.R.string.voice_restart));
        item.setIconRes(com.google.R.drawable.zz_menu_restart);
        item.setIconSize(24);
        // The subtitle shows the voice label currently reported by TtsController.
        item.setSubtitle(TtsController.getVoiceLabel(this));
        item.setTintRes(com.google.R.color.black_4b);
        items.add(item);

        item = new OptionItem();
        item.setType(0);
        item.setId(com.google.R.string.txt_voice_settings);
        item.setTitle(getString(com.google.R.string.txt_voice_settings));
        item.setIconRes(com.google.R.drawable.zz_menu_voice);
        item.setIconSize(24);
        item.setTintRes(com.google.R.color.black_4b);
        items.add(item);

        item = new OptionItem();
        item.setType(0);
        item.setId(com.google.R.string.txt_language_settings);
        item.setTitle(getString(com.google.R.string.txt_language_settings));
        item.setIconRes(com.google.R.drawable.zz_menu_languages);
        item.setIconSize(24);
        // An empty code shows the default-language text. Otherwise the code is split into a
        // language part and an optional country part, and the names are rendered in the app's
        // current locale. Example: a code that splits into two parts builds Locale(part0, part1)
        // and shows the language name, a separator, then the country name.
        String langCode = TtsController.getLanguageCode(this);
        if (langCode.equals("")) {
            item.setSubtitle(getString(com.google.R.string.txt_language_def));
        } else {
            String[] codes = langCode.split(StringDecoder.decode("", ""));
            Locale curLocale = LocaleManager.instance.getLocale();
            if (codes.length == 1) {
                Locale locale = new Locale(codes[0]);
                item.setSubtitle(locale.getDisplayLanguage(curLocale));
            } else if (codes.length > 1) {
                Locale locale = new Locale(codes[0], codes[1]);
                item.setSubtitle(locale.getDisplayLanguage(curLocale) + StringDecoder.decode("", "") + locale.getDisplayCountry(curLocale));
            } else {
                item.setSubtitle(langCode);
            }
        }
        item.setTintRes(com.google.R.color.black_4b);
        items.add(item);

        item = new OptionItem();
        item.setType(0);
        item.setId(com.google.R.string.txt_sound_settings);
        item.setTitle(getString(com.google.R.string.txt_sound_settings));
        item.setIconRes(com.google.R.drawable.zz_menu_sound);
        item.setIconSize(24);
        item.setTintRes(com.google.R.color.black_4b);
        items.add(item);

        item = new OptionItem();
        item.setType(0);
        item.setId(com.google.R.string.txt_volume_settings);
        item.setTitle(getString(com.google.R.string.txt_volume_settings));
        item.setIconRes(com.google.R.drawable.zz_menu_volume);
        item.setIconSize(24);
        item.setTintRes(com.google.R.drawable.gradient2);
        items.add(item);

        // Needed because the list was changed in place; without it the ListView keeps showing the
        // old rows.
        adapter.notifyDataSetChanged();
    }

    /**
     * The extra is put only when exitToMain is true; otherwise the new screen reads the default
     * value, false.
     */
    public static void start(Activity activity, boolean exitToMain) {
        Intent intent = new Intent(activity, VoiceOptionsTTSActivity.class);
        if (exitToMain) {
            intent.putExtra(EXTRA_RESTART, true);
        }
        activity.startActivity(intent);
    }

    @Override
    public void setupData()
    {
        listView = findViewById(com.google.R.id.lv_voice_tts_activity);
    }

    @Override
    public void setupViews()
    {
        // Both initialisers run before the restart extra is handled, so any setup they do comes
        // before prepareRestart talks to TtsController.
        ConfigManager.init(this);
        Bootstrap.init(this);

        // Copied into a field so that exitActivity can later decide whether to open MainActivity.
        launchMainOnExit = getIntent().getBooleanExtra(EXTRA_RESTART, false);
        if (launchMainOnExit) {
            prepareRestart();
        }

        int statusBarHeight = 0;
        // Looks up a dimension resource by name. getIdentifier returns 0 when no match exists, so
        // the toolbar margin then stays 0.
        int resourceId = getResources().getIdentifier(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        WorkoutUtils.addTopMargin(toolbar, statusBarHeight);
        // The adapter is bound to the items field before buildItems fills it, which meets
        // buildItems' precondition.
        adapter = new MenuAdapter(this, items, null);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        buildItems();

    }

    @Override
    public void setupListeners()
    {
        getSupportActionBar().setTitle(com.google.R.string.txt_voice_modules);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        StatusBarUtils.setTransparentStatusBar(this, true);
    }

    /**
     * Registers this activity with the shared TtsController and installs a one-shot callback. The
     * callback clears itself after showing the success message, so later completions show nothing.
     */
    public void prepareRestart() {
        EventLogger.logEventWithLabel(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""), "");
        TtsController.getInstance(this).register(this);
        TtsController.getInstance(this).callback = new TtsController.Callback() {
            @Override
            public void onDone() {
                TtsController.getInstance(VoiceOptionsTTSActivity.this).showMessage(getString(com.google.R.string.voice_restart_success));
                TtsController.getInstance(VoiceOptionsTTSActivity.this).callback = null;
            }
        };
    }

    // <editor-fold defaultstate="collapsed" desc="Event handling">
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Ignores positions past the end of the list, such as footer rows the ListView might
        // report.
        if (position >= items.size()) {
            return;
        }
        int itemId = items.get(position).getId();
        if (itemId == com.google.R.string.voice_test_voice) {
            EventLogger.logEventWithLabel(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""), "");
            TtsController.getInstance(this).showMessage(getString(com.google.R.string.voice_restart_success));
        }

        else if (itemId == com.google.R.string.voice_restart) {
            // Runs before the relaunch and the process kill, so its work finishes while the
            // process is still alive.
            WorkoutUtils.onBeforeRestart();
            // Reopen this screen, then kill the current process
            start(this, true);
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }

        else if (itemId == com.google.R.string.txt_voice_settings) {
            EventLogger.logEventWithLabel(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""), "");
            TtsController.openTtsSettings(this);
        }

        else if (itemId == com.google.R.string.txt_language_settings) {
            EventLogger.logEventWithLabel(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""), "");

            // The dialog's confirm listener installs the same self-clearing success callback as
            // prepareRestart. It then rebuilds the rows so the language subtitle shows the new
            // choice.
            TtsController.getInstance(this).showConfirmDialog(this, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    TtsController.getInstance(VoiceOptionsTTSActivity.this).callback = new TtsController.Callback() {
                        @Override
                        public void onDone() {
                            TtsController.getInstance(VoiceOptionsTTSActivity.this).showMessage(getString(com.google.R.string.voice_restart_success));
                            TtsController.getInstance(VoiceOptionsTTSActivity.this).callback = null;
                        }
                    };
                    // Goes through the static helper because code inside the anonymous listener
                    // refers to the activity explicitly.
                    refreshItems(VoiceOptionsTTSActivity.this);

                }
            });
        }

        else if (itemId == com.google.R.string.txt_sound_settings) {
            EventLogger.logEventWithLabel(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""), "");
            TtsController.openSoundSettings(this);
        }

        else if (itemId == com.google.R.string.txt_volume_settings) {
            EventLogger.logEventWithLabel(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""), "");
            TtsController.openVolumeSettings(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Returning true consumes the key, so the default back handling does not run in addition
        // to exitActivity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Only the home arrow is handled here; super is still called for every item.
        switch (item.getItemId()) {
            case android.R.id.home:
                exitActivity();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    // </editor-fold>

    @Override
    protected void onResume()
    {
        super.onResume();
        try
        {
            // Rebuilt on every resume so that changes made in the TTS, sound or volume settings
            // screens appear in the subtitles when the user returns.
            buildItems();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Static entry point that lets anonymous listeners trigger buildItems on a given instance.
     */
    static void refreshItems(VoiceOptionsTTSActivity activity) {
        activity.buildItems();
    }
}
