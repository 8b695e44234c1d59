/*
 * Adds a calories breakdown to the week chart: per-day workout, walking and total calories sit in
 * three seven-slot lists, and selecting a chart point fills a bottom panel with that day's three
 * values. setupChart runs from the base constructor before this class's field initializers. It
 * therefore relies on findCachedView creating its own cache on first use, and it leaves the lists
 * to the selection listener, which reads them only when a point is selected. The two legend icons
 * are tinted with the base class's data and shadow colors.
 */
package com.android.google.ui.widget.chart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zaldadex.workout.commonutils.math.DoubleExtensionsKt;
import com.github.mikephil.charting.data.Entry;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import dateutils.DateUtils;

import zk.n_2;

import model.WeekInfo;

public class WeekCaloriesChartLayout2 extends WeekChartLayout {
    /**
     * Created on first use in findCachedView; the field has no initializer, so the map built while
     * the super constructor runs is kept afterward.
     */
    public Map<Integer, View> viewCache5;

    /**
     * Seven zero-filled slots indexed by the selected entry's h() value cast to int minus one, so
     * h() must give 1 to 7, which maps to slots 0 to 6.
     */
    private List<Float> workoutCalories = n_2.g(Float.valueOf(0.0f), Float.valueOf(0.0f), Float.valueOf(0.0f), Float.valueOf(0.0f), Float.valueOf(0.0f), Float.valueOf(0.0f), Float.valueOf(0.0f));

    private List<Float> walkingCalories = n_2.g(Float.valueOf(0.0f), Float.valueOf(0.0f), Float.valueOf(0.0f), Float.valueOf(0.0f), Float.valueOf(0.0f), Float.valueOf(0.0f), Float.valueOf(0.0f));

    /**
     * Also checked as a whole before the panel is shown: an empty list, or an n_2.D result that is
     * not above zero, hides the panel.
     */
    private List<Float> totalCalories = n_2.g(Float.valueOf(0.0f), Float.valueOf(0.0f), Float.valueOf(0.0f), Float.valueOf(0.0f), Float.valueOf(0.0f), Float.valueOf(0.0f), Float.valueOf(0.0f));
    /**
     * Its initializer runs only after the super constructor has called setupChart, so the bottom
     * panel starts hidden and shows once a point is selected.
     */
    private boolean showCalories = true;

    public WeekCaloriesChartLayout2(Context context) {
        super(context);
    }

