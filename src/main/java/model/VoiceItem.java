package model;

import java.util.ArrayList;
import java.util.List;

/**
 * A coach voice in the voice coach list. Type 0 is the phone's text-to-speech voice, 1 the male
 * and 2 the female downloadable voice. Status 1 selected, 2 not downloaded, 3 ready, 4
 * downloading; play state 1 playing its sample, 2 sample playable, 3 no sample.
 */
public class VoiceItem {
    private final int iconRes;
    private final String title;
    private int status;
    private final int type;
    private final boolean badge;
    private int playState;
    private List<ItemOption> options = new ArrayList<>();

    public VoiceItem(int iconRes, String title, int status, int type, boolean badge) {
        this.iconRes = iconRes;
        this.title = title;
        this.status = status;
        this.type = type;
        this.badge = badge;
    }

    /**
     * Kotlin default-argument form: bit 16 of mask leaves the badge off.
     */
    public VoiceItem(int iconRes, String title, int status, int type, boolean badge, int mask, Object marker) {
        this(iconRes, title, status, type, (mask & 16) == 0 && badge);
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public boolean isBadge() {
        return badge;
    }

    public int getPlayState() {
        return playState;
    }

    public void setPlayState(int playState) {
        this.playState = playState;
    }

    public List<ItemOption> getOptions() {
        return options;
    }

    public void setOptions(List<ItemOption> options) {
        this.options = options;
    }
}
