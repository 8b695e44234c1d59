/*
 * Lists the available languages with the current one selected. Tapping a row stores that language,
 * clears caches built for the old language, and applies the new locale to the application
 * configuration. It then resets and re-initializes text-to-speech, returns RESULT_OK and finishes.
 * Inside the click handler, setLanguage runs before the cache resets and locale reads, because
 * those read the new locale back from LocaleManager.
 */
package loseweight.weightloss.workout.fitness.activity;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cylalor.thirtydaylib.base.BaseActivity;

import java.util.Locale;

import app.adapters.LanguageAdapter;
import data.WorkoutDataMerger;
import app.telrovan.TelroVanManager;
import screenlog.ScreenLogger;
import language.LocaleManager;
import loseweight.weightloss.workout.fitness.R;
import tracking.ScreenTracker;
import im.StringDecoder;
import app.thirtyday.ThirtyDayManager;
import tts.TtsController;
import tts.TtsManager;
import app.workout2.ExerciseUnitCache;
import app.workout2.PrefsStore;
import app.workout2.StatusBarUtils;
import app.workout2.WorkoutManager;
import app.workout4.WorkoutUtils;

public class LanguageActivity extends BaseActivity {

    private void closeScreen() {
        finish();
    }

    @Override
    public void setupListeners() {
        // Sets the title and the up arrow on the action bar, and makes the status bar transparent.
        getSupportActionBar().setTitle(R.string.language_txt);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        StatusBarUtils.setTransparentStatusBar(this, true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeScreen();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up finishes the screen but still falls through to super, whose result is returned.
        if (item.getItemId() == android.R.id.home) {
            closeScreen();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setupData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fl_dash;
    }

    @Override
    public String getScreenName() {
        return StringDecoder.decode("", "");
    }

    @Override
    public void setupViews() {
        // push the toolbar below the status bar
        int statusBarHeightId = getResources().getIdentifier(StringDecoder.decode("", ""),
                StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        // getIdentifier returns 0 when the dimension is not found, so the margin then stays 0.
        int statusBarHeight = 0;
        if (statusBarHeightId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(statusBarHeightId);
        }
        WorkoutUtils.addTopMargin(toolbar, statusBarHeight);


        final ListView table = findViewById(R.id.tablelayout_all);

        // The same index drives the adapter's highlighted row and the delayed scroll. A negative
        // index skips the scroll.
        final int selectedIndex = LocaleManager.getSelectedIndex();
        table.setAdapter(new LanguageAdapter(this, selectedIndex));

        // reset data when language changed
        table.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PrefsStore.INSTANCE.commitFlag(LanguageActivity.this, false);
                // Must come first: TelroVanManager, TtsManager and the Configuration update below
                // all read the locale from LocaleManager after this call.
                LocaleManager.setLanguage(LanguageActivity.this, position);
                // Cached workouts, exercise units, merged workout data and day titles were built
                // in the old language and are dropped so they can rebuild in the new one.
                WorkoutManager.getInstance().clearCache();
                ExerciseUnitCache.clearCache();
                WorkoutDataMerger.setWorkoutData(null);
                TelroVanManager.setLocale(LanguageActivity.this, LocaleManager.instance.getLocale());

                ThirtyDayManager.getInstance(LanguageActivity.this).dayTitles.clear();

                // Text-to-speech is reset here and re-initialized further down with the new
                // locale; the result callback ignores its arguments.
                TtsManager.getInstance().reset(LanguageActivity.this);
                TtsController.refresh(LanguageActivity.this);
                ThirtyDayManager.getInstance(LanguageActivity.this).clearCache();
                ThirtyDayManager.getInstance(LanguageActivity.this).initCategories();

                // change app language to target locale
                Locale locale = LocaleManager.getLanguage(LanguageActivity.this).getLocale();
                Configuration config = LanguageActivity.this.getApplication().getResources().getConfiguration();
                // Updates the application's resource configuration and forwards it to the
                // Application's onConfigurationChanged.
                config.setLocale(locale);
                LanguageActivity.this.getApplication().onConfigurationChanged(config);

                TtsManager.getInstance().initialize(LanguageActivity.this, LocaleManager.instance.getLocale(), StartActivity.class, new TtsManager.EventListener() {
                    @Override
                    public void onEvent(String isSuccess, String error) {
                    }
                });

                // A caller that started this screen for a result sees RESULT_OK only after a pick;
                // back and up finish without setting a result.
                LanguageActivity.this.setResult(Activity.RESULT_OK);
                finish();
            }
        });
        if (selectedIndex >= 0) {
            // Waits 200 ms so the list is laid out before scrolling to the selected row.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    table.smoothScrollToPosition(selectedIndex);
                }
            }, 200);

        }

        ScreenTracker.track(this);
        ScreenLogger.log(this);
    }

}
