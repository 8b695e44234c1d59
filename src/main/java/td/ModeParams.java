package td;

/**
 * Describes one recorded voice of the coach: its callers (the voice coach, ModeSwitcher) pass the
 * voice's gender in preload, true for the male voice. Built like a Kotlin data class: the
 * constructor with a default mask fills every masked argument with its default.
 */
public final class ModeParams {
    private final String language;
    private final boolean male;
    private final boolean forceDownload;
    private final int version;
    private final String voiceName;
    private final boolean preload;
    private final String audioId;
    private final String category;
    private final boolean compress;
    private String tag = "";

    public ModeParams(String language, boolean male, boolean forceDownload, int version, String voiceName,
                      boolean preload, String audioId, String category, boolean compress) {
        this.language = language != null ? language : "";
        this.male = male;
        this.forceDownload = forceDownload;
        this.version = version;
        this.voiceName = voiceName != null ? voiceName : "";
        this.preload = preload;
        this.audioId = audioId != null ? audioId : "";
        this.category = category != null ? category : "";
        this.compress = compress;
    }

    /**
     * Bit i of mask set means argument i takes its default ("" for text, false, 0).
     */
    public ModeParams(String language, boolean male, boolean forceDownload, int version, String voiceName,
                      boolean preload, String audioId, String category, boolean compress, int mask, Object marker) {
        this((mask & 1) != 0 ? "" : language,
                (mask & 2) == 0 && male,
                (mask & 4) == 0 && forceDownload,
                (mask & 8) != 0 ? 0 : version,
                (mask & 16) != 0 ? "" : voiceName,
                (mask & 32) == 0 && preload,
                (mask & 64) != 0 ? "" : audioId,
                (mask & 128) != 0 ? "" : category,
                (mask & 256) == 0 && compress);
    }

    public String getLanguage() {
        return language;
    }

    public boolean isMale() {
        return male;
    }

    public boolean isForceDownload() {
        return forceDownload;
    }

    public int getVersion() {
        return version;
    }

    public String getVoiceName() {
        return voiceName;
    }

    public boolean isPreload() {
        return preload;
    }

    public String getAudioId() {
        return audioId;
    }

    public String getCategory() {
        return category;
    }

    public boolean isCompress() {
        return compress;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
