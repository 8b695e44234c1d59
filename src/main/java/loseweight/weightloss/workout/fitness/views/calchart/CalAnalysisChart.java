/*
 * Draws a horizontally scrolling daily bar chart with a six-step value axis. setData() groups
 * session values into per-day totals keyed by year, zero-based month and day, derives a rounded
 * axis maximum, then builds one DayItem per calendar day over a month range and hands the list to
 * the inner DayAdapter. The adapter sizes each column to a seventh of the view width, sets its bar
 * from the item's fill ratio and highlights the item at selectedIndex, a field shared with the
 * outer class. Scrolling updates the month label from the first visible day, and tapping a column
 * moves the highlight and scrolls to it.
 */
package loseweight.weightloss.workout.fitness.views.calchart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import locale.LocaleManager;

import loseweight.weightloss.workout.fitness.R;

import im.StringDecoder;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.workout2.DateFormats;
import app.workout2.DateUtils;
import app.workout2.NumberFormatter;

import app.training.SessionStats;

public class CalAnalysisChart extends RelativeLayout {

    private View rootView;
    private RecyclerView recyclerView;
    private TextView axisTopLabel;
    private TextView axisHighLabel;
    private TextView axisMidLabel;
    private TextView axisLowLabel;
    private TextView axisLowerLabel;
    private TextView axisBottomLabel;
    private TextView monthLabel;

    private DayAdapter adapter;
    /**
     * Position of the highlighted day in the adapter's list; the adapter reads it directly while
     * binding, and setData moves it to today only when today falls inside the built range.
     */
    private int selectedIndex = 0;

    public CalAnalysisChart(Context context) {
        super(context);
        init();
    }

