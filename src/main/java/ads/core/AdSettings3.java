/*
 * Presentation settings layered on BannerData: child cards, a CTA entry, companion, end card and
 * overlay banner, the close, replay and skip texts, flags for which controls show and how the ad
 * behaves, and skip and duration timing. Every field is public, so setters and direct writes are
 * interchangeable, and no setter checks its value. getStatusText prefers the CTA label over the
 * parent's status text.
 */
package ads.core;

import listener.AdListener;

import java.util.ArrayList;

abstract public class AdSettings3 extends BannerData {
    /**
     * Raw list filled by addChild with CardData. getChildren hands out a copy, so edits to the
     * returned list never reach this one.
     */
    public final ArrayList children = new ArrayList();
    public final ArrayList tasks = new ArrayList();
    public Entry2 ctaButton;
    public CompanionBanner companion = null;
    public TrackerBundle endCard = null;
    public String closeText = "Close";
    public String replayText = "Replay";
    /**
     * Template with one %d conversion in String.format syntax. getSkipMessage returns it
     * unformatted, and setSkipMessage replaces it with no check that a placeholder remains.
     */
    public String skipMessage = "Ad can be skipped after %ds";
    public boolean finished = false;
    public boolean clickable = true;
    public boolean mutable = true;
    public boolean closeVisible = true;
    public boolean skipVisible = true;
    public boolean replayable = true;
    public boolean hasStarted = false;
    public boolean hasCompleted = false;
    public boolean isPaused = false;
    public boolean autoClose = true;
    public OverlayBanner overlayBanner;
    /**
     * Zero by default. setSkipOffset stores any float, including a negative one.
     */
    public float skipOffset = 0.0f;
    public float maxDuration = -1.0f;
    public float minDuration = -1.0f;
    public int currentPosition = 0;
    public AdListener listener;

    public String getReplayText() {
        return replayText;
    }

    public void setEndCard(final TrackerBundle endCard) {
        this.endCard = endCard;
    }

    public void setCompanion(CompanionBanner banner) {
        companion = banner;
    }

    public void addChild(CardData child) {
        children.add(child);
    }

    public void setCtaButton(Entry2 ctaButton) {
        this.ctaButton = ctaButton;
    }

    public void setOverlayBanner(OverlayBanner overlayBanner) {
        this.overlayBanner = overlayBanner;
    }

    public boolean isReplayable() {
        return replayable;
    }

    public boolean isAutoClose() {
        return autoClose;
    }

    public void setSkipOffset(float skipOffset) {
        this.skipOffset = skipOffset;
    }

    public void setBannerListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean isCloseVisible() {
        return closeVisible;
    }

    public void setMaxDuration(float maxDuration) {
        this.maxDuration = maxDuration;
    }

    public void setMinDuration(float minDuration) {
        this.minDuration = minDuration;
    }

    public void setReplayable(boolean replayable) {
        this.replayable = replayable;
    }

    @Override
    public String getStatusText() {
        // Goes through getCtaButton rather than the field, so a subclass overriding that getter
        // changes the result. With a CTA labelled "Install", the status text is "Install" whatever
        // BannerData would report.
        Entry2 ctaButton = getCtaButton();
        if (ctaButton != null) {
            return ctaButton.getLabel();
        } else {
            return super.getStatusText();
        }
    }

    public void setAutoClose(boolean autoClose) {
        this.autoClose = autoClose;
    }

    public void setCloseVisible(boolean closeVisible) {
        this.closeVisible = closeVisible;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isClickable() {
        return clickable;
    }

    public boolean isMutable() {
        return mutable;
    }

    public boolean isSkipVisible() {
        return skipVisible;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setMutable(boolean mutable) {
        this.mutable = mutable;
    }

    public void setSkipVisible(boolean skipVisible) {
        this.skipVisible = skipVisible;
    }

    public void setCloseText(String closeText) {
        this.closeText = closeText;
    }

    public void setSkipMessage(String skipButtonText) {
        skipMessage = skipButtonText;
    }

    public void setReplayText(String replayText) {
        this.replayText = replayText;
    }

    public float getSkipOffset() {
        return skipOffset;
    }

    public String getCloseText() {
        return closeText;
    }

    public String getSkipMessage() {
        return skipMessage;
    }

    public ArrayList getChildren() {
        // Shallow copy: the list is new, but its elements are the same objects held in children.
        return new ArrayList(children);
    }

    public Entry2 getCtaButton() {
        return ctaButton;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public AdListener getBannerListener() {
        return listener;
    }
}
