/*
 * Lazily created shared record of engine discovery: the installed engine list, current index,
 * checked flag, voices and default engine name. isAvailable requires LaunchCounter's enabled flag
 * and an existing TextToSpeech on the controller, and setEnabled writes that flag.
 */
package tts;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class TtsState {
    private static TtsState instance = null;
    public int engineIndex;
    public boolean engineChecked;
    public JSONArray voices;
    public String defaultEngine;
    public boolean initialized = false;
    public List<TextToSpeech.EngineInfo> engines = new ArrayList<>();

    /**
     * Created on first call. initialized starts false and engines starts as an empty list.
     */
    public static TtsState getInstance() {
        if (instance == null) {
            instance = new TtsState();
        }
        return instance;
    }

    public boolean isAvailable(Context context) {
        if (!LaunchCounter.INSTANCE.isEnabled()) {
            return false;
        } else return TtsController.getInstance(context).textToSpeech != null;
    }

    public void setEnabled(Context context, boolean b) {
        LaunchCounter.INSTANCE.setEnabled(b);
    }
}
