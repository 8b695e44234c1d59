/*
 * Exercises the Reports tab: MainActivity opened on tab 2, whose WorkoutTabsFragment hosts
 * WorkoutHistoryFragment and WeightFragment. It also covers the weight and height dialogs, the
 * daily and weekly calorie charts, and the result-screen rows that lead into them. openReports
 * builds the activity through ExitTrap, because startup ends the process, and child picks a
 * fragment by type from the tab's child fragment manager. Data is handed straight to fragments and
 * charts through their public methods. Drawn output is captured with Canvas subclasses that record
 * drawText and drawCircle calls. The test class itself subscribes on EventBus and gathers
 * WeightChangedEvent posts in events.
 */
package loseweight.weightloss.workout.fitness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import androidx.appcompat.app.AppCompatActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.home.WeightFragment;
import app.home.WorkoutHistoryFragment;
import app.home.WorkoutTabsFragment;
import app.rates.AppConfig;
import app.training.BaseEntry;
import app.training.ScoreRecord;
import app.training.SessionStats;
import app.workout2.UserPrefs;
import app.measure.dialog.WeightHeightDialog;
import app.workout4.AppPreferences;
import events.WeightChangedEvent;
import loseweight.weightloss.workout.fitness.activity.ExerciseResultActivity;
import loseweight.weightloss.workout.fitness.activity.HistoryActivity;
import loseweight.weightloss.workout.fitness.views.calendar.CustomMultiMonthView;
import loseweight.weightloss.workout.fitness.views.weightsetdialog.WeightSetDialog;
import android.graphics.Bitmap;
import com.android.google.ui.widget.chart.DailyCaloriesChartLayout;
import com.android.google.ui.widget.chart.WeekCaloriesChartLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import java.util.Locale;
import app.rates.HistoryDao;
import barchart.WorkoutBarDataSet;
import model.WeekInfo;
import store.WorkoutDataStore;