    public WeekCaloriesChartLayout2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public WeekCaloriesChartLayout2(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override // com.android.google.ui.widget.chart.WeekChartLayout
    public View findCachedView(int id) {
        if (this.viewCache5 == null) {
            // the super constructor looks up views before this class's fields are set
            this.viewCache5 = new LinkedHashMap<>();
        }
        Map<Integer, View> map = this.viewCache5;
        View view = map.get(Integer.valueOf(id));
        // Only views that are found get cached, so a missing id is searched again on every call.
        if (view == null) {
            View findViewById = findViewById(id);
            if (findViewById != null) {
                map.put(Integer.valueOf(id), findViewById);
                return findViewById;
            }
            return null;
        }
        return view;
    }

    @Override // com.android.google.ui.widget.chart.WeekChartLayout
    public void setupChart() {
        // Base setup inflates the layout and configures the chart first, so the text views below
        // exist when they are looked up.
        super.setupChart();
        ((TextView) findCachedView(R.id.tvAverageText)).setText(getContext().getString(R.string.average) + "(" + getContext().getString(R.string.calories) + ")");
        ((TextView) findCachedView(R.id.tvAverageValue)).setText("-");
        // One timestamp feeds both the week range and the year, so the two cannot straddle a
        // boundary between calls.
        long currentTimeMillis = System.currentTimeMillis();
        ((TextView) findCachedView(R.id.tvWeekRange)).setText(DateUtils.formatWeekRange(currentTimeMillis));
        ((TextView) findCachedView(R.id.tvYear)).setText(String.valueOf(DateUtils.getYear(currentTimeMillis)));
        // 0 is View.VISIBLE and 8 is View.GONE.
        if (this.showCalories) {
            ((ConstraintLayout) findCachedView(R.id.layoutBottomCal)).setVisibility(0);
        } else {
            ((ConstraintLayout) findCachedView(R.id.layoutBottomCal)).setVisibility(8);
        }
        // Workout icon takes getDataColor and walking icon takes getShadowColor; both colors are
        // already set by the base class when this runs during construction.
        setupWorkoutIcon();
        setupWalkingIcon();
        ((WorkoutChartView) findCachedView(R.id.workoutChartView)).setOnValueSelectedListener(new q5.d_2() {
            // a() has an empty body, so only b changes the panel.
            @Override
            public void a() {
            }

            @Override
            public void b(Entry entry, m5.d_2 highlight) {
                // A null entry returns before any visibility change, so the panel stays as it was.
                if (entry == null) {
                    return;
                }
                // Panel is shown only when showCalories is set, totals is non-empty and n_2.D of
                // totals is above zero; any other case falls through to hiding it.
                if (WeekCaloriesChartLayout2.this.showCalories && !WeekCaloriesChartLayout2.this.totalCalories.isEmpty() && !(n_2.D(WeekCaloriesChartLayout2.this.totalCalories) <= 0.0f)) {
                    ((ConstraintLayout) WeekCaloriesChartLayout2.this.findCachedView(R.id.layoutBottomCal)).setVisibility(0);
                    // Each value is formatted the same way: exactly 0 gives "0", anything below 1,
                    // negatives included, gives "<1", otherwise getDecimalUpStr with 0 as its
                    // second argument; e.g. 0.4 gives "<1". The calories label is appended after a
                    // space.
                    String decimalUpStr = WeekCaloriesChartLayout2.this.totalCalories.get(((int) entry.h()) - 1).floatValue() == 0.0f ? "0" : WeekCaloriesChartLayout2.this.totalCalories.get(((int) entry.h()) - 1).floatValue() < 1.0f ? "<1" : DoubleExtensionsKt.getDecimalUpStr(WeekCaloriesChartLayout2.this.totalCalories.get(((int) entry.h()) - 1).floatValue(), 0);
                    ((TextView) WeekCaloriesChartLayout2.this.findCachedView(R.id.tvInTotalCal)).setText(decimalUpStr + " " + WeekCaloriesChartLayout2.this.getContext().getString(R.string.calories));
                    // The same index is used for all three lists, so they must stay aligned by
                    // day.
                    String decimalUpStr2 = WeekCaloriesChartLayout2.this.workoutCalories.get(((int) entry.h()) - 1).floatValue() == 0.0f ? "0" : WeekCaloriesChartLayout2.this.workoutCalories.get(((int) entry.h()) - 1).floatValue() < 1.0f ? "<1" : DoubleExtensionsKt.getDecimalUpStr(WeekCaloriesChartLayout2.this.workoutCalories.get(((int) entry.h()) - 1).floatValue(), 0);
                    ((TextView) WeekCaloriesChartLayout2.this.findCachedView(R.id.tvWorkoutCal)).setText(decimalUpStr2 + " " + WeekCaloriesChartLayout2.this.getContext().getString(R.string.calories));
                    String decimalUpStr3 = WeekCaloriesChartLayout2.this.walkingCalories.get(((int) entry.h()) - 1).floatValue() == 0.0f ? "0" : WeekCaloriesChartLayout2.this.walkingCalories.get(((int) entry.h()) - 1).floatValue() < 1.0f ? "<1" : DoubleExtensionsKt.getDecimalUpStr(WeekCaloriesChartLayout2.this.walkingCalories.get(((int) entry.h()) - 1).floatValue(), 0);
                    ((TextView) WeekCaloriesChartLayout2.this.findCachedView(R.id.tvWalkingCal)).setText(decimalUpStr3 + " " + WeekCaloriesChartLayout2.this.getContext().getString(R.string.calories));
                    return;
                }
                ((ConstraintLayout) WeekCaloriesChartLayout2.this.findCachedView(R.id.layoutBottomCal)).setVisibility(8);
            }
        });
    }

    /**
     * Makes the walking legend icon visible and tints it with the shadow color.
     */
    public void setupWalkingIcon() {
        int iconId = R.id.ivWalkingColor;
        ((ImageView) findCachedView(iconId)).setVisibility(0);
        ((ImageView) findCachedView(iconId)).setColorFilter(getShadowColor());
    }

    /**
     * Makes the workout legend icon visible and tints it with the data color.
     */
    public void setupWorkoutIcon() {
        int iconId = R.id.ivWorkoutColor;
        ((ImageView) findCachedView(iconId)).setVisibility(0);
        ((ImageView) findCachedView(iconId)).setColorFilter(getDataColor());
    }

    public final void setCaloriesInfo(WeekInfo weekInfo) {
        throw null;
    }
}
