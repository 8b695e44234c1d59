package com.zj.lib.tts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;

/**
 * Asks the voice engine once per run whether its voice data is installed (request 2); when it is
 * not, the engine's install screen opens.
 */
public class TtsDataChecker {
    public static final int REQUEST_CODE = 2;
    private static TtsDataChecker instance;
    private boolean checked;

    public static synchronized TtsDataChecker getInstance(Context context) {
        if (instance == null) {
            instance = new TtsDataChecker();
        }
        return instance;
    }

    public void check(Activity activity) {
        if (checked) {
            return;
        }
        checked = true;
        try {
            activity.startActivityForResult(new Intent(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA), REQUEST_CODE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onHostResume(Activity activity) {
    }

    /** True when the engine's voice data is installed; otherwise its install screen is opened. */
    public boolean handleResult(Activity activity, int resultCode, Intent data) {
        if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
            return true;
        }
        try {
            activity.startActivity(new Intent(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
