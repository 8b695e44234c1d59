package he;

/**
 * Remembers the user facts that ad targeting and the welcome flow need: whether the user is
 * male and whether the second welcome step was shown.
 */
public final class AdTracker {
    public static final AdTracker INSTANCE = new AdTracker();

    private boolean male = true;
    private boolean secondStepShown;

    private AdTracker() {
    }

    public void updateGender(boolean male) {
        this.male = male;
    }

    public void setSecondStepShown(boolean shown) {
        this.secondStepShown = shown;
    }
}
