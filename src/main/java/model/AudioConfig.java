package model;

import java.io.File;

import utils.AudioListener;

/**
 * A speech audio file waiting to be played: its id, the file, its priority, the key it was asked for
 * under, whether it must be handed over to the player (transfer), the delay before it plays, and the
 * listener to tell.
 */
public class AudioConfig {
    private final int id;
    private final File file;
    private final int priority;
    private final String key;
    private final boolean needTransfer;
    private final long delayTime;
    private final AudioListener listener;

    public AudioConfig(int id, File file, int priority, String key, boolean needTransfer, long delayTime,
                       AudioListener listener) {
        this.id = id;
        this.file = file;
        this.priority = priority;
        this.key = key;
        this.needTransfer = needTransfer;
        this.delayTime = delayTime;
        this.listener = listener;
    }

    /**
     * Each set bit of mask takes the default of one parameter: bit 0 the id (the key's hash), bit 2
     * the priority (0). marker is ignored.
     */
    public AudioConfig(int id, File file, int priority, String key, boolean needTransfer, long delayTime,
                       AudioListener listener, int mask, Object marker) {
        this((mask & 1) != 0 ? (key == null ? 0 : key.hashCode()) : id,
                file,
                (mask & 4) != 0 ? 0 : priority,
                key, needTransfer, delayTime, listener);
    }

    public int getId() {
        return id;
    }

    public File getFile() {
        return file;
    }

    public int getPriority() {
        return priority;
    }

    public String getKey() {
        return key;
    }

    public boolean isNeedTransfer() {
        return needTransfer;
    }

    public long getDelayTime() {
        return delayTime;
    }

    public AudioListener getListener() {
        return listener;
    }
}
