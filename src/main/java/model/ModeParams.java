package model;

/**
 * Describes one speech audio file: its name, whether it is text-to-speech audio (then read in a
 * language, by a speaker, male or female) or a category sound, and its version (-1 for the plain
 * file, above 0 for a compressed variant).
 */
public class ModeParams {
    private String name;
    private boolean tts;
    private boolean male;
    private int version;
    private String category;
    private boolean preload;
    private String language;
    private String speaker;
    private boolean cacheable;
    private boolean priority;

    public ModeParams(String name, boolean tts, boolean male, int version, String category,
                      boolean preload, String language, String speaker, boolean cacheable) {
        this.name = name;
        this.tts = tts;
        this.male = male;
        this.version = version;
        this.category = category;
        this.preload = preload;
        this.language = language;
        this.speaker = speaker;
        this.cacheable = cacheable;
    }

    /**
     * Each set bit of mask takes the default of one parameter, in order: bit 0 name "", 1 tts false,
     * 2 male false, 3 version -1, 4 category "", 5 preload true, 6 language "", 7 speaker "",
     * 8 cacheable false. marker is ignored.
     */
    public ModeParams(String name, boolean tts, boolean male, int version, String category,
                      boolean preload, String language, String speaker, boolean cacheable,
                      int mask, Object marker) {
        this((mask & 1) != 0 ? "" : name,
                (mask & 2) == 0 && tts,
                (mask & 4) == 0 && male,
                (mask & 8) != 0 ? -1 : version,
                (mask & 16) != 0 ? "" : category,
                (mask & 32) != 0 || preload,
                (mask & 64) != 0 ? "" : language,
                (mask & 128) != 0 ? "" : speaker,
                (mask & 256) == 0 && cacheable);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isTts() {
        return tts;
    }

    public boolean isMale() {
        return male;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getCategory() {
        return category;
    }

    public boolean isPreload() {
        return preload;
    }

    public void setPreload(boolean preload) {
        this.preload = preload;
    }

    public String getLanguage() {
        return language;
    }

    public String getSpeaker() {
        return speaker;
    }

    public boolean isCacheable() {
        return cacheable;
    }

    public void setCacheable(boolean cacheable) {
        this.cacheable = cacheable;
    }

    public boolean isPriority() {
        return priority;
    }

    public void setPriority(boolean priority) {
        this.priority = priority;
    }
}
