package anim;

/**
 * Remembers the step the welcome pages animate from.
 */
public class StepAnimator {
    private int fromStep;

    public int getFromStep() {
        return fromStep;
    }

    public void setFromStep(int fromStep) {
        this.fromStep = fromStep;
    }
}
