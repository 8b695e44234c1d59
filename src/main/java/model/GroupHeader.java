package model;

/**
 * The voice coach row of the phone's own text-to-speech voice.
 */
public class GroupHeader extends ItemGroup {
    private VoiceItem item;

    public void setItem(VoiceItem item) {
        this.item = item;
    }

    public VoiceItem getItem() {
        return item;
    }

    @Override
    public int getViewType() {
        return 0;
    }
}
