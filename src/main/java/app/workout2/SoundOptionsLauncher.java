/*
 * Opens the sound options screen and passes its result back to a callback. The caller sets the
 * initial sound flag with setSoundOn and then calls launch, which keeps the callback. The caller
 * then forwards its own onActivityResult here, where the three returned flags are read and handed
 * to that callback.
 */
package app.workout2;

import android.app.Activity;
import android.content.Intent;

import com.cylalor.thirtydaylib.activity.GreenSoundOptionsActivity;
import im.StringDecoder;

public class SoundOptionsLauncher {

    /**
     * Extra keys read from the result Intent in onActivityResult.
     */
    public static final String EXTRA_SOUND_ENABLED = StringDecoder.decode("", "");
    public static final String EXTRA_VOICE_ENABLED = StringDecoder.decode("", "");
    public static final String EXTRA_BEEP_ENABLED = StringDecoder.decode("", "");
    /**
     * Set by launch and replaced on each later launch, so only the most recent callback receives a
     * result.
     */
    private OptionsCallback callback;
    private boolean soundOn;

    /**
     * Handles only request code 7222 with result code 7223. Any other pair returns false so the
     * caller can deal with it. A matching result returns true even when there is no callback.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != 7222 || resultCode != 7223) return false;

        boolean isSoundEnable = false;
        boolean isVoiceEnable = false;
        boolean isBeepEnable = false;
        // A null Intent leaves all three flags false, and the callback still fires.
        if (data != null) {
            isSoundEnable = data.getBooleanExtra(EXTRA_SOUND_ENABLED, false);
            isVoiceEnable = data.getBooleanExtra(EXTRA_VOICE_ENABLED, false);
            isBeepEnable = data.getBooleanExtra(EXTRA_BEEP_ENABLED, false);
        }

        if (callback != null)
            callback.onOptionsResult(isSoundEnable, isVoiceEnable, isBeepEnable);
        return true;
    }

    /**
     * Returns this so that setSoundOn(...).launch(...) can be chained. The flag is read only when
     * launch runs.
     */
    public SoundOptionsLauncher setSoundOn(boolean isSoundOn) {
        this.soundOn = isSoundOn;
        return this;
    }

    /**
     * The callback is stored before the screen opens so that it is in place when the result
     * arrives.
     */
    public void launch(Activity activity, OptionsCallback callback) {
        this.callback = callback;
        GreenSoundOptionsActivity.launch(activity, soundOn);
    }

    public interface OptionsCallback {
        void onOptionsResult(boolean isSoundEnable, boolean isVoiceEnable, boolean isBeepEnable);
    }
}
