/*
 * Singleton facade through which the app sets up text-to-speech and speaks text. initialize stores
 * the locale, origin class and listener on TtsController. If no engine name is stored it picks
 * one: Google first, then Samsung, then the first installed engine. It also flags whether the
 * stored engine is filtered as disabled. A speak call passes several gates (silenced, active,
 * muted, null request) and then either hands the text to TtsController or, when no TextToSpeech
 * exists yet, starts its initialization. Engine choice, mute and active flags live in
 * LaunchCounter, and named events reach the listener through logEvent.
 */
package tts;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;

import java.util.List;
import java.util.Locale;
import java.util.Random;

import engine.EngineFilter;
import speech.InitListener;
import speech.SpeechCallback;

public class TtsManager {
    private EventListener listener;
    public boolean active = false;

    public static interface EventListener {
        public void onEvent(String event, String detail);
    }

    /**
     * When an engine name is already stored, it is only marked selected; whether it is still
     * installed is not checked here.
     */
    private void initEngine(Context context) {
        if (TextUtils.isEmpty(LaunchCounter.INSTANCE.getEngineName())) {
            selectDefaultEngine(context);
        } else {
            LaunchCounter.INSTANCE.setEngineSelected(true);
        }
    }

    /**
     * Replaces every "/" with "_", so "a/b/c" becomes "a_b_c". Null or empty input is returned as
     * is.
     */
    private String sanitizeName(String path) {
        if (!TextUtils.isEmpty(path)) {
            path = path.replace("/", "_");
        }
        return path;
    }

    private TtsManager() {
    }

    /**
     * The holder class is loaded on the first getInstance call, so the instance is created lazily
     * and exactly once.
     */
    private static class SingletonHolder {
        private static final TtsManager INSTANCE = new TtsManager();
    }

    public static TtsManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The listener is stored before the support check, so it is kept even on devices without TTS.
     * The null-locale exception is likewise only reached when TTS is supported.
     */
    private synchronized void initSession(Context context, Locale locale,  Class<?> origin, EventListener listener, InitListener c, boolean changeEngineOnEmpty, boolean firstInit) {
        TtsManager.getInstance().listener = listener;
        if (!TtsController.isSupported(context)) {
            return;
        }
        if (locale == null) {
            throw new IllegalArgumentException("locale can not be null");
        }
        TtsController.getInstance(context).locale = locale;
        TtsController.getInstance(context).changeEngineOnEmpty = changeEngineOnEmpty;
        initEngine(context);
        TtsController.getInstance(context).setOriginClass(origin);
        String ttsEngine = LaunchCounter.INSTANCE.getEngineName();
        // With firstInit true, as initialize passes, the engine is marked enabled whatever
        // EngineFilter says.
        if (firstInit || !EngineFilter.isDisabled(context, ttsEngine)) {
            TtsController.getInstance(context).engineDisabled = false;
        } else {
            TtsLog.debug("tts " + ttsEngine + " is disable");
            TtsController.getInstance(context).engineDisabled = true;
        }
        // The callback clears itself from the controller once onFinished fires.
        TtsController.getInstance(context).callback = new TtsController.Callback() {

            @Override
            public void onFinished() {
                TtsController.getInstance(context).callback = null;
            }
        };
    }

    /**
     * Returns LaunchCounter's silenced flag; true makes speakInternal drop every request.
     */
    public static boolean isEnabled(Context context) {
        return LaunchCounter.INSTANCE.isSilenced(context);
    }

    public static boolean isActive() {
        return LaunchCounter.INSTANCE.isActive();
    }

    public static void setActive(Context context, boolean active) {
        LaunchCounter.INSTANCE.setActive(context, active);
    }

