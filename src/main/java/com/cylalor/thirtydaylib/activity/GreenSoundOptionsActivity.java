/*
 * Screen for the mute, voice and coach-tip switches and the three-way counting mode, which reports
 * its changes back to the activity that launched it. launch starts it for a result. setupData must
 * run before setupViews, because setupViews and initControls use the views and pagePadding that
 * setupData sets. Switch changes are written at once to UserPrefs, TtsManager and MySoundUtil. The
 * counting and countdown choices are only kept in fields until finishWithResult, which runs on the
 * back key or the up button, saves any changed mode and puts change flags into the result Intent.
 */
package com.cylalor.thirtydaylib.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cylalor.thirtydaylib.R;
import com.cylalor.thirtydaylib.base.BaseActivity;
import com.cylalor.thirtydaylib.utils.MySoundUtil;
import com.cylalor.thirtydaylib.views.CoolSwitchCompat;

import app.workout2.CodeLabels;
import app.workout2.FontCache;
import app.workout2.ScreenUtils;
import app.workout2.StatusBarUtils;
import app.workout2.UserPrefs;
import app.thirtyday.ThirtyDayManager;
import app.picker.ZoomPageTransformer;
import elvolor.CountingPagerAdapter;
import tts.TtsManager;
import activityinit.ActivityHelper;
import activitysetup.ActivitySetup;
import im.StringDecoder;

