/*
 * Keeps one process-wide TextToSpeech and the glue around it. initTts builds the engine named in
 * LaunchCounter, or the system default. onEngineInit sets the language, hooks progress events and
 * marks the voice ready, then runs callback and initCallback on the main thread. logSpeech tags
 * each text with a counter-prefixed utterance id and parks its SpeechCallback in pendingCallbacks.
 * finishUtterance takes it back out on done, on error, on a rejected speak or on release. The
 * static helpers read the system voice settings and launch settings screens, swallowing
 * missing-activity and permission errors.
 */
package tts;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.ui.TTSNotFoundActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import speech.SpeechCallback;

/**
 * Owns the app's TextToSpeech: creates it on the engine chosen by TtsManager, speaks texts and
 * tells callers when a text has been spoken, and opens the system voice settings.
 */
public class TtsController {
    /**
     * Request code of the voice-data check; onActivityResult reacts only to this code.
     */
    private static final int REQUEST_CHECK_TTS_DATA = 2001;
    private static final String ACTION_TTS_SETTINGS = "com.android.settings.TTS_SETTINGS";

    private static TtsController instance;

    private final Context appContext;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Utterance id to its waiting callback. It has its own lock because progress events may arrive
     * off the main thread and outside the controller's monitor.
     */
    private final Map<String, SpeechCallback> pendingCallbacks = new HashMap<>();
    /**
     * Weak, so holding it does not keep a destroyed activity from being collected.
     */
    private WeakReference<Activity> attachedActivity;
    private Class<?> originClass;
    /**
     * Grows with every speak request, so the same text queued twice still gets two distinct ids.
     */
    private int utteranceCount;
    /**
     * True from the start of initTts until onEngineInit or release. While it is set, a second
     * initTts returns without creating another engine.
     */
    private boolean initializing;

    public TextToSpeech textToSpeech;
    public Locale locale = Locale.getDefault();
    /**
     * When set, a failed initialisation calls handleNoEngine, without a dialog.
     */
    public boolean changeEngineOnEmpty;
    /**
     * Set by handleNoEngine; init then skips creating an engine.
     */
    public boolean engineDisabled;
    /** Told once the engine is ready after an initialisation. */
    public Callback callback;
    /** Run once the engine is ready after an initialisation. */
    public Runnable initCallback;

    /**
     * Told when the engine finished initialising. onFinished calls onDone unless overridden.
     */
    public interface Callback {
        default void onFinished() {
            onDone();
        }

        default void onDone() {
        }
    }

