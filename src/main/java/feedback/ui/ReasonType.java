/*
 * Holds the display text of one feedback reason and whether the user has selected it. In
 * submitFeedback a selected reason is sent as 1 and an unselected one as 0.
 */
package feedback.ui;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * value 0   no
 * value 1   yes
 */
public final class ReasonType implements Serializable {
    private String content;
    private boolean selected = false;

    public ReasonType(String content) {
        this.content = content;
    }

    public final String getContent() {
        return this.content;
    }


    public final boolean isSelected() {
        return this.selected;
    }

    public final void setSelected(boolean z) {
        this.selected = z;
    }

    /**
     * Equality and hashCode both include selected, so toggling an item changes both. Items should
     * not be toggled while they are keys in a hash set or map.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReasonType)) {
            return false;
        }
        ReasonType reasonType = (ReasonType) obj;
        if (!Intrinsics.areEqual(this.content, reasonType.content)) {
            return false;
        }
        return this.selected == reasonType.selected;
    }

    @Override
    public int hashCode() {
        return (this.content.hashCode() * 31) + Boolean.hashCode(this.selected);
    }

    @Override
    public String toString() {
        return "ReasonType(content=" + this.content + ", selected=" + this.selected + ")";
    }
}