    public CalAnalysisChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CalAnalysisChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void addContentView() {
        rootView = LayoutInflater.from(
                        getContext())
                .inflate(
                        R.layout.item_layout_cal_analysis, this, false);
        addView(rootView, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Splits 0 to maxValue into five equal steps from top to bottom and truncates each to an int;
     * for 350 the labels read 350, 280, 210, 140, 70 and 0.
     */
    private void updateAxisLabels(float maxValue) {
        for (int i = 0; i < 6; ++i) {
            float value = (maxValue / 5.0f) * (5 - i);
            String valueStr = "" + (int) value;
            switch (i) {
                case 0:
                    axisTopLabel.setText(valueStr);
                    break;
                case 1:
                    axisHighLabel.setText(valueStr);
                    break;
                case 2:
                    axisMidLabel.setText(valueStr);
                    break;
                case 3:
                    axisLowLabel.setText(valueStr);
                    break;
                case 4:
                    axisLowerLabel.setText(valueStr);
                    break;
                case 5:
                    axisBottomLabel.setText(valueStr);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * A full refresh is needed because both the old and the new highlighted columns must rebind;
     * the smooth scroll then brings the new one into view.
     */
    private void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;

        adapter.notifyDataSetChanged();
        recyclerView.smoothScrollToPosition(selectedIndex);

    }

    private void bindViews() {
        recyclerView = rootView.findViewById(R.id.calendarRecycler);
        monthLabel = rootView.findViewById(R.id.monthLabel);
        axisTopLabel = rootView.findViewById(R.id.axisTopLabel);
        axisHighLabel = rootView.findViewById(R.id.axisHighLabel);
        axisMidLabel = rootView.findViewById(R.id.axisMidLabel);
        axisLowLabel = rootView.findViewById(R.id.axisLowLabel);
        axisLowerLabel = rootView.findViewById(R.id.axisLowerLabel);
        axisBottomLabel = rootView.findViewById(R.id.axisBottomLabel);
    }

    /**
     * Uses the same calendar factory as the day loop in setData, so session times and chart days
     * produce matching keys.
     */
    private String millisToDayKey(long millis) {
        Calendar calendar = DateUtils.createWeekCalendar();
        calendar.setTimeInMillis(millis);
        return calendarToDayKey(calendar);
    }

    /**
     * Calendar.MONTH is zero-based, so a March key holds 2 in its middle part; lookups and inserts
     * both go through this method, which keeps the key format consistent.
     */
    private String calendarToDayKey(Calendar calendar) {
        return calendar.get(Calendar.YEAR) + StringDecoder.decode("", "") + calendar.get(Calendar.MONTH)
                + StringDecoder.decode("", "") + calendar.get(Calendar.DATE);
    }

    /**
     * Order matters: the content must be inflated before its views are looked up, and the recycler
     * must be found before it is configured.
     */
    private void init() {
        addContentView();
        bindViews();
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        // Horizontal list whose reversal flag comes from DateFormats.isReverseLayout().
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(
                getContext(), RecyclerView.HORIZONTAL,
                DateFormats.isReverseLayout());
        recyclerView.setLayoutManager(layoutManager);
        // Kept in a field because setData, onSizeChanged and setSelectedIndex all push data into
        // it.
        recyclerView.setAdapter((adapter = new DayAdapter()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Shows the label of the first visible day; with an empty list the position is -1,
                // which getDateLabel catches and turns into an empty label.
                try {
                    LinearLayoutManager mLayoutManager =
                            (LinearLayoutManager) recyclerView.getLayoutManager();
                    int n = mLayoutManager.findFirstVisibleItemPosition();

                    String label = adapter.getDateLabel(n);
                    monthLabel.setText(label);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }

    public void setData(List<SessionStats> stats) {
        // Null stats or a missing context leave the chart unchanged.
        if (stats == null || getContext() == null) {
            return;
        }

        int startYear = 0;
        int monthOfYear = 0;
        int endYear = 0;
        int endMonth = 0;

        // Today's date parts are compared against every generated day to pick the initial
        // highlight.
        int todayYear = DateUtils.createWeekCalendar().get(Calendar.YEAR);
        int todayMonth = DateUtils.createWeekCalendar().get(Calendar.MONTH);
        int todayDayOfMonth = DateUtils.createWeekCalendar().get(Calendar.DAY_OF_MONTH);

        // The start month is the first session's month, or the current month when that session's
        // time is earlier than now; the end month comes from the last session's time.
        if (stats.size() > 0) {
            Calendar cl = DateUtils.createWeekCalendar();
            if(stats.get(0).getTotalSteps() < DateUtils.createWeekCalendar().getTimeInMillis()){
                startYear = todayYear;
                monthOfYear = todayMonth;
            }else {
                cl.setTimeInMillis(stats.get(0).getTotalSteps());
                startYear = cl.get(Calendar.YEAR);
                monthOfYear = cl.get(Calendar.MONTH);
            }

            cl = DateUtils.createWeekCalendar();
            cl.setTimeInMillis(stats.get(stats.size() - 1).getTotalSteps());
            endYear = cl.get(Calendar.YEAR);
            endMonth = cl.get(Calendar.MONTH);
        } else {
            // With no sessions, both ends are the current month, so the loop below emits the
            // previous month and this month.
            startYear = DateUtils.createWeekCalendar().get(Calendar.YEAR);
            monthOfYear = DateUtils.createWeekCalendar().get(Calendar.MONTH);
            endYear = startYear;
            endMonth = monthOfYear;
        }

        // Maps day key to summed value, so several sessions on one day add together.
        Map<String, Float> segMap = new HashMap<>();

        float maxCal = 0;
        for (SessionStats item : stats) {
            String dayKey = millisToDayKey(item.getTotalSteps());

            try {
                // If reading one session's value fails, the error is logged and that session's day
                // is left as it was.
                float temp = (float) item.getDistance(getContext());

                if (segMap.containsKey(dayKey)) {
                    temp += segMap.get(dayKey);
                    segMap.put(dayKey, temp);
                } else {
                    segMap.put(dayKey, temp);
                }

                // temp is the running day total, so maxCal ends as the largest daily sum, not the
                // largest single session.
                if (temp > maxCal) {
                    maxCal = temp;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Round the daily maximum up to a multiple of 50, capped at 500 and at least 200
        maxCal = 50 * ((int) maxCal / 50 + 1);
        // Exact multiples still grow one step: 300 becomes 350, 130 becomes 150 and is then raised
        // to 200, and 520 becomes 550 and is then capped to 500.
        if (maxCal > 500) {
            maxCal = 500;
        }

        if (maxCal < 200) {
            maxCal = 200;
        }

        // A failure while setting the axis labels is logged so that the day list is still built.
        try {
            updateAxisLabels(maxCal);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Locale locale;
        locale = LocaleManager.LocaleConfig.getLocale();

        DateFormat dayLabelFormat = DateFormats.dayLabelFormat(locale);
        DateFormat monthYearFormat = DateFormats.monthYearFormat(locale);

        Calendar calendar = DateUtils.createWeekCalendar();
        // Starts on the first day of the month before the end month; set() also fixes the hour and
        // minute at 1.
        calendar.set(endYear, endMonth, 1, 1, 1);
        calendar.add(Calendar.MONTH, -1);

        List<DayItem> dayItems = new ArrayList<>();
        // Walks one day at a time and stops at the first day whose year and month come after the
        // start month. With start and end both in June, it emits every day of May and June, then
        // breaks on July 1; if the start month lies before that first day's month, it breaks at
        // once and the list stays empty.
        while (true) {
            int year = calendar.get(Calendar.YEAR);
            int monthOfYearN = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            if(year > startYear || (year == startYear && monthOfYearN > monthOfYear)) {
                break;
            }

            DayItem item = new DayItem();
            item.dayOfMonth = day;
            item.label = dayLabelFormat.format(calendar.getTime());

            // Days outside the start year get a month-and-year text for the scroll header; days
            // inside it reuse the short label.
            if (year != startYear) {
                item.fullLabel = monthYearFormat.format(calendar.getTime());
            } else {
                item.fullLabel = item.label;
            }

            String dayKey = calendarToDayKey(calendar);
            // Days without sessions keep value 0 and fillRatio 0; the clamp keeps the ratio
            // between 0 and 1 when a day total exceeds the capped maximum, so 600 against 500
            // gives 1.
            if (segMap.containsKey(dayKey)) {
                item.value = segMap.get(dayKey);
                item.fillRatio = item.value / maxCal;

                if(item.fillRatio > 1) {
                    item.fillRatio = 1;
                }else if(item.fillRatio < 0) {
                    item.fillRatio = 0;
                }
            }
            
            // If today is not in the range, selectedIndex keeps its earlier value.
            if(year == todayYear && monthOfYearN == todayMonth && day == todayDayOfMonth) {
                selectedIndex = dayItems.size();
            }

            dayItems.add(item);

            calendar.add(Calendar.DATE, 1);
        }

        // scrollToPosition jumps without animation, unlike the smooth scroll used for taps.
        adapter.update(dayItems);
        recyclerView.scrollToPosition(selectedIndex);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Columns are resized only on a real size change, because setItemWidth rebinds every row.
        if (w == oldw && h == oldh) {
            return;
        }

        if (getContext() == null) {
            return;
        }

        // Seven columns share the width left after the padding dimension; with a width of 1080 and
        // a padding of 60, each column is 1020 / 7, truncated to 145 pixels.
        int width = (int) ((w - getContext().getResources().getDimension(R.dimen.cp_padding_common_l)) / 7.0f);

        adapter.setItemWidth(width);
    }

    /**
     * An inner class, so binding reads the outer selectedIndex and taps call the outer
     * setSelectedIndex.
     */
    private class DayAdapter extends RecyclerView.Adapter<DayAdapter.DayViewHolder> {
        private List<DayItem> items = new ArrayList<>();
        /**
         * Column width in pixels; it is 0 until onSizeChanged first reports a size.
         */
        private int itemWidth = 0;

        class DayViewHolder extends RecyclerView.ViewHolder {
            View rootView;
            View fillView;
            View selectedMarker;
            View columnView;

            TextView selectedValue;
            TextView dayNumber;
            TextView monthLabel;

            public DayViewHolder(View itemView) {
                super(itemView);

                rootView = itemView.findViewById(R.id.rootView);
                fillView = itemView.findViewById(R.id.fillView);
                selectedMarker = itemView.findViewById(R.id.selectedMarker);
                selectedValue = itemView.findViewById(R.id.selectedValue);
                dayNumber = itemView.findViewById(R.id.dayNumber);
                columnView = itemView.findViewById(R.id.columnView);
                monthLabel = itemView.findViewById(R.id.monthLabel);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Copies the items into the adapter's own list, so later changes to the caller's list do
         * not reach the adapter.
         */
        public void update(List<DayItem> dayItems) {
            items.clear();
            items.addAll(dayItems);

            notifyDataSetChanged();
        }

        /**
         * An out-of-range index is caught and logged, and yields an empty label instead of
         * throwing.
         */
        public String getDateLabel(int index) {
            try {
                String monthLabel = items.get(index).fullLabel;
                return monthLabel;
            } catch (Exception e) {
                e.printStackTrace();
            }

            return "";
        }

        @Override
        public void onBindViewHolder(DayViewHolder holder, int position) {
            DayItem item = items.get(position);
            holder.dayNumber.setText(item.dayOfMonth + "");

            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) holder.rootView.getLayoutParams();
            // The root view's percent height is set to the unfilled share: a fillRatio of 0.25
            // gives 0.75, and a ratio of 1 (no value) hides the fill view.
            float ratio = 1.0f - item.fillRatio;
            params.matchConstraintPercentHeight = ratio;
            if (ratio >= 1) {
                holder.fillView.setVisibility(View.GONE);
            } else {
                holder.fillView.setVisibility(View.VISIBLE);
            }

            holder.columnView.getLayoutParams().width = itemWidth;

            // Only the first day of each month shows its label under the column.
            if (item.dayOfMonth == 1) {
                holder.monthLabel.setVisibility(View.VISIBLE);
                holder.monthLabel.setText(item.label);
            } else {
                holder.monthLabel.setVisibility(View.GONE);
            }

            // Only the highlighted column shows its marker and its value, formatted by
            // NumberFormatter with 1 as the first argument, and it uses the main fill drawable.
            if (selectedIndex == position) {
                holder.selectedMarker.setVisibility(View.VISIBLE);
                holder.selectedValue.setVisibility(View.VISIBLE);
                holder.selectedValue.setText("" + NumberFormatter.format(1, item.value));
                holder.fillView.setBackgroundResource(R.drawable.solid_seekbar_main_background);
            } else {
                holder.selectedMarker.setVisibility(View.GONE);
                holder.selectedValue.setVisibility(View.GONE);
                holder.fillView.setBackgroundResource(R.drawable.solid_seekbar_background);
            }

            // The listener captures the position at bind time; the full refresh in
            // setSelectedIndex rebinds every row, so each captured position is renewed.
            holder.columnView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectedIndex(position);
                }
            });
        }

        @Override
        public DayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new DayViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(
                            R.layout.item_layout_cal_analysis_chat_month_item, parent, false));
        }

        public void setItemWidth(int width) {
            itemWidth = width;
            notifyDataSetChanged();
        }
    }

    /**
     * Data for one day: label comes from dayLabelFormat, fullLabel feeds the scroll header, value
     * is the summed total, and fillRatio is that total over the axis maximum, clamped to 0 to 1.
     */
    public static class DayItem {
        String label;
        String fullLabel;
        int dayOfMonth;
        float fillRatio = 0.0f;
        float value = 0;

        public DayItem() {

        }
    }
}