    private TtsController(Context context) {
        // Keeps the application context, so the long-lived singleton does not hold an activity.
        // Falls back to the given context when none is returned.
        this.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Only the first call's context is kept; later contexts are ignored.
     */
    public static synchronized TtsController getInstance(Context context) {
        if (instance == null) {
            instance = new TtsController(context);
        }
        return instance;
    }

    /** The controller if one was made, else null. */
    public static synchronized TtsController current() {
        return instance;
    }

    /**
     * @return true when at least one text-to-speech engine is installed
     */
    public static boolean isSupported(Context context) {
        if (context == null) {
            return false;
        }
        try {
            PackageManager pm = context.getPackageManager();
            Intent intent = new Intent(TextToSpeech.Engine.INTENT_ACTION_TTS_SERVICE);
            // An engine counts as installed when any service answers the TTS service intent.
            return !pm.queryIntentServices(intent, 0).isEmpty();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Linear search by package name. Returns null for an empty name, a null list, or no match.
     */
    public static TextToSpeech.EngineInfo findEngine(String name, List<TextToSpeech.EngineInfo> engines) {
        if (TextUtils.isEmpty(name) || engines == null) {
            return null;
        }
        for (TextToSpeech.EngineInfo engine : engines) {
            if (engine != null && TextUtils.equals(name, engine.name)) {
                return engine;
            }
        }
        return null;
    }

    public static String getEngineName(Context context) {
        return LaunchCounter.INSTANCE.getEngineName();
    }

    /**
     * @return the system speech rate, 100 being normal speed
     */
    public static int getSpeechRate(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.TTS_DEFAULT_RATE, 100);
    }

    /**
     * @return the system speech pitch, 100 being normal pitch
     */
    public static int getPitch(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.TTS_DEFAULT_PITCH, 100);
    }

    public static String getLanguage(Context context) {
        // Names the locale's language in that language itself; for example, German gives Deutsch.
        return getInstance(context).locale.getDisplayLanguage(getInstance(context).locale);
    }

    public static String getLanguageCode(Context context) {
        Locale locale = getInstance(context).locale;
        // Example: en_US gives en-US, and a locale of just fr gives fr.
        if (TextUtils.isEmpty(locale.getCountry())) {
            return locale.getLanguage();
        }
        return locale.getLanguage() + "-" + locale.getCountry();
    }

    /**
     * @return "language (engine)" of the voice in use, or just the language without an engine
     */
    public static String getVoiceLabel(Context context) {
        String engine = getEngineName(context);
        String language = getLanguage(context);
        return TextUtils.isEmpty(engine) ? language : language + " (" + engine + ")";
    }

    /**
     * Recreates the engine, e.g. after the voice language changed.
     */
    public static void refresh(Context context) {
        // Release must come first, because initTts returns early while an engine still exists.
        TtsController controller = getInstance(context);
        controller.release();
        controller.initTts();
    }

    public static void testVoice(Activity activity) {
        getInstance(activity).speak(activity.getString(android.R.string.ok));
    }

    /**
     * Opens the system's voice data check, whose result arrives in onActivityResult.
     */
    public static void showVoiceStatus(Activity activity) {
        Intent intent = new Intent(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
        String engine = getEngineName(activity);
        if (!TextUtils.isEmpty(engine)) {
            intent.setPackage(engine);
        }
        startSafely(activity, intent, REQUEST_CHECK_TTS_DATA);
    }

    public static void openDndSettings(Activity activity) {
        // The do-not-disturb access screen exists from Android M; older versions get the sound
        // settings instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            startSafely(activity, new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS), -1);
        } else {
            openSoundSettings(activity);
        }
    }

    public static void openTtsSettings(Activity activity) {
        startSafely(activity, new Intent(ACTION_TTS_SETTINGS), -1);
    }

    public static void openSoundSettings(Activity activity) {
        startSafely(activity, new Intent(Settings.ACTION_SOUND_SETTINGS), -1);
    }

    public static void openVolumeSettings(Activity activity) {
        openSoundSettings(activity);
    }

    private static void startSafely(Activity activity, Intent intent, int requestCode) {
        if (activity == null) {
            return;
        }
        try {
            // A negative request code means no result is wanted.
            if (requestCode >= 0) {
                activity.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivity(intent);
            }
        } catch (ActivityNotFoundException | SecurityException e) {
            e.printStackTrace();
        }
    }

    public void setOriginClass(Class<?> originClass) {
        this.originClass = originClass;
    }

    public void attach(Activity activity) {
        attachedActivity = new WeakReference<>(activity);
    }

    public void register(Activity activity) {
        attach(activity);
    }

    public void init(Activity activity) {
        attach(activity);
        if (!engineDisabled && isSupported(activity)) {
            initTts();
        }
    }

    /**
     * Creates the engine unless one exists or is being created. The chosen engine is used when
     * one was stored, the system default otherwise.
     */
    public synchronized void initTts() {
        // Avoids a duplicate engine while one exists or is still connecting.
        if (textToSpeech != null || initializing) {
            return;
        }
        initializing = true;
        String engine = LaunchCounter.INSTANCE.getEngineName();
        TextToSpeech.OnInitListener listener = new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                onEngineInit(status);
            }
        };
        try {
            TextToSpeech tts;
            // No stored engine name means the system default engine is used.
            if (TextUtils.isEmpty(engine)) {
                tts = new TextToSpeech(appContext, listener);
            } else {
                tts = new TextToSpeech(appContext, listener, engine);
            }
            // Every other writer of initializing is synchronized, so it can only have been cleared
            // by onEngineInit running on this thread inside the constructor. In that case the new
            // engine is shut down rather than kept.
            if (initializing) {
                textToSpeech = tts;
            } else {
                tts.shutdown();
            }
        } catch (Exception e) {
            // A failed creation leaves no engine and lets a later initTts try again.
            e.printStackTrace();
            initializing = false;
            textToSpeech = null;
        }
    }

    private synchronized void onEngineInit(int status) {
        initializing = false;
        // textToSpeech is still null here when the listener ran inside the constructor, before the
        // field was assigned.
        if (status != TextToSpeech.SUCCESS || textToSpeech == null) {
            release();
            // Passes showDialog as false, so the voice is only switched off and no screen opens.
            if (changeEngineOnEmpty) {
                handleNoEngine(appContext, false);
            }
            return;
        }
        int result = textToSpeech.setLanguage(locale);
        // Falls back to English when voice data for the locale is missing or the language is
        // unsupported. Any other result keeps the chosen locale.
        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
            textToSpeech.setLanguage(Locale.ENGLISH);
        }
        // Done and error both end the utterance, so the caller is told either way.
        textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
            }

            @Override
            public void onDone(String utteranceId) {
                finishUtterance(utteranceId);
            }

            @Override
            public void onError(String utteranceId) {
                finishUtterance(utteranceId);
            }
        });
        LaunchCounter.INSTANCE.setEnabled(true);
        TtsState.getInstance().initialized = true;
        // Posted because onInit may arrive on another thread, and the callbacks may touch the UI.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onFinished();
                }
                if (initCallback != null) {
                    initCallback.run();
                }
            }
        });
    }

    private void finishUtterance(String utteranceId) {
        final SpeechCallback c;
        final String text;
        synchronized (pendingCallbacks) {
            c = pendingCallbacks.remove(utteranceId);
        }
        // The id has the form counter:text, and only the first colon splits it. Example: 7:Rest:
        // 10s hands back Rest: 10s.
        int split = utteranceId != null ? utteranceId.indexOf(':') : -1;
        text = split >= 0 ? utteranceId.substring(split + 1) : "";
        // An id with no parked callback, or one already finished, posts nothing.
        if (c != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    c.onSpeechDone(text);
                }
            });
        }
    }

    /**
     * No usable engine: the voice is switched off. With showDialog, the attached screen opens the
     * TTS-not-found guide, or, once the user chose to go on without an engine, offers the system
     * voice settings.
     */
    public void handleNoEngine(Context context, boolean showDialog) {
        LaunchCounter.INSTANCE.setEnabled(false);
        engineDisabled = true;
        final Activity activity = attachedActivity != null ? attachedActivity.get() : null;
        if (!showDialog || activity == null || activity.isFinishing()) {
            return;
        }
        // Until the user has chosen to go on without an engine, the TTS-not-found guide opens.
        // After that, a confirm dialog offers the system voice settings.
        if (!LaunchCounter.INSTANCE.isIgnoreTtsNotFound()) {
            startSafely(activity, new Intent(activity, TTSNotFoundActivity.class), -1);
            return;
        }
        showConfirmDialog(activity, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openTtsSettings(activity);
            }
        });
    }

    /**
     * Speaks text and tells c when it has been spoken. flush drops what is still queued.
     */
    public void logSpeech(Context context, String text, boolean flush, SpeechCallback c) {
        // Without an engine, the caller is told at once, on the calling thread, so a sequence
        // waiting for the callback does not stall.
        if (textToSpeech == null) {
            if (c != null) {
                c.onSpeechDone(text);
            }
            return;
        }
        String utteranceId;
        synchronized (pendingCallbacks) {
            // The counter grows under the lock, so concurrent callers never share an id. Example:
            // with count 3 and text Go, the id is 3:Go.
            utteranceId = (utteranceCount++) + ":" + (text != null ? text : "");
            if (c != null) {
                pendingCallbacks.put(utteranceId, c);
            }
        }
        Bundle params = new Bundle();
        int result = textToSpeech.speak(text, flush ? TextToSpeech.QUEUE_FLUSH : TextToSpeech.QUEUE_ADD, params, utteranceId);
        // A rejected request never reaches the progress listener, so its callback is released
        // here.
        if (result != TextToSpeech.SUCCESS) {
            finishUtterance(utteranceId);
        }
    }

    public void speakText(Context context, String text, boolean flush) {
        logSpeech(context, text, flush, null);
    }

    public void speak(String text) {
        speakText(appContext, text, true);
    }

    /**
     * Speaks text, or runs retry once the engine is ready when it is not yet.
     */
    public void speakWithRetry(String text, Runnable retry) {
        if (textToSpeech == null) {
            // The text itself is not queued; only retry runs once the engine is ready. It replaces
            // any earlier initCallback and is not cleared afterwards, so it also runs after later
            // initialisations.
            initCallback = retry;
            initTts();
            return;
        }
        speak(text);
    }

    public void showMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Lets the user pick an installed engine; the choice is stored and the engine recreated.
     */
    public void showEngineDialog(final Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final List<TextToSpeech.EngineInfo> engines = textToSpeech != null
                ? textToSpeech.getEngines() : new ArrayList<TextToSpeech.EngineInfo>();
        if (engines.isEmpty()) {
            openTtsSettings(activity);
            return;
        }
        String[] labels = new String[engines.size()];
        for (int i = 0; i < engines.size(); i++) {
            labels[i] = engines.get(i).label;
        }
        new AlertDialog.Builder(activity)
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is an index into labels, and labels were filled in the order of
                        // engines.
                        TextToSpeech.EngineInfo engine = engines.get(which);
                        // applyEngine stores the choice, and refresh then rebuilds the engine on
                        // it.
                        TtsManager.getInstance().applyEngine(activity, engine.name, engine.label);
                        refresh(activity);
                    }
                })
                .show();
    }

    /**
     * Asks whether to change the voice language; listener runs on confirmation, after the
     * system voice settings were opened.
     */
    public void showLanguageDialog(final Activity activity, final DialogInterface.OnClickListener listener) {
        showConfirmDialog(activity, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The settings screen opens before the caller's listener runs.
                openTtsSettings(activity);
                if (listener != null) {
                    listener.onClick(dialog, which);
                }
            }
        });
    }

    public void showConfirmDialog(Activity activity, DialogInterface.OnClickListener listener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(getVoiceLabel(activity))
                .setPositiveButton(android.R.string.ok, listener)
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CHECK_TTS_DATA) {
            // If the voice data is present, the engine is rebuilt so it picks the data up;
            // otherwise the system's install screen opens.
            if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
                refresh(activity);
            } else {
                startSafely(activity, new Intent(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA), -1);
            }
        }
    }

    public synchronized void release() {
        // Clearing this lets the next initTts create an engine, even if onInit never arrived.
        initializing = false;
        if (textToSpeech != null) {
            try {
                textToSpeech.stop();
                textToSpeech.shutdown();
            } catch (Exception e) {
                e.printStackTrace();
            }
            textToSpeech = null;
        }
        // The ids are copied first because finishUtterance removes entries from the map. Each
        // waiting caller then gets its done callback, so none is left waiting after shutdown.
        List<String> ids;
        synchronized (pendingCallbacks) {
            ids = new ArrayList<>(pendingCallbacks.keySet());
        }
        for (String id : ids) {
            finishUtterance(id);
        }
    }
}
