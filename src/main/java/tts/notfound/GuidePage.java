package tts.notfound;

import android.app.Activity;

import com.google.android.ui.TTSNotFoundActivity;

/**
 * A page of the TTS-not-found guide; its clicks go to the guide activity that shows it.
 */
public abstract class GuidePage extends BaseFragment {

    /**
     * The hosting guide, or null when the page is not (or no longer) shown by one.
     */
    public TTSNotFoundActivity getTtsActivity() {
        Activity activity = getActivity();
        return activity instanceof TTSNotFoundActivity ? (TTSNotFoundActivity) activity : null;
    }
}