    /**
     * A temporary TextToSpeech is created only to list engines and is shut down right away.
     * Discovery state in TtsState is reset to index 0 and unchecked.
     */
    private void selectDefaultEngine(Context context) {
        TextToSpeech listener = new TextToSpeech(context, null);
        List<TextToSpeech.EngineInfo> engines = listener.getEngines();
        TtsState.getInstance().engineIndex = 0;
        TtsState.getInstance().engineChecked = false;
        TtsState.getInstance().engines = engines;
        listener.shutdown();
        try {
            TextToSpeech.EngineInfo googleTTS = TtsController.findEngine("com.google.android.tts", engines);
            TextToSpeech.EngineInfo samsungTTS = TtsController.findEngine("com.samsung.SMT", engines);
            if (googleTTS != null) {
                LaunchCounter.INSTANCE.setEngineSelected(true);
                // setEngine already logs the package name, so each choice produces two
                // TTS1_set_default_engine events: the package name, then the short label.
                setEngine(context, googleTTS);
                logEvent("TTS1_set_default_engine", "google", false);
            } else if (samsungTTS != null) {
                LaunchCounter.INSTANCE.setEngineSelected(true);
                setEngine(context, samsungTTS);
                logEvent("TTS1_set_default_engine", "samsung", false);
            } else if (engines.size() >= 1) {
                TextToSpeech.EngineInfo ttsEngine = TtsController.findEngine(engines.get(0).name, engines);
                if (ttsEngine != null) {
                    setEngine(context, ttsEngine);
                    logEvent("TTS1_set_default_engine", listener.getDefaultEngine(), false);
                }
            } else {
                // The no-engine handler runs only when changeEngineOnEmpty is false, which
                // initialize never passes.
                if (!TtsController.getInstance(context).changeEngineOnEmpty) {
                    TtsController.getInstance(context).handleNoEngine(context, true);
                }
                logEvent("TTS1_set_default_engine", "no_tts_engine", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public boolean isReady(Context context) {
        return TtsState.getInstance().isAvailable(context);
    }

    /**
     * Passes changeEngineOnEmpty and firstInit as true and no InitListener.
     */
    public synchronized void initialize(Context context, Locale locale,Class<?> origin,EventListener listener) {
        initSession(context, locale, origin, listener, null, true, true);
    }

    public boolean isMuted(Context context) {
        return LaunchCounter.INSTANCE.isMuted();
    }

    /**
     * A null engineInfo is ignored and nothing is stored.
     */
    public void setEngine(Context context, TextToSpeech.EngineInfo engineInfo) {
        if (engineInfo != null) {
            applyEngine(context, engineInfo.name, engineInfo.label);
        }
    }

    public void applyEngine(Context context, String engineName, String engineLabel) {
        logEvent("TTS1_set_default_engine", engineName, false);
        LaunchCounter.INSTANCE.setEngineLabel(engineLabel);
        LaunchCounter.INSTANCE.setEngineName(engineName);
    }

    /**
     * Slashes in the text become underscores before it is wrapped in a SpeechRequest.
     */
    public void speak(Context context, String text, boolean flush) {
        speakUtterance(context, new SpeechRequest(sanitizeName(text)), flush);
    }

    public void speakUtterance(Context context, SpeechRequest request, boolean flush) {
        speakWithCallback(context, request, flush, null);
    }

    public void speakWithCallback(Context context, SpeechRequest request, boolean flush, SpeechCallback c) {
        speakInternal(context, request, flush, c, false);
    }

    /**
     * airPlay bypasses only the mute check; the silenced and active gates still apply.
     */
    public void speakInternal(Context context, SpeechRequest request, boolean flush, SpeechCallback c, boolean airPlay) {
        if (isEnabled(context)) {
            return;
        }
        if (isActive()) {
            return;
        }
        if (!airPlay && isMuted(context)) {
            return;
        }
        if (request == null) {
            return;
        }
        if (TtsState.getInstance().isAvailable(context)) {
            TtsController.getInstance(context).logSpeech(context, request.getText(), flush, c);
        } else {
            TtsController.getInstance(context).changeEngineOnEmpty = true;
            TtsController.getInstance(context).initTts();
        }
    }

    /**
     * The screen that used speech is gone: what is still being spoken stops.
     */
    public void onDestroy() {
        // The controller may not exist yet, so both it and its engine are checked before stopping.
        TtsController controller = TtsController.current();
        if (controller != null && controller.textToSpeech != null) {
            controller.textToSpeech.stop();
        }
    }

    public void logEvent(String event, String detail, boolean sample) {
        // Without a listener every event is dropped. A new Random is created on each sampled call.
        if (TtsManager.getInstance().listener != null) {
            if (sample) {
                // Sampled events are reported for about 10% of calls.
                Random random = new Random();
                double nextDouble = random.nextDouble();
                if (nextDouble < 0.1) {
                    TtsManager.getInstance().listener.onEvent(event + "_s10", detail);
                }
            } else {
                TtsManager.getInstance().listener.onEvent(event, detail);
            }
        }
    }

    /**
     * Stops SoundPool streams first, then hands TtsController a single space with flush set in
     * place of current speech.
     */
    public void stop(Context context) {
        try {
            SoundUtils.getInstance(context).stopAll();
            TtsController.getInstance(context).speakText(context, " ", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * enabling is the new mute state: if not muted, it becomes muted and true is returned. Speech
     * is flushed only when muting, stop is requested and an engine is available.
     */
    public boolean toggleMute(Context context, boolean stop) {
        boolean enabling = !isMuted(context);
        if (enabling && stop && TtsState.getInstance().isAvailable(context)) {
            TtsController.getInstance(context).speakText(context, " ", true);
        }
        LaunchCounter.INSTANCE.setMuted(enabling);
        return enabling;
    }

    /**
     * Forgets sound ids and streams without stopping them, then releases the controller.
     */
    public void reset(Context context) {
        SoundUtils.getInstance(context).clearAll();
        TtsController.getInstance(context).release();
    }
}
