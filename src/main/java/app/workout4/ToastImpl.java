package app.workout4;

import android.content.Context;
import android.text.TextUtils;

import speech.SpeechCallback;
import tts.SpeechRequest;
import tts.TtsManager;

/**
 * Speaks coach texts through the text-to-speech engine. State 1 means a recorded voice is in use
 * (ModeSwitcher), state 0 the phone's voice: the coach speaks in both.
 */
public class ToastImpl implements ToastDelegate {
    private boolean enabled = true;
    private boolean downloadedVoiceEnabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setDownloadedVoiceEnabled(boolean enabled) {
        this.downloadedVoiceEnabled = enabled;
    }

    @Override
    public boolean canShow(Context context) {
        return TtsManager.getInstance().isMuted(context);
    }

    @Override
    public boolean shouldShow(Context context, String text, boolean isFailedRecover) {
        return !TextUtils.isEmpty(text);
    }

    @Override
    public void show(Context context, String text, boolean flush, SpeechCallback callback, boolean isFailedRecover) {
        TtsManager tts = TtsManager.getInstance();
        // The manager drops the text when the voice is silenced, muted or not ready; the caller
        // still hears back, so it does not wait for speech that never comes.
        boolean willSpeak = !TtsManager.isEnabled(context) && !TtsManager.isActive()
                && !tts.isMuted(context) && tts.isReady(context);
        tts.speakWithCallback(context, new SpeechRequest(text), flush, willSpeak ? callback : null);
        if (!willSpeak && callback != null) {
            callback.onSpeechDone(text);
        }
    }

    public void speak(Context context, String text, boolean flush, SpeechCallback callback, boolean isFailedRecover) {
        if (shouldShow(context, text, isFailedRecover)) {
            show(context, text, flush, callback, isFailedRecover);
        }
    }

    public void stop(Context context) {
        TtsManager.getInstance().stop(context);
    }

    @Override
    public void cancel(Context context) {
        stop(context);
    }

    @Override
    public int getState() {
        return enabled ? 1 : 0;
    }
}
