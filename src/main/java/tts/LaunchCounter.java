package tts;

import android.content.Context;

import app.workout2.UserPrefs;

/**
 * Shared switches and engine choice of the text-to-speech module for this process: the chosen engine,
 * whether it is ready, and the user's mute and silence settings.
 */
public final class LaunchCounter {

    public static final LaunchCounter INSTANCE = new LaunchCounter();

    private volatile String engineName = "";
    private volatile String engineLabel = "";
    private volatile boolean engineSelected;
    private volatile boolean enabled;
    private volatile boolean active;
    private volatile boolean muted;
    private volatile boolean ignoreTtsNotFound;
    private volatile int showCount;
    private volatile boolean hasShownMultipleTimes;

    private LaunchCounter() {
    }

    public String getEngineName() {
        return engineName;
    }

    public void setEngineName(String engineName) {
        this.engineName = engineName == null ? "" : engineName;
    }

    public void setEngineLabel(String engineLabel) {
        this.engineLabel = engineLabel == null ? "" : engineLabel;
    }

    public void setEngineSelected(boolean engineSelected) {
        this.engineSelected = engineSelected;
    }

    /** True once the engine reported it can speak. */
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * True while every speech request is to be dropped: the sound options' mute, which setActive
     * stores with the other sound settings (UserPrefs), so it holds across restarts.
     */
    public boolean isSilenced(Context context) {
        return UserPrefs.getBoolean2(context, "tts_mute", false);
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(Context context, boolean active) {
        this.active = active;
        UserPrefs.putBoolean2(context, "tts_mute", active);
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    /** How often the TTS-not-found guide was shown (it stops counting at 1). */
    public int getShowCount() {
        return showCount;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    /** Set when the TTS-not-found guide is shown again after its first time. */
    public boolean getHasShownMultipleTimes() {
        return hasShownMultipleTimes;
    }

    public void setHasShownMultipleTimes(boolean hasShownMultipleTimes) {
        this.hasShownMultipleTimes = hasShownMultipleTimes;
    }

    /** Set when the user chose to go on without installing a speech engine. */
    public boolean isIgnoreTtsNotFound() {
        return ignoreTtsNotFound;
    }

    public void setIgnoreTtsNotFound(boolean ignoreTtsNotFound) {
        this.ignoreTtsNotFound = ignoreTtsNotFound;
    }
}
