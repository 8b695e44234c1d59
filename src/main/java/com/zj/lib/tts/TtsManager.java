/*
 * A thin front for older screens over the app's speech code. Speaking, engine setup and release go
 * to tts.TtsManager, while the engine and language dialogs and names go to TtsController. It is a
 * process-wide singleton, and getInstance(Context) stores the context that speak later uses, so it
 * must be called before speak.
 */
package com.zj.lib.tts;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.speech.tts.TextToSpeech;

import com.zj.lib.tts.listener.TtsInitListener;

import java.util.Locale;

import tts.TtsController;

/** The voice library's entry for the older screens: it sets up the app's engine (tts.TtsManager). */
public class TtsManager {
    private static TtsManager instance;

    private Context context;
    /** Runs once the engine is ready (SettingActivity speaks its test phrase there). */
    public Callback initCallback;

    public interface Callback {
        void onInitialized();
    }

    public static synchronized TtsManager getInstance() {
        if (instance == null) {
            instance = new TtsManager();
        }
        return instance;
    }

    public static synchronized TtsManager getInstance(Context context) {
        // Keeps the application context rather than the caller's, so an Activity passed here is
        // not held by the singleton.
        getInstance().context = context.getApplicationContext();
        return instance;
    }

    public void speak(String text) {
        // Uses the context last stored by getInstance(Context), or null if none was stored.
        tts.TtsManager.getInstance().speak(context, text, true);
    }

    /** Lets the user pick another installed engine; initCallback runs once the engine is ready. */
    public void switchEngine(Activity activity) {
        // The Runnable reads initCallback when it runs, not now, so a callback set after this call
        // is the one invoked; a null callback is skipped.
        TtsController.getInstance(activity).initCallback = new Runnable() {
            @Override
            public void run() {
                if (initCallback != null) {
                    initCallback.onInitialized();
                }
            }
        };
        TtsController.getInstance(activity).showEngineDialog(activity);
    }

    public void showVoiceLanguageDialog(Activity activity, DialogInterface.OnClickListener listener) {
        TtsController.getInstance(activity).showLanguageDialog(activity, listener);
    }

    public static String getEngineName(Context context) {
        return TtsController.getEngineName(context);
    }

    public static String getVoiceLanguage(Context context) {
        return TtsController.getLanguageCode(context);
    }

    /** The store's page of speech engines. */
    public static void downloadTtsEngine(Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("market://search?q=tts")));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void downloadTtsData(Activity activity) {
        try {
            activity.startActivity(new Intent(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openSystemTtsSettings(Activity activity) {
        TtsController.openTtsSettings(activity);
    }

    public void init(Context context, TtsInitListener listener) {
        // Takes the language from the app's current configuration and leaves the other optional
        // arguments null.
        initEngine(context, null, context.getResources().getConfiguration().locale, null, null, null, listener);
    }

    public void initEngine(Context context, Object config, Locale locale, String name, Class<?> origin,
                           tts.TtsManager.EventListener logger, TtsInitListener listener) {
        tts.TtsManager.getInstance().initialize(context, locale, origin, logger);
        // The listener runs on the calling thread as soon as initialize returns, not in response
        // to an engine-ready event.
        if (listener != null) {
            listener.onInitialized();
        }
    }

    public void release(Context context) {
        // Asks the shared engine to stop; the singleton and its stored context remain.
        tts.TtsManager.getInstance().stop(context);
    }
}
