/*
 * Shows a workout history screen: totals for workout count, minutes, distance and calories, a
 * month calendar that marks the days with sessions, and a list of past workouts. The host calls
 * bindViews and then initData, which builds the list adapter, before any call to showData.
 * showData is the entry point for data. It rebuilds the shared timestamps list from the sessions,
 * updates the totals and calendar, and hands the entries to the adapter. The calendar and the
 * month listener both read the timestamps field, so they use whatever list the last showData call
 * left there.
 */
package app.home;

import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.avo.module.WorkoutData;
import com.cytevex.widget.calendarview.CalendarView;
import com.cytevex.widget.calendarview.CalendarDay;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.startup.ActivityInit;
import g8.LocaleManager;
import hg.FitnessInitializer;
import im.StringDecoder;
import app.adapters.WorkoutHistoryAdapter;
import nm.BaseFragment;
import app.workout2.CodeLabels;
import app.workout2.DateFormats;
import app.workout2.DateUtils;
import app.workout2.ExerciseHelper;
import app.workout2.FontCache;
import app.workout2.NumberFormatter;
import app.workout2.UserPrefs;
import app.training.BaseEntry;
import app.training.SessionStats;
import app.workout4.WorkoutUtils;

import loseweight.weightloss.workout.fitness.R;
import loseweight.weightloss.workout.fitness.activity.HistoryActivity;
import loseweight.weightloss.workout.fitness.views.calendar.WorkoutCalendarView;

public class WorkoutHistoryFragment extends BaseFragment {

    // --- Thành phần UI ---
    private TextView dateText;
    private ImageView prevButton;
    private ImageView nextButton;
    private WorkoutCalendarView calendarView;
    private TextView countText;
    private TextView totalText;
    private TextView durationText;
    private TextView caloriesText;
    private RecyclerView historyList;
    private TextView unitText;

    // --- Adapter và dữ liệu ---
    private WorkoutHistoryAdapter historyAdapter;
    /**
     * Starts empty so that a calendar set up before any data arrives marks no days and hides both
     * arrows. Each showData call replaces this list instead of adding to it.
     */
    private List<Long> timestamps = new ArrayList<>();
    private boolean isDataLoaded = false;

    private AppCompatTextView titleText;

