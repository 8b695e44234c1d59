package com.zj.lib.tts;

/** The voice library's switches; debug is set from the settings screen's debug dialog. */
public class TtsConfig {
    private static final TtsConfig instance = new TtsConfig();
    public boolean debug;

    public static TtsConfig getInstance() {
        return instance;
    }
}
