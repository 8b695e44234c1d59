/*
 * Shows a bottom-sliding options panel with four switches: mute, text voice, coach tips and
 * counting. Each switch change is written to storage at once in onCheckedChanged, through
 * SoundPrefs, TtsManager and VoiceManager. initUI fills the switches from stored state through
 * refreshSwitches without firing the listener. Muting saves the voice and tip positions under two
 * keys and turns both off, and unmuting restores them. finishWithResult, reached from the back
 * key, returns result 7223 to the activity that launched the page through start with request 7222.
 */
package com.cylalor.thirtydaylib.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;

import com.zj.lib.tts.TtsManager;
import com.cylalor.thirtydaylib.CountingUtils;
import com.cylalor.thirtydaylib.R;
import com.cylalor.thirtydaylib.base.BaseActivity;
import com.cylalor.thirtydaylib.utils.SoundPrefs;
import com.cylalor.thirtydaylib.utils.VoiceManager;
import com.cylalor.thirtydaylib.utils.WindowUtils;
import com.cylalor.thirtydaylib.views.CoolSwitchCompat;
import com.obrobex.firebase_analytics.EventLogger;

public class SoundOptionsActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    private View countingGroup;
    private CoolSwitchCompat countingSwitch;
    private View coachTipsGroup;
    private CoolSwitchCompat tipsSwitch;
    private View doneView;
    private CoolSwitchCompat muteSwitch;
    private CoolSwitchCompat voiceSwitch;
    private View bgView;
    private View optionDialog;
    /**
     * These keys hold the voice and tip positions from just before muting, so that unmuting can
     * put them back.
     */
    private final String voiceStatusKey = "VOICE_STATUS_BEFORE_MUTE";
    private final String coachStatusKey = "COACH_STATUS_BEFORE_MUTE";
    /**
     * countingBeforeEdit keeps the value loaded when the page opened, and counting follows the
     * switch, so the result reports only a net change.
     */
    private boolean counting;
    private boolean countingBeforeEdit;
    private boolean mutedByUser = false;

    /**
     * Returns the changed sound options to the caller and closes the page.
     */
    final void finishWithResult() {
        Intent data = new Intent();
        // whether the user touched the mute or voice switch
        data.putExtra("intent_clicked_mute", mutedByUser);
        // The flag is true only for a net change: opened with counting on, toggled off and then on
        // again, it gives true != true, which is false.
        data.putExtra("intent_change_counting", counting != countingBeforeEdit);
        // The caller can match result code 7223 against request code 7222, which start uses.
        setResult(7223, data);
        finish();
        overridePendingTransition(0, R.anim.slide_out_bottom);
    }

    /**
     * Writes the current switch positions to every store; it runs only when switching tips or
     * voice on lifts the mute.
     */
    private void saveSoundSettings() {
        //First, save tts enable setting in sp
        TtsManager.setMute(this, muteSwitch.isChecked());
        VoiceManager.getInstance(this).setMute(muteSwitch.isChecked());
        SoundPrefs.setCoachTipEnabled(this, tipsSwitch.isChecked());
        // switchVoice is called only when the engine disagrees with the switch: voice on in TTS
        // (isVoiceOff false) and switch off gives true != false, so it is called.
        if (!TtsManager.getInstance().isVoiceOff(this) != voiceSwitch.isChecked()) {
            //The TTS setting of tts sdk is different from app's setting text voice in our app refers to the TTS switch
            TtsManager.getInstance().switchVoice(this, true);
        }
        SoundPrefs.setCountingEnabled(this,countingSwitch.isChecked());
    }

    @Override
    public void initViews() {
        countingGroup = findViewById(R.id.counting_group);
        countingSwitch = findViewById(R.id.switch_counting);
        coachTipsGroup = findViewById(R.id.coach_tips_group);
        tipsSwitch = findViewById(R.id.switch_tips);
        doneView = findViewById(R.id.tv_done);
        muteSwitch = findViewById(R.id.switch_mute);
        voiceSwitch = findViewById(R.id.switch_voice);
        bgView = findViewById(R.id.bgview);
        optionDialog = findViewById(R.id.ly_option_dialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_new_workout_counting;
    }

    @Override
    public void initUI() {
        defaultSetup = false;

        // 音效提示
        if (CountingUtils.showCoachTips(this)) {
            coachTipsGroup.setVisibility(View.VISIBLE);
        } else {
            coachTipsGroup.setVisibility(View.GONE);
        }

        // 报数
        countingGroup.setVisibility(getIntent().getBooleanExtra("intent_showcounting", true) ? View.VISIBLE : View.GONE);

        muteSwitch.setOnCheckedChangeListener(this);
        voiceSwitch.setOnCheckedChangeListener(this);
        countingSwitch.setOnCheckedChangeListener(this);
        tipsSwitch.setOnCheckedChangeListener(this);

        // Listeners are already attached, but refreshSwitches uses setCheckedNoListener, so
        // loading state neither logs events nor writes storage. Passing false also loads the mute
        // state.
        refreshSwitches(false);

        // done click listener
        doneView.setOnClickListener(new DoneClickListener(this));

        optionDialog.setOnClickListener(new OptionDialogClickListener(this));

        bgView.setOnClickListener(new BgClickListener(this));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStopSound() {
        WindowUtils.setStatusBar(this,false);
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        buttonView.isChecked();

        // true when turning this switch on should also lift the mute
        boolean canSave = false;
        if (buttonView.getId() == R.id.switch_mute) {  // Text mute switch
            EventLogger.log(this, "SoundOptions", "mute:" + isChecked);
            if (isChecked) {
                // user clicked mute, return muted = true
                mutedByUser = true;
                // Save voice status before mute
                SoundPrefs.putBoolean(this, voiceStatusKey, voiceSwitch.isChecked());
                SoundPrefs.putBoolean(this, coachStatusKey, tipsSwitch.isChecked());

                // These setChecked calls re-enter onCheckedChanged for tips and voice. The tips
                // branch stores false, and the voice branch sets mutedByUser and calls
                // switchVoice. With isChecked false, the unmute check at the end does nothing.
                tipsSwitch.setChecked(false);
                voiceSwitch.setChecked(false);
            } else {
                // If nothing was saved before, both default to off.
                tipsSwitch.setChecked(SoundPrefs.getBoolean(this, coachStatusKey, false));
                voiceSwitch.setChecked(SoundPrefs.getBoolean(this, voiceStatusKey, false));
            }
            // The mute flag is stored after the dependent switches change, so it reflects the
            // user's final choice.
            TtsManager.setMute(this, isChecked);
            VoiceManager.getInstance(this).setMute(isChecked);
        } else if (buttonView.getId() == R.id.switch_tips) {
            EventLogger.log(this, "SoundOptions", "tips:" + isChecked);

            SoundPrefs.setCoachTipEnabled(this, isChecked);
            canSave = true;
        } else if (buttonView.getId() == R.id.switch_voice) {
            // user clicked voice, report the change to the caller
            mutedByUser = true;
            EventLogger.log(this, "SoundOptions", "voice:" + isChecked);

            TtsManager.getInstance().switchVoice(this, true);
            canSave = true;
        }else if (buttonView.getId() == R.id.switch_counting) {
            // remember the counting state for the result
            EventLogger.log(this, "SoundOptions", "counting:" + isChecked);
            counting = isChecked;
            SoundPrefs.setCountingEnabled(this,isChecked);
        } else {
            canSave = true;
        }

        // Only turning tips or voice on lifts an active mute. Example: while muted, the user
        // checks tips; canSave and isChecked are true and mute is checked. So mute is cleared
        // silently, skipping the restore in the mute branch, and all settings are saved.
        if (canSave && isChecked && muteSwitch.isChecked()) {
            muteSwitch.setCheckedNoListener(false);
            saveSoundSettings();
        }
    }


    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns through finishWithResult, so the caller receives the result extras and the
        // slide-out animation plays.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithResult();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public static void start(Activity activity, boolean showCounting) {
        // A null activity makes the call do nothing.
        if (activity == null) return;
        Intent intent = new Intent(activity, SoundOptionsActivity.class);
        intent.putExtra("intent_showcounting", showCounting);
        activity.startActivityForResult(intent, 7222);
        activity.overridePendingTransition(R.anim.slide_in_bottom, 0);
    }

    /**
     * When initState is true, the stored mute state is skipped and the tips and voice switches
     * show their own saved values. The only call here passes false.
     */
    private void refreshSwitches(boolean initState) {
        counting = SoundPrefs.isCountingEnabled(this);
        countingBeforeEdit = counting;
        // 音效提示
        boolean coachSwitch = SoundPrefs.getBoolean(this, "enable_coach_tip", true);

        // Text voice
        boolean voiceSwitch = !TtsManager.getInstance().isVoiceOff(this);
        if (!initState) {
            // Restore the mute state; muting turns tips and voice off
            boolean muted = TtsManager.isMute(this);
            muteSwitch.setCheckedNoListener(muted);
            if (muted) {
                coachSwitch = false;
                voiceSwitch = false;
            }
        }

        countingSwitch.setCheckedNoListener(counting);
        tipsSwitch.setCheckedNoListener(coachSwitch);
        // The local voiceSwitch shadows the field, so this. is needed to reach the switch view.
        this.voiceSwitch.setCheckedNoListener(voiceSwitch);
    }

    @Override
    public String getPageName() {
        return "SoundOptionsActivity";
    }
}