    /**
     * Runs from initData, after bindViews, because it needs historyList. The adapter starts with
     * an empty list and gets its rows only when showData calls setWorkouts.
     */
    private void initRecyclerView() {
        historyList.setLayoutManager(new LinearLayoutManager(getActivity()));
        historyAdapter = new WorkoutHistoryAdapter(getActivity(), new ArrayList<>(), true, new WorkoutHistoryAdapter.OnWorkoutClickListener() {
            @Override
            public void onHeaderClick() {
                // Logs the header tap before opening the full history screen.
                CodeLabels.logAndNotify(getActivity(), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                HistoryActivity.start(getActivity());
            }

            @Override
            public void onItemClick(SessionStats session) {
                WorkoutUtils.launchWorkout(getActivity(), session, 12);
            }
        });
        historyList.setAdapter(historyAdapter);
        historyList.setFocusableInTouchMode(false);
        historyList.requestFocus();
        historyList.setNestedScrollingEnabled(false);
        historyList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Headers and other non-workout rows get no extra offset. Only a workout row that
                // sits in the adapter's final position gets the bottom space.
                if (!(parent.getChildViewHolder(view) instanceof WorkoutHistoryAdapter.WorkoutViewHolder)) {
                    return;
                }
                if (parent.getAdapter() == null) {
                    return;
                }
                // Extra bottom space below the last item
                if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                    outRect.bottom = (int) getResources().getDimension(R.dimen.dp_12);
                }
            }
        });
    }

    /**
     * Any count of 0 or 1 takes the singular label. Stored time is divided by 60000 with integer
     * division, so 150000 ms shows as "2" minutes.
     */
    private void updateStats() {
        int totalCount = UserPrefs.getTotalWorkouts(getActivity());
        if (totalCount <= 1) {
            unitText.setText(getResources().getString(R.string.workout));
        } else {
            unitText.setText(getResources().getString(R.string.workouts));
        }
        countText.setText(String.valueOf(totalCount));
        long totalTimes = UserPrefs.getTotalTimes(getActivity());
        durationText.setText("" + (totalTimes / (1000L * 60)));
    }

    /**
     * Values of 100 or more are cut to whole numbers, so 123.7 shows "123". Smaller values go
     * through NumberFormatter with 1 as its first argument.
     */
    private void updateTotal(double totalDistance) {
        if (totalDistance >= 100) {
            totalText.setText("" + (int) totalDistance);
        } else {
            totalText.setText("" + NumberFormatter.format(1, totalDistance));
        }
        // The calories label needs the activity, so it is skipped once the fragment is no longer
        // attached.
        if (isAdded()) {
            caloriesText.setText(ExerciseHelper.getCaloriesLabel(getActivity(), (float) totalDistance));
        }
    }

    /**
     * Calendar.MONTH counts from zero, so the month is shifted by one to get the 1-based month the
     * calendar widget uses.
     */
    private CalendarDay toCalendarDay(Long timestamp) {
        Calendar calendar = DateUtils.createWeekCalendar();
        calendar.setTimeInMillis(timestamp);
        CalendarDay day = new CalendarDay();
        day.setYear(calendar.get(Calendar.YEAR));
        day.setMonth(calendar.get(Calendar.MONTH) + 1);
        day.setDay(calendar.get(Calendar.DAY_OF_MONTH));
        return day;
    }

    /**
     * Keys come from CalendarDay.toString(). Several sessions on the same day share one key, so
     * each day appears once. A null or empty list gives an empty map.
     */
    private HashMap<String, CalendarDay> buildSchemeMap(List<Long> timestamps) {
        HashMap<String, CalendarDay> schemeMap = new HashMap<>();
        if (timestamps != null && timestamps.size() > 0) {
            for (Long timestamp : timestamps) {
                CalendarDay day = toCalendarDay(timestamp);
                schemeMap.put(day.toString(), day);
            }
        }
        return schemeMap;
    }

    /**
     * Returns early when the fragment is not attached, because the steps below use resources and
     * the activity.
     */
    private void setupCalendar() {
        if (!isAdded()) {
            return;
        }
        Calendar today = DateUtils.createWeekCalendar();
        dateText.setText(DateFormats.monthYearFormat(LocaleManager.INSTANCE.getLocale())
                .format(today.getTimeInMillis()));
        calendarView.setMonthViewScrollable(false);
        calendarView.setClickable(false);
        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calendarView.scrollToPre(true);
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calendarView.scrollToNext(true);
            }
        });
        calendarView.setWeekTypeface(FontCache.getInstance().getFileTypeface());

        // Earlier marks are cleared before the new set is applied. Without this, days from a
        // previous showData call could stay marked.
        final HashMap<String, CalendarDay> schemeMap = buildSchemeMap(timestamps);
        calendarView.clearSchemeDate();
        calendarView.setSchemeDate(schemeMap);

        final long nowTimestamp = System.currentTimeMillis();

        // The code takes the first timestamp as the newest and the last one as the oldest, so the
        // list is expected newest-first. The end month is the later of the newest session and now.
        // The start month is the month of the oldest session.
        long latestTimestamp;
        if (timestamps != null && timestamps.size() > 0) {
            latestTimestamp = timestamps.get(0);
            if (latestTimestamp <= nowTimestamp) {
                latestTimestamp = nowTimestamp;
            }
        } else {
            latestTimestamp = nowTimestamp;
        }
        final Calendar todayCalendar = DateUtils.createWeekCalendar();
        if (timestamps != null && timestamps.size() > 0) {
            todayCalendar.setTimeInMillis(timestamps.get(timestamps.size() - 1));
        } else {
            todayCalendar.setTimeInMillis(nowTimestamp);
        }
        final Calendar eventCalendar = DateUtils.createWeekCalendar();
        eventCalendar.setTimeInMillis(latestTimestamp);
        int startYear = todayCalendar.get(Calendar.YEAR);
        int startMonth = todayCalendar.get(Calendar.MONTH) + 1;
        final int endYear = eventCalendar.get(Calendar.YEAR);
        final int endMonth = eventCalendar.get(Calendar.MONTH) + 1;
        // Example: the oldest session is in month 1 and now is month 4 of the same year. Then
        // start is 1, end is 4, and the previous arrow shows. The next arrow always starts hidden
        // because the view opens on the end month.
        if (timestamps != null && timestamps.size() > 0
                && (startYear < endYear || (startYear == endYear && startMonth < endMonth))) {
            prevButton.setVisibility(View.VISIBLE);
        } else {
            prevButton.setVisibility(View.INVISIBLE);
        }
        nextButton.setVisibility(View.INVISIBLE);

        // Range runs from the first day of the start month to the last day of the end month
        calendarView.setRange(startYear, startMonth, 1, endYear, endMonth, 31);
        // The listener receives a 1-based month. It converts the month back to 0-based for
        // Calendar.set. Day 5 is simply a day inside that month, used to format the month and year
        // label.
        CalendarView.OnMonthChangeListener changeListener = new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                if (!isAdded()) {
                    return;
                }
                calendarView.setClickable(false);
                Calendar calendar = DateUtils.createWeekCalendar();
                calendar.set(year, month - 1, 5);
                dateText.setText(DateFormats.monthYearFormat(LocaleManager.INSTANCE.getLocale())
                        .format(calendar.getTimeInMillis()));
                // When there are no sessions, the visibility set above stays as it is, so both
                // arrows remain hidden.
                if (timestamps != null && timestamps.size() > 0) {
                    if (year == startYear && month == startMonth) {
                        prevButton.setVisibility(View.INVISIBLE);
                    } else {
                        prevButton.setVisibility(View.VISIBLE);
                    }
                    if (year == endYear && month == endMonth) {
                        nextButton.setVisibility(View.INVISIBLE);
                    } else {
                        nextButton.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
        calendarView.setOnMonthChangeListener(changeListener);
        // The listener is called once by hand for the end month, so the label and arrows are
        // correct before any scroll happens.
        changeListener.onMonthChange(endYear, endMonth);
        calendarView.scrollToCurrent();
    }

    /**
     * Each session adds its distance to the total and adds the value returned by getTotalSteps to
     * the list, which the calendar reads as a millisecond time. A session that throws is logged
     * and the loop moves on. If getDistance throws, nothing is added for that session. If the
     * second call throws, the distance stays counted but no timestamp is added.
     */
    public void showData(Map<Long, WorkoutData> workoutMap, List<BaseEntry> baseEntryList, List<SessionStats> sessionStatsList) {

        timestamps = new ArrayList<>();
        double totalDistance = 0.0;
        for (SessionStats sessionStats : sessionStatsList) {
            try {
                totalDistance += sessionStats.getDistance(getActivity());
                timestamps.add(sessionStats.getTotalSteps());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        updateTotal(totalDistance);
        updateStats();
        // This must run after the timestamps loop, because setupCalendar and its month listener
        // read that field.
        setupCalendar();
        // The adapter is null until initData has run, so entries passed in before that point are
        // not shown.
        if (historyAdapter != null) {
            historyAdapter.setWorkouts(baseEntryList, workoutMap, true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void bindViews() {
        calendarView = (WorkoutCalendarView) findView(R.id.calender_view);
        countText = (TextView) findView(R.id.workout_total_count);
        totalText = (TextView) findView(R.id.workout_map_year_distance_text);
        caloriesText = (TextView) findView(R.id.stats_kcal);
        durationText = (TextView) findView(R.id.stats_time);
        unitText = (TextView) findView(R.id.workout_unit_text);
        historyList = (RecyclerView) findView(R.id.workout_data_list);

        dateText = (TextView) findView(R.id.checkin_label);
        nextButton = (ImageView) findView(R.id.next);
        prevButton = (ImageView) findView(R.id.prev);
        titleText = (AppCompatTextView) findView(R.id.mtime_text);
    }

    @Override
    public int getLayoutResId() {
        return 2131558620;
    }

    /**
     * titleText is joined from two string resources with decoded separators. Running
     * initRecyclerView here means the list exists before showData is called.
     */
    @Override
    public void initData() {
        titleText.setText(
                getString(R.string.time)
                        + StringDecoder.decode("", "") +
                        getString(R.string.min) +
                        StringDecoder.decode("", ""));
        initRecyclerView();
        // The two initializers run only while an activity is attached.
        if (getActivity() != null) {
            FragmentActivity activity = getActivity();
            FitnessInitializer.init(activity);
            ActivityInit.init(activity);
        }
    }
}
