package app.daylist;

/**
 * Told which day of a plan list was tapped (index of the day in the list).
 */
public interface DayClickListener {
    void onDayClick(int dayIndex);
}
