package welcome;

/**
 * State of the welcome flow: finished or not.
 */
public class WelcomeController {
    private boolean finished;

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }
}
