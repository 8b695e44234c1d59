package listeners;

/**
 * Listeners of the recipes days list.
 */
public final class DayListeners {

    private DayListeners() {
    }

    /** Told which day (0-based) the user tapped. */
    public interface DayClickListener {
        void onDaySelected(int dayIndex);
    }
}