@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    /**
     * Filled by onWeightChanged only while the test is registered on the default EventBus.
     */
    private final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onWeightChanged(WeightChangedEvent event) {
        events.add(event);
    }

    /** Opens MainActivity on the Reports tab; its WeightFragment's TamperGuard ends the process (caught). */
    private static WorkoutTabsFragment openReports(ExitTrap[] trapOut) {
        Application app = RuntimeEnvironment.getApplication();
        UserPrefs.setNewUser(app, false);
        // TAG_TAB 2 selects the Reports tab; the currentTab check and the fragment tag "2" rely on
        // it.
        Intent intent = new Intent(app, MainActivity.class).putExtra("TAG_TAB", 2);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent);
        // The trap is handed out only when the caller passes an array, for tests that check the
        // exit status.
        ExitTrap trap = ExitTrap.run(() -> controller.setup());
        if (trapOut != null) trapOut[0] = trap;
        MainActivity main = controller.get();
        assertEquals(2, main.currentTab);
        // The tab fragment is registered with its tab index as the tag.
        return (WorkoutTabsFragment) main.getSupportFragmentManager().findFragmentByTag("2");
    }

    /**
     * Returns the first child fragment of the type, or null when none is attached; callers use the
     * result directly, so a missing fragment fails with a NullPointerException.
     */
    private static <T extends Fragment> T child(WorkoutTabsFragment reports, Class<T> type) {
        for (Fragment f : reports.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    @Test
    public void reportsTabOpensWithHistoryAndWeight() {
        ExitTrap[] trap = new ExitTrap[1];
        WorkoutTabsFragment reports = openReports(trap);
        assertNotNull(reports);
        // The trap recorded exit status 0 from the process end during setup.
        assertEquals(Integer.valueOf(0), trap[0].status);
        assertNotNull(child(reports, WorkoutHistoryFragment.class).getView());
        assertNotNull(child(reports, WeightFragment.class).getView());
        // Overlaps lays the decor view out at both phone sizes; an empty list means no covered
        // text or control and no clickable view that shows nothing.
        assertEquals(java.util.Collections.emptyList(), Overlaps.onPhones(reports.getActivity().getWindow().getDecorView()));
    }

    @Test
    public void loggingAWeightSavesItAndTheUnitSwitchPostsTheEvent() {
        WeightFragment weight = child(openReports(null), WeightFragment.class);
        // Registered before the unit switch so its WeightChangedEvent lands in events.
        EventBus.getDefault().register(this);
        try {
            weight.getView().findViewById(R.id.tv_record_weight).performClick();
            ShadowLooper.idleMainLooper();
            // The click shows the dialog through the looper, so the looper is idled before the
            // latest dialog is read.
            WeightSetDialog dialog = (WeightSetDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());

            // Unit 0 first, so clicking the metric option must switch to 1 and post exactly one
            // event.
            UserPrefs.setWeightUnit(weight.getActivity(), 0);
            dialog.findViewById(R.id.metric_layout).performClick();
            assertEquals(1, UserPrefs.getWeightUnit(weight.getActivity()));
            assertEquals(1, events.size());

            EditText input = ((TextInputLayout) dialog.findViewById(R.id.weight_input_layout)).getEditText();
            input.setText("72.5");
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The weight is kept, then the chart divides by its hidden day length ("" as a BigInteger).
            assertThrows(NumberFormatException.class, ShadowLooper::idleMainLooper);
            assertFalse(dialog.isShowing());
            assertEquals(159.84f, AppPreferences.getLastInputWeight(weight.getActivity()), 0.001f); // 72.5 kg, kept in lbs
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void aWeightOutOfRangeIsRefusedAndNotSaved() {
        WeightFragment weight = child(openReports(null), WeightFragment.class);
        // Unit 1 is the one the metric option sets, so 19.5 is read as kilograms and lies outside
        // the accepted range.
        UserPrefs.setWeightUnit(weight.getActivity(), 1);
        weight.getView().findViewById(R.id.tv_record_weight).performClick();
        ShadowLooper.idleMainLooper();
        WeightSetDialog dialog = (WeightSetDialog) ShadowDialog.getLatestDialog();
        TextInputLayout layout = dialog.findViewById(R.id.weight_input_layout);
        layout.getEditText().setText("19.5");
        // The text change alone disables the positive button and shows invalid_weight, before any
        // click.
        assertFalse(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        assertEquals(weight.getString(R.string.invalid_weight), String.valueOf(layout.getError()));
        // Clicking the disabled button must leave the stored weight at 143.3, the value already
        // there.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(143.3f, AppPreferences.getLastInputWeight(weight.getActivity()), 0.001f);
    }

    @Test
    public void bmiShowsOnlyOnceAHeightIsKnown() {
        WeightFragment weight = child(openReports(null), WeightFragment.class);
        View root = weight.getView();
        // With no height stored, the BMI view is gone and the goal weight line shows.
        assertEquals(View.GONE, root.findViewById(R.id.bmi_view).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_goal_weight).getVisibility());

        // What WeightHeightDialog hands back on confirm: the weight as stored (lbs) and cm.
        weight.onConfirm(65.0, 170.0);
        assertEquals(170f, AppPreferences.getLastInputHeight(weight.getActivity()), 0.001f);
        assertEquals(65f, AppPreferences.getLastInputWeight(weight.getActivity()), 0.001f);
        // Once onConfirm stores both values, the BMI view shows and the goal line switches from
        // weight to height.
        assertEquals(View.VISIBLE, root.findViewById(R.id.bmi_view).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_goal_height).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.tv_goal_weight).getVisibility());
    }

    @Test
    public void historyAndCalorieChartShowTheRecordsTheyAreGiven() {
        WorkoutTabsFragment reports = openReports(null);
        long time = System.currentTimeMillis();
        // One session of 600000 ms with 320.25 calories and count 2; the ScoreRecord goes before
        // it in the entries, and the adapter shows both as two items.
        SessionStats session = new SessionStats(time, time, 600000L, 0, 0, 0, 0, 0, 0, 0, "", 320.25);
        session.setCount(2);
        ScoreRecord day = new ScoreRecord();
        day.setCount(1);
        List<SessionStats> sessions = new ArrayList<>();
        sessions.add(session);
        List<BaseEntry> entries = new ArrayList<>();
        entries.add(day);
        entries.add(session);

        // What WorkoutTabsFragment.loadData hands on after its (here failing) database read.
        WorkoutHistoryFragment history = child(reports, WorkoutHistoryFragment.class);
        history.showData(new HashMap<>(), entries, sessions);
        View root = history.getView();
        // The yearly total shows 320: the 320.25 calories without their fraction.
        assertEquals("320", ((TextView) root.findViewById(R.id.workout_map_year_distance_text)).getText().toString());
        RecyclerView list = root.findViewById(R.id.workout_data_list);
        assertEquals(2, list.getAdapter().getItemCount());
        // Laid out at phone size so the rows exist and the view with the numeric id can be found
        // and clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        list.findViewById(2131363854).performClick();
        // The click starts HistoryActivity; it is built from that intent to check that it hosts a
        // WorkoutHistoryFragment.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HistoryActivity.class.getName(), next.getComponent().getClassName());
        HistoryActivity full = Robolectric.buildActivity(HistoryActivity.class, next).setup().get();
        assertTrue(full.getSupportFragmentManager().getFragments().get(0) instanceof WorkoutHistoryFragment);
        // The session is timed now, so the only marked day is today's day of the month.
        String today = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        assertEquals(Collections.singletonList(today), markedDays(root.findViewById(R.id.calender_view)));

        // The weight page's calorie chart: the axis top is the day's calories rounded up to 50.
        WeightFragment weight = child(reports, WeightFragment.class);
        // The axis top is 320.25 rounded up to the next multiple of 50, which is 350.
        weight.refreshData(sessions);
        assertEquals("350", ((TextView) weight.getView().findViewById(R.id.axisTopLabel)).getText().toString());
    }

    @Test
    public void historyCalendarArrowsLeadThroughTheMonthsWithWorkouts() {
        WorkoutHistoryFragment history = child(openReports(null), WorkoutHistoryFragment.class);
        long now = System.currentTimeMillis();
        // Forty days back is more than any month's length, so this session always falls in an
        // earlier calendar month.
        long earlier = now - 40L * 86400000L;
        List<SessionStats> sessions = new ArrayList<>();
        for (long time : new long[]{now, earlier}) { // newest first, as the history is read
            SessionStats session = new SessionStats(time, time, 600000L, 0, 0, 0, 0, 0, 0, 0, "", 100.0);
            session.setCount(2);
            sessions.add(session);
        }
        // The same sessions serve as the entries; showData opens the calendar on the newest month.
        history.showData(new HashMap<>(), new ArrayList<>(sessions), sessions);
        View root = history.getView();
        // The newest month shows first: back to the older one, nothing later.
        assertEquals(View.VISIBLE, root.findViewById(R.id.prev).getVisibility());
        assertEquals(View.INVISIBLE, root.findViewById(R.id.next).getVisibility());
        // Going back shows the older month, where only the earlier session's day is marked.
        root.findViewById(R.id.prev).performClick();
        Calendar month = Calendar.getInstance();
        month.setTimeInMillis(earlier);
        assertEquals(Collections.singletonList(String.valueOf(month.get(Calendar.DAY_OF_MONTH))),
                markedDays(root.findViewById(R.id.calender_view)));
        // On the oldest month with workouts, prev turns INVISIBLE (keeping its space) and next
        // shows.
        assertEquals(View.INVISIBLE, root.findViewById(R.id.prev).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.next).getVisibility());
    }

    @Test
    public void weightDialogTurnedWithoutItsCallerClosesInsteadOfConfirmingNothing() {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        WeightHeightDialog dialog = new WeightHeightDialog();
        // The dialog's caller is a WeightFragment from another activity; after the host is
        // recreated, the dialog must be gone from the manager under its tag.
        dialog.configure(0, 70.0, 0, 170.0, child(openReports(null), WeightFragment.class));
        dialog.show(host.get().getSupportFragmentManager(), "weight");
        ShadowLooper.idleMainLooper();
        host.recreate();
        ShadowLooper.idleMainLooper();
        assertNull(host.get().getSupportFragmentManager().findFragmentByTag("weight"));
    }

    @Test
    public void bmiRowShowsTheBmiOfTheConfirmedWeightAndHeightOnceExpanded() {
        Application app = RuntimeEnvironment.getApplication();
        UserPrefs.setHeightUnit(app, 0); // centimetres, and with them pounds
        ExerciseResultActivity result = WorkoutTest.playDay1ToTheResult();
        // Result row 2 holds the weight and the BMI.
        View row = WorkoutTest.resultRow(result, 2);
        // No weight record (their key is hidden, so none is ever saved): the row shows 0.
        assertEquals("0.0 " + app.getString(R.string.lbs), text(row, R.id.tv_weight_value));
        row.findViewById(R.id.btn_expand).performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.detail_panel).getVisibility());
        ViewGroup bmiLayout = row.findViewById(R.id.layout_bmi);
        assertEquals(View.GONE, bmiLayout.getVisibility()); // no height yet

        // The goal button's weight dialog (the Reports tab's own cannot open: its keyboard service name is hidden): 200 lbs, 6 ft 1 in.
        UserPrefs.setHeightUnit(app, 3);
        row.findViewById(R.id.btn_weight_goal).performClick();
        ShadowLooper.idleMainLooper();
        View dialog = ((androidx.fragment.app.FragmentActivity) row.getContext()).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WeightHeightDialog).findFirst().get().getView();
        ((EditText) dialog.findViewById(R.id.weight)).setText("200");
        ((EditText) dialog.findViewById(R.id.ft)).setText("6");
        ((EditText) dialog.findViewById(R.id.in)).setText("1");
        // Confirms 200 lbs and 6 ft 1 in, that is 73 in or 185.42 cm.
        dialog.findViewById(R.id.btn_next).performClick();
        assertEquals(200f, AppPreferences.getLastInputWeight(app), 0.001f); // kept in lbs, as the BMI reads it
        assertEquals(View.VISIBLE, bmiLayout.getVisibility());
        // The scale is laid out at 600 by 100 and drawn into a Canvas that only collects drawText
        // strings, so the BMI value must be the only text drawn.
        View scale = bmiLayout.getChildAt(0);
        scale.layout(0, 0, 600, 100);
        List<String> texts = new ArrayList<>();
        scale.draw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        // BMI = 703 × 200 / 73² = 140600 / 5329 ≈ 26.38, drawn with one decimal as 26.4.
        assertEquals(Collections.singletonList("26.4"), texts);
    }

    @Test
    public void historyRowOpensTheFullHistoryAndClearsTheNewMark() {
        // Set first, so the row click is seen to clear it.
        AppConfig.getInstance().hasNewHistory = true;
        ExerciseResultActivity result = WorkoutTest.playDay1ToTheResult();
        // Row 4 of the result list opens the full history and finishes the result screen.
        WorkoutTest.resultRow(result, 4).performClick();
        assertFalse(AppConfig.getInstance().hasNewHistory);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HistoryActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(result.isFinishing());
    }

    /** Days the calendar's month view (CustomMultiMonthView) draws on a marked circle (its white scheme paint). */
    private static String text(View root, int id) {
        // A missing id or a view that is not a TextView makes this throw, failing the test.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void dailyCaloriesChartAddsTheWeeksWorkoutsAndStepsPerDay() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        long now = System.currentTimeMillis();
        // The player's save: the history table's name is hidden, so the store stays empty.
        assertFalse(HistoryDao.saveRecord(host, new SessionStats(now, now, 600000L, 0, 0, 0, 0, 0, 0, 0, "", 320.25)));
        DailyCaloriesChartLayout daily = new DailyCaloriesChartLayout(host);
        assertEquals("0", text(daily, R.id.tvTodayValue));

        Calendar c = Calendar.getInstance();
        // Today's place in the locale's week, 1 for the first day; e.g. with Sunday first, a
        // Wednesday gives (4 − 1 + 7) % 7 + 1 = 4, and with Monday first, a Sunday gives (1 − 2 +
        // 7) % 7 + 1 = 7.
        int today = (c.get(Calendar.DAY_OF_WEEK) - c.getFirstDayOfWeek() + 7) % 7 + 1;
        List<Float> steps = new ArrayList<>();
        for (int day = 1; day <= 7; day++) steps.add(day == today ? 45.6f : 0f);
        // Steps are 45.6 on today only; the second argument, 100, fills every entry of data set 0.
        daily.updateCaloriesChart(steps, 100f);

        BarData data = ((BarChart) daily.findViewById(R.id.mBarChart)).getData();
        WorkoutBarDataSet bars = (WorkoutBarDataSet) data.getDataSetByIndex(1);
        assertEquals(7, bars.getEntryCount());
        for (int i = 0; i < 7; i++) {
            // Data set 1 holds the steps at x = 1 to 7; data set 0 holds 100 at each.
            assertEquals(i + 1, bars.getEntryForIndex(i).getX(), 0f);
            assertEquals(steps.get(i), bars.getEntryForIndex(i).getY(), 0.001f);
            assertEquals(100f, data.getDataSetByIndex(0).getEntryForIndex(i).getY(), 0f);
        }
        assertEquals(today, bars.getTodayIndex(), 0f);
        c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek());
        // The label at x = 1 is the short name of the week's first day in the default locale.
        assertEquals(c.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()),
                bars.getValueFormatter().getFormattedValue(1f));
        // Today's 45.6 is shown rounded as 46.
        assertEquals("46", text(daily, R.id.tvTodayValue));
        // The average runs over the days from the week's first to today.
        float average = 45.6f / today;
        // E.g. today = 4 gives 45.6 / 4 = 11.4, shown as 11; an average below 1 shows as <1.
        assertEquals(average < 1f ? "<1" : String.valueOf(Math.round(average)), text(daily, R.id.tvAverageValue));
    }

    @Test
    public void weekCaloriesChartShowsAPastWeekWholeWithItsTallestDayHighlighted() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WeekCaloriesChartLayout week = new WeekCaloriesChartLayout(host);
        // A time one week back, moved to that week's start, so the chart shows a finished week.
        long lastWeek = time.DateUtils.weekStartTime(System.currentTimeMillis() - 7 * 86400000L);
        // Walking calories per day; the tallest, 120, is at index 2.
        List<Float> walking = new ArrayList<>(java.util.Arrays.asList(0f, 0f, 120f, 0f, 30.4f, 0f, 0f));
        week.setCaloriesInfo(new WeekInfo(lastWeek, WorkoutDataStore.getWeekDaysWorkoutsInfo(lastWeek), walking));

        BarChart chart = week.findViewById(R.id.mBarChart);
        WorkoutBarDataSet bars = (WorkoutBarDataSet) chart.getData().getDataSetByIndex(1);
        for (int i = 0; i < 7; i++) {
            assertEquals(walking.get(i), bars.getEntryForIndex(i).getY(), 0.001f);
        }
        // x is 3 for index 2 because the bars sit at x = 1 to 7, as in the daily chart; data set 1
        // holds the walking bars.
        assertEquals(3f, chart.getHighlighted()[0].getX(), 0f);
        assertEquals(1, chart.getHighlighted()[0].getDataSetIndex());
        // Drawn, the bar renderer puts the marker on top of that bar, above the content bottom.
        week.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        week.layout(0, 0, 720, 1000);
        // The highlight's draw position is read after drawing, so the chart is drawn into a bitmap
        // first.
        chart.draw(new Canvas(Bitmap.createBitmap(720, 600, Bitmap.Config.ARGB_8888)));
        float barTop = chart.getHighlighted()[0].getDrawY();
        assertTrue(barTop > 0f && barTop < chart.getViewPortHandler().contentBottom() - 1f);
        // (120 + 30.4) / 7 = 150.4 / 7 ≈ 21.49, shown as 21.
        assertEquals("21", text(week, R.id.tvAverageValue));
        assertEquals(time.DateUtils.weekRangeText(lastWeek), text(week, R.id.tvWeekRange));
        // The highlighted day's calories show under the chart.
        assertEquals(View.VISIBLE, week.findViewById(R.id.layoutBottomCal).getVisibility());
        // The highlighted day's 120 followed by the calories word.
        assertEquals("120 " + host.getString(R.string.calories), text(week, R.id.tvWalkingCal));
    }

    private static List<String> markedDays(ViewGroup calendar) {
        // Child 1 of the calendar is the month view; a measure spec of 0 is UNSPECIFIED, so its
        // height comes from its own measure and is used for layout.
        View month = calendar.getChildAt(1);
        assertTrue(month instanceof CustomMultiMonthView);
        month.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY), 0);
        month.layout(0, 0, 700, month.getMeasuredHeight());
        List<String> days = new ArrayList<>();
        month.draw(new Canvas() {
            Float circle; // each cell draws its background, then its number

            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                // A white circle records its centre x; a circle of any other colour clears it, so
                // only numbers on the marked background can count.
                circle = paint.getColor() == Color.WHITE ? cx : null;
            }

            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                // A number counts only when drawn at the same x as the white circle just before
                // it; circle is reset after every text, so one circle marks at most one number.
                if (circle != null && circle == x) days.add(text);
                circle = null;
            }
        });
        return days;
    }
}
