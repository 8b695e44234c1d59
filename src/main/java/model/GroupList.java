package model;

import java.util.ArrayList;
import java.util.List;

/**
 * The voice coach block of downloadable voices.
 */
public class GroupList extends ItemGroup {
    private final List<VoiceItem> items = new ArrayList<>();

    public List<VoiceItem> getItems() {
        return items;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
