package com.zj.lib.tts;

import android.content.Context;

import tts.LaunchCounter;
import tts.TtsController;

/** The voice settings the settings screen resets: mute state, and the engine set up again. */
public class TtsSettings {
    private static final TtsSettings instance = new TtsSettings();

    public static TtsSettings getInstance() {
        return instance;
    }

    public static void setMuteState(Context context, boolean muted) {
        LaunchCounter.INSTANCE.setMuted(muted);
    }

    /** True while no engine is chosen. */
    public boolean needsReset(Context context) {
        String name = TtsController.getEngineName(context);
        return name == null || name.isEmpty();
    }

    /** Back to the system's default engine; with reinit, the engine is set up again. */
    public void setDefault(Context context, boolean reinit) {
        tts.TtsManager.getInstance().applyEngine(context, "", "");
        if (reinit) {
            reinit(context);
        }
    }

    /** Sets the engine up again, in the app's current language. */
    public void reinit(Context context) {
        tts.TtsManager.getInstance().reset(context);
        TtsController.getInstance(context).initTts();
    }
}