public class GreenSoundOptionsActivity extends BaseActivity implements
        CompoundButton.OnCheckedChangeListener {

    /**
     * Intent extra key that launch writes and setupViews reads to show or hide the counting group;
     * when the extra is missing, the group is shown.
     */
    private static final String EXTRA_SHOW_COUNTING = StringDecoder.decode("", "");
    /**
     * Preference keys used to stash the voice and coach switch states when mute is turned on, so
     * that turning mute off can restore them.
     */
    private final String keyVoiceState = StringDecoder.decode("", "");
    private final String keyCoachState = StringDecoder.decode("", "");


    private CoolSwitchCompat muteSwitch;
    private CoolSwitchCompat voiceSwitch;
    private CoolSwitchCompat coachSwitch;

    private View countingGroup;

    private TextView countingText;
    private TextView countingInfoText;

    private View coachTipsGroup;

    private ViewPager countingPager;

    /**
     * Working copies of the counting mode, changed by page selection. When both start out true,
     * countdown takes precedence, both in updateCountingText and in the choice of the first page.
     */
    private boolean tempoCounting;
    private boolean countdown;

    /**
     * Values as loaded in initControls. finishWithResult compares against these, so a mode is
     * written to UserPrefs and flagged true only when it differs.
     */
    private boolean originalTempoCounting;
    private boolean originalCountdown;

    /**
     * Set when mute is turned on or the voice switch changes, and returned as-is in the result
     * Intent.
     */
    private boolean soundChanged = false;


    /**
     * Horizontal pager padding computed in setupData and handed to ZoomPageTransformer in
     * initControls.
     */
    private int pagePadding = 0;

    /**
     * Builds the result: soundChanged plus one flag per counting mode. A mode is saved only when
     * it changed. For example, moving from page 2 to page 0 saves countdown true and tempoCounting
     * false, and flags both true.
     */
    private void finishWithResult() {
        CodeLabels.logAndNotify(this,StringDecoder.decode("",""),StringDecoder.decode("",""));
        Intent intent=new Intent();
        intent.putExtra(StringDecoder.decode("",""),soundChanged);
        if (tempoCounting != originalTempoCounting) {
            UserPrefs.setCountingEnabled(this, tempoCounting);
            intent.putExtra(StringDecoder.decode("",""),true);
        }else{
            intent.putExtra(StringDecoder.decode("",""),false);
        }
        if (countdown != originalCountdown) {
            UserPrefs.setCountdownEnabled(this, countdown);
            intent.putExtra(StringDecoder.decode("",""),true);
        }else{
            intent.putExtra(StringDecoder.decode("",""),false);
        }

        // The same result code is returned whatever changed; the caller must read the extras to
        // learn what did.
        setResult(7223,intent);
        finish();
        // The slide-out animation mirrors the slide-in started in launch.
        overridePendingTransition(0, R.anim.slide_out_bottom);
    }

    /**
     * Uses the same precedence as the starting page: countdown first, then tempo counting,
     * otherwise no counting.
     */
    private void updateCountingText() {
        if (countdown) {
            countingText.setText(R.string.countdown);
            countingInfoText.setText(R.string.countdown_des);
        } else if (tempoCounting) {
            countingText.setText(R.string.tempo_counting);
            countingInfoText.setText(R.string.counting_des);
        } else {
            countingText.setText(R.string.no_counting);
            countingInfoText.setText(R.string.no_counting_des);
        }
    }

    /**
     * Loads saved state into the switches and builds the counting pager. With justMute1 false, the
     * mute switch follows TtsManager.isEnabled. When it is on, the coach and voice switches are
     * shown off without touching their saved values.
     */
    private void initControls(final boolean justMute1) {

        originalTempoCounting = tempoCounting = UserPrefs.isCountingEnabled(this);
        originalCountdown = countdown = UserPrefs.isCountdownEnabled(this);

        // Coach tips default to on when nothing is stored.
        boolean coach = UserPrefs.getBoolean2(this, StringDecoder.decode("", ""), true);
        boolean voice = !TtsManager.getInstance().isMuted(this);
        if (!justMute1) {
            boolean mute = TtsManager.isEnabled(this);
            muteSwitch.setCheckedNoListener(mute);
            if (mute) {
                coach = false;
                voice = false;
            }
        }
        coachSwitch.setCheckedNoListener(coach);
        voiceSwitch.setCheckedNoListener(voice);

        // Page 0 is countdown, page 1 no counting, page 2 tempo counting.
        int currentIndex = countdown ? 0 : 2;
        // Worked case: countdown false gives 2, and tempoCounting also false then drops it to 1,
        // the no-counting page.
        if (currentIndex == 2 && !tempoCounting) {
            currentIndex = 1;
        }
        updateCountingText();

        // The adapter receives the starting page and a black color resolved from resources.
        final CountingPagerAdapter adapter = new CountingPagerAdapter(this, currentIndex,
                androidx.core.content.ContextCompat.getColor(this, R.color.black));
        countingPager.setAdapter(adapter);
        // Keeps up to three pages on each side attached, so neighbouring pages stay available to
        // the transformer.
        countingPager.setOffscreenPageLimit(3);
        countingPager.setPageMargin(0);
        countingPager.setCurrentItem(currentIndex);
        // The transformer gets the same padding applied to the pager in setupData.
        countingPager.setPageTransformer(false, new ZoomPageTransformer(pagePadding));
        countingPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                CodeLabels.logAndNotify(GreenSoundOptionsActivity.this, StringDecoder.decode("", ""),StringDecoder.decode("",""));

                int index = i % 3;
                // Positions are reduced modulo 3, so any position maps onto the three modes; for
                // example, position 5 gives 2, tempo counting. Case 1 and default both clear the
                // two flags. Nothing is saved here; finishWithResult does that.
                switch (index) {
                    case 0:
                        countdown = true;
                        tempoCounting = false;
                        break;
                    case 1:
                    default:
                        countdown = false;
                        tempoCounting = false;
                        break;
                    case 2:
                        countdown = false;
                        tempoCounting = true;
                        break;
                }
                updateCountingText();
                // Passes the raw position i, not the reduced index.
                adapter.setSelectedPage(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    /**
     * Builds two-state tint lists. State lists match in order and an empty state set matches
     * anything, so the first color applies when checked and the second in every other state.
     */
    private void tintSwitch(CoolSwitchCompat coolSwitch) {
        ColorStateList thumbColorState = new ColorStateList(new int[][]{
                new int[]{android.R.attr.state_checked},
                new int[]{}
        }, new int[]{
                0xFF16B97B,
                0xFFFFFFFF
        });


        ColorStateList trackColorState = new ColorStateList(new int[][]{
                new int[]{android.R.attr.state_checked},
                new int[]{}
        }, new int[]{
                0xFF8BE3C8,
                0xFFC6C6C6
        });

        Drawable thumbDrawable = coolSwitch.getThumbDrawable();
        androidx.core.graphics.drawable.DrawableCompat.setTintList(thumbDrawable, thumbColorState);
        Drawable trackDrawable = coolSwitch.getTrackDrawable();
        androidx.core.graphics.drawable.DrawableCompat.setTintList(trackDrawable, trackColorState);

    }

    @Override
    public void setupListeners() {
        // Needs an action bar to be present; the up arrow enabled here leads to
        // onOptionsItemSelected.
        getSupportActionBar().setTitle(getString(R.string.td_sound_option));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        StatusBarUtils.setTransparentStatusBar(this,true);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shared handler for all three switches, told apart by view id. Turning mute on stashes the
     * voice and coach states, then clears both switches through plain setChecked, which calls back
     * into this method for each switch that changes. Turning mute off restores the stashed states,
     * with off as the default.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();

        if (id == R.id.switch_mute) {
            CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            if (isChecked) {
                soundChanged = true;
                // The stash must be written before the two setChecked calls below; otherwise
                // isChecked would already read false.
                UserPrefs.putBoolean2(this, keyVoiceState, voiceSwitch.isChecked());
                UserPrefs.putBoolean2(this, keyCoachState, coachSwitch.isChecked());
                coachSwitch.setChecked(false);
                voiceSwitch.setChecked(false);
            } else {
                coachSwitch.setChecked(UserPrefs.getBoolean2(this, keyCoachState, false));
                voiceSwitch.setChecked(UserPrefs.getBoolean2(this, keyVoiceState, false));
            }
            // The same mute value goes to both TtsManager and MySoundUtil.
            TtsManager.setActive(this, isChecked);
            MySoundUtil.getInstance(this).setMuted(isChecked);
        } else {
            if (id == R.id.switch_coach) {
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                UserPrefs.setCoachTipEnabled(this, isChecked);
            } else if (id == R.id.switch_voice) {
                CodeLabels.logAndNotify(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                soundChanged = true;
                // Flips the TTS mute state instead of setting it from isChecked, so each change of
                // the switch toggles it once.
                TtsManager.getInstance().toggleMute(this, true);
            }

            // Turning coach or voice on while muted clears the mute switch without re-entering
            // this method. saveSettings then writes every switch to its store.
            if (isChecked && muteSwitch.isChecked()) {
                muteSwitch.setCheckedNoListener(false);
                saveSettings();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through finishWithResult so the result and prefs are written; returning true
        // skips the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithResult();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow ends the screen the same way as the back key.
        if (id == android.R.id.home) {
            finishWithResult();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setupData() {
        int statusBarHeight = 0;
        // Looks up a dimension resource by name. An id of 0 means it was not found and leaves the
        // toolbar margin unchanged; otherwise its pixel size is added to the toolbar's top margin.
        int resId = getResources().getIdentifier(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        if (resId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resId);
        }
        // The cast requires the toolbar's parent to be a LinearLayout.
        LinearLayout.LayoutParams toolbarLayoutParams = (LinearLayout.LayoutParams) toolbar.getLayoutParams();
        toolbarLayoutParams.topMargin = toolbarLayoutParams.topMargin + statusBarHeight;
        toolbar.setLayoutParams(toolbarLayoutParams);

        countingGroup = findViewById(R.id.counting_group);
        coachTipsGroup = findViewById(R.id.coach_tips_group);

        coachSwitch = findViewById(R.id.switch_coach);
        tintSwitch(coachSwitch);

        countingPager = findViewById(R.id.vp_counting);

        // Available width is the screen width minus dp_24, capped at dp_440. Above the cap, the
        // pager is narrowed to dp_440 and gets a fixed dp_128 padding. Otherwise the padding
        // centres a dp_186 page: for example, 1000 px available and a dp_186 of 558 px give (1000
        // - 558) / 2 = 221 px on each side.
        int pageWidth = ScreenUtils.getScreenWidth(this) - Float.valueOf(getResources().getDimension(R.dimen.dp_24)).intValue();
        int pageWidthMax = Float.valueOf(getResources().getDimension(R.dimen.dp_440)).intValue();
        if (pageWidth > pageWidthMax) {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) countingPager.getLayoutParams();
            linearParams.width = pageWidthMax;
            countingPager.setLayoutParams(linearParams);

            pagePadding = Float.valueOf(getResources().getDimension(R.dimen.dp_128)).intValue();
        } else {
            pagePadding = Float.valueOf((pageWidth - getResources().getDimension(R.dimen.dp_186)) / 2).intValue();
        }
        countingPager.setPadding(pagePadding, 0, pagePadding, 0);

        muteSwitch = findViewById(R.id.switch_mute);
        tintSwitch(muteSwitch);


        voiceSwitch = findViewById(R.id.switch_voice);
        tintSwitch(voiceSwitch);
        countingInfoText = findViewById(R.id.counting_info_tv);

        TextView muteTv = findViewById(R.id.mute_tv);
        countingText = findViewById(R.id.counting_tv);
        TextView voiceTv = findViewById(R.id.voice_tv);
        TextView coachTv = findViewById(R.id.coach_tv);

        // Titles use the first face and the description texts use the second.
        Typeface robotoMedium = FontCache.getInstance().getAssetFontI(this);
        Typeface robotoCondensed = FontCache.getInstance().getAssetFontJ2(this);

        muteTv.setTypeface(robotoMedium);
        countingText.setTypeface(robotoMedium);
        voiceTv.setTypeface(robotoMedium);
        coachTv.setTypeface(robotoMedium);

        TextView coachInfoTv = findViewById(R.id.coach_info_tv);
        countingInfoText.setTypeface(robotoCondensed);
        coachInfoTv.setTypeface(robotoCondensed);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sound_option;
    }

    @Override
    public String getScreenName() {
        return StringDecoder.decode("", "");
    }

    @Override
    public void setupViews() {
        ActivityHelper.init(this);
        ActivitySetup.init(this);
        isWideScreen=false;
        // The coach tips row shows only when ThirtyDayManager reports workout data.
        coachTipsGroup.setVisibility(ThirtyDayManager.hasWorkoutData(this) ? View.VISIBLE : View.GONE);
        countingGroup.setVisibility(getIntent().getBooleanExtra(EXTRA_SHOW_COUNTING, true) ?
                View.VISIBLE : View.GONE);
        // Listeners are attached before initControls, which sets the switches only through
        // setCheckedNoListener.
        muteSwitch.setOnCheckedChangeListener(this);
        voiceSwitch.setOnCheckedChangeListener(this);
        coachSwitch.setOnCheckedChangeListener(this);

        initControls(false);

    }

    /**
     * Writes the current switches to their stores. TTS mute is toggled only when it agrees with
     * the voice switch: muted true with voice checked true means the two disagree in meaning, so
     * it is flipped.
     */
    private void saveSettings() {
        TtsManager.setActive(this, muteSwitch.isChecked());
        MySoundUtil.getInstance(this).setMuted(muteSwitch.isChecked());
        UserPrefs.setCoachTipEnabled(this, coachSwitch.isChecked());
        if (TtsManager.getInstance().isMuted(this) == voiceSwitch.isChecked()) {
            TtsManager.getInstance().toggleMute(this, true);
        }
        UserPrefs.setCountingEnabled(this, tempoCounting);
    }


    /**
     * A null activity is ignored. Otherwise the screen starts for a result with request code 7222
     * and slides in from the bottom.
     */
    public static void launch(Activity activity, boolean showCounting) {
        if (activity == null) {
            return;
        }

        CodeLabels.logAndNotify(activity,StringDecoder.decode("",""),StringDecoder.decode("",""));

        Intent intent = new Intent(activity, GreenSoundOptionsActivity.class);
        intent.putExtra(EXTRA_SHOW_COUNTING, showCounting);
        activity.startActivityForResult(intent, 7222);
        activity.overridePendingTransition(R.anim.slide_in_bottom, 0);
    }


}
