/*
 * Sorts reminders by time of day: compare checks the hour first and looks at the minute only when
 * both hours are equal.
 */
package app.workout4;

import app.reminder.Reminder2;

import java.util.Comparator;

/**
 * Orders reminders by hour, then by minute.
 */
public class EntryOrderComparator implements Comparator<Reminder2> {

    @Override
    public int compare(Reminder2 left, Reminder2 right) {
        if (left.hour > right.hour) {
            return 1;
        } else if (left.hour == right.hour) {
            return left.minute > right.minute ? 1 : -1;
        } else {
            return -1;
        }
    }
}
