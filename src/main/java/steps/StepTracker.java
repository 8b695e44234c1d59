package steps;

import java.util.ArrayList;

/**
 * Steps visited on the welcome screen, in order.
 */
public class StepTracker {
    private final ArrayList<Integer> steps = new ArrayList<>();

    public void add(int step) {
        steps.add(step);
    }

    public ArrayList<Integer> getSteps() {
        return steps;
    }
}
