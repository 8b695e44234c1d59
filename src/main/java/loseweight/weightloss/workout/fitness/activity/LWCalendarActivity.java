/*
 * Lists the date each finished day of the current 30-day workout type and level was finished, one
 * line per day. The times come from ThirtyDayUtils; a positive time marks a finished day and is
 * read as epoch milliseconds.
 */
package loseweight.weightloss.workout.fitness.activity;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cylalor.thirtydaylib.utils.ThirtyDayUtils;

import java.util.ArrayList;

import loseweight.weightloss.workout.fitness.R;

/** The calendar of the 30-day level: the date each done day was done. */
public class LWCalendarActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lw_activity_calendar);
        ArrayList<Long> times = ThirtyDayUtils.getDayTimes(this, ThirtyDayUtils.getWorkoutType(this), ThirtyDayUtils.getLevel(this));
        StringBuilder text = new StringBuilder();
        // The list index is the day minus one, and times of 0 or less are skipped. For example,
        // times [t1, 0, t3] give the lines "Day 1: …" and "Day 3: …".
        for (int day = 0; day < times.size(); day++) {
            if (times.get(day) > 0) {
                // The date uses the device's short date format for its locale.
                text.append(getString(R.string.day)).append(' ').append(day + 1).append(": ")
                        .append(DateFormat.getDateFormat(this).format(times.get(day))).append('\n');
            }
        }
        ((TextView) findViewById(R.id.tv_day)).setText(text.toString());
    }
}
