package ne;

import android.content.Context;

import tts.TtsController;

/**
 * The TTS-not-found guide as one session of the speech module.
 */
public final class GuideSession {

    private GuideSession() {
    }

    /**
     * The guide closed: the speech engine is made anew, so an engine or voice the user installed
     * meanwhile is the one that speaks.
     */
    public static void end(Context context) {
        TtsController.refresh(context);
    }
}
