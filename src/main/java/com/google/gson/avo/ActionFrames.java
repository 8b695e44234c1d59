package com.google.gson.avo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The ordered frames of one exercise animation.
 */
public class ActionFrames implements Serializable {
    public List<ActionFrame> mActionFrames;
    private int actionId;

    public ActionFrames(List<ActionFrame> frames) {
        this.mActionFrames = frames != null ? frames : new ArrayList<ActionFrame>();
    }

    public ActionFrame getFrame(int index) {
        if (index < 0 || index >= mActionFrames.size()) {
            return null;
        }
        return mActionFrames.get(index);
    }

    /**
     * @return true when there is more than one frame to cycle through
     */
    public boolean isAnimation() {
        return mActionFrames.size() > 1;
    }

    public int size() {
        return mActionFrames.size();
    }

    public void setActionId(int actionId) {
        this.actionId = actionId;
    }

    public int getActionId() {
        return actionId;
    }
}
