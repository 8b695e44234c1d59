package com.zj.lib.tts;

import android.content.Context;

import com.zj.lib.tts.listener.TtsInitListener;

import java.util.Locale;

/** The voice library's entry for the older screens: it sets up the app's engine (tts.TtsManager). */
public class TtsManager {
    private static TtsManager instance;

    public static synchronized TtsManager getInstance() {
        if (instance == null) {
            instance = new TtsManager();
        }
        return instance;
    }

    public void init(Context context, TtsInitListener listener) {
        initEngine(context, null, context.getResources().getConfiguration().locale, null, null, null, listener);
    }

    public void initEngine(Context context, Object config, Locale locale, String name, Class<?> origin,
                           tts.TtsManager.EventListener logger, TtsInitListener listener) {
        tts.TtsManager.getInstance().initialize(context, locale, origin, logger);
        if (listener != null) {
            listener.onInitialized();
        }
    }

    public void release(Context context) {
        tts.TtsManager.getInstance().stop(context);
    }
}
