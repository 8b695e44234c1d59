package guide;

/**
 * Tracks whether the welcome guide has been shown.
 */
public class GuideController {
    private boolean shown;

    public boolean isShown() {
        return shown;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }
}
