/*
 * Shows stored weight records as a zoomable line chart with one x slot per calendar day. The span
 * runs from three months before the first record to three months after the last. The constructor
 * inflates the binding and calls initChart, which installs custom renderers, the marker and axis
 * styling, then calls setChartData(0); later refreshes also go through setChartData. In
 * setChartData, the zoom is reset and updateRange loads records and fixes startMillis and
 * endMillis. buildChartData turns that span into dateLabels, month lines and placeholder entries;
 * buildLineData adds the weight line, the average line and the y bounds; applyData zooms and
 * scrolls. xIndexOf turns a timestamp into an x position counted from startMillis's label at index
 * 1, and the x-axis formatter reads dateLabels back by that index.
 */
package loseweight.weightloss.workout.fitness.views.weightchart;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import chart.MonthLine;
import chart.MonthXAxisRenderer;
import chart.WeightLineRenderer;
import chart.WeightMarkerView;
import chart.WeightYAxisRenderer;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import app.rates.RateHistory;

import app.ui.binding.LineChartBinding;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import language.LocaleManager;

import loseweight.weightloss.workout.fitness.R;

import app.training.WeightRecord;

import im.StringDecoder;

import time.DateUtils;

import utils.DateLabels;
import app.workout2.NumberFormatter;
import app.workout2.ScreenUtils;
import app.workout2.UserPrefs;

public final class WeightChartLayout extends FrameLayout {
    /**
     * Largest stored (unconverted) weight among records whose converted weight is positive; reset
     * to 0 at the start of every buildLineData.
     */
    private double maxWeight;
    /**
     * Holds one label per day from startMillis to endMillis, plus an empty string at each end, so
     * a list index equals an x value on the chart.
     */
    private List<String> dateLabels;
    private LineChartBinding binding;
    private long endMillis;
    /**
     * Holds the x index of the last record with a positive converted weight, or -1 when there is
     * none; applyData uses -1 to decide to center on today instead.
     */
    private int lastX = -1;
    /**
     * Holds the x of the last record, set only while visibleRange is 0 and that record's weight is
     * positive; applyData highlights it when no target time is given.
     */
    private float lastEntryX;
    /**
     * Refreshed from RateHistory.latestRate on every buildLineData call.
     */
    private double maxWeightFactor;
    private long startMillis;
    private WeightChartDataChangeListener dataChangeListener;
    /**
     * Holds the x index of the last positive target time passed to setChartData. It keeps that
     * value until another positive target arrives, and applyData zooms around it and highlights
     * it.
     */
    private int visibleRange;
    private MonthXAxisRenderer xAxisRenderer;
    /**
     * Holds the smallest stored weight; MAX_VALUE marks "none yet" and is replaced by 0 when no
     * positive record exists.
     */
    private double minWeight = Double.MAX_VALUE;
    private int firstX = -1;
    /**
     * Replaced by RateHistory.load in updateRange and again in buildLineData, so it reflects the
     * store as of the last refresh.
     */
    private List<? extends WeightRecord> userWeights = new ArrayList<>();

    /**
     * Receives the freshly loaded record list each time buildLineData runs.
     */
    public interface WeightChartDataChangeListener {
        void onUserWeightsChanged(List<? extends WeightRecord> list);
    }
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Goes through the synthetic constructor with mask 6, which sets the attribute set to null and
     * the style to 0.
     */
    public WeightChartLayout(Context context) {
        this(context, null, 0, 6, null);
    }

    /**
     * Goes through the synthetic constructor with mask 4, which keeps the attribute set and sets
     * the style to 0.
     */
    public WeightChartLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    /**
     * Rebuilds the whole chart. A targetTime above 0 sets visibleRange to that time's x index, so
     * the view centers on it and highlights it. A value of 0 or less keeps the previous
     * visibleRange and falls back to the last record or today. Throws an uninitialized-property
     * exception if binding is null.
     */
    public final void setChartData(long startAtTime) {
        LineChartBinding lineChartBinding = this.binding;
        if (lineChartBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
            lineChartBinding = null;
        }
        // chart.zoom scales relative to the current zoom, so the viewport is reset first; without
        // this each refresh would zoom in further.
        lineChartBinding.chart.fitScreen();
        // Must run before buildChartData, because the label span is derived from startMillis and
        // endMillis.
        updateRange(startAtTime);
        applyData(buildChartData(), startAtTime);
    }

    /**
     * Configures the chart once, right after inflation. It has to run after binding is assigned,
     * and it ends by loading data through setChartData(0).
     */
    private final void initChart() {
        LineChartBinding lineChartBinding = this.binding;
        if (lineChartBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
            lineChartBinding = null;
        }
        lineChartBinding.chart.getLegend().setEnabled(false);
        LineChartBinding lineChartBinding2 = this.binding;
        if (lineChartBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
            lineChartBinding2 = null;
        }
        lineChartBinding2.chart.setNoDataText("");
        LineChartBinding lineChartBinding3 = this.binding;
        if (lineChartBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
            lineChartBinding3 = null;
        }
        lineChartBinding3.chart.setDrawGridBackground(true);
        LineChartBinding lineChartBinding4 = this.binding;
        if (lineChartBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
            lineChartBinding4 = null;
        }
        lineChartBinding4.chart.setDoubleTapToZoomEnabled(false);
        LineChartBinding lineChartBinding5 = this.binding;
        if (lineChartBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
            lineChartBinding5 = null;
        }
        lineChartBinding5.chart.setGridBackgroundColor(0);
        LineChartBinding lineChartBinding6 = this.binding;
        if (lineChartBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
            lineChartBinding6 = null;
        }
        lineChartBinding6.chart.setScaleXEnabled(true);
        LineChartBinding lineChartBinding7 = this.binding;
        if (lineChartBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
            lineChartBinding7 = null;
        }
        lineChartBinding7.chart.setScaleYEnabled(false);
        LineChartBinding lineChartBinding8 = this.binding;
        if (lineChartBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
            lineChartBinding8 = null;
        }
        BarLineChartBase barLineChartBase = lineChartBinding8.chart;
        LineChartBinding lineChartBinding9 = this.binding;
        if (lineChartBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
            lineChartBinding9 = null;
        }
        LineChart lineChart = lineChartBinding9.chart;
        LineChartBinding lineChartBinding10 = this.binding;
        if (lineChartBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
            lineChartBinding10 = null;
        }
        ChartAnimator animator = lineChartBinding10.chart.getAnimator();
        LineChartBinding lineChartBinding11 = this.binding;
        if (lineChartBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
            lineChartBinding11 = null;
        }
        // Replaces the default line renderer with WeightLineRenderer, wired to this chart's
        // animator and viewport.
        barLineChartBase.setRenderer(new WeightLineRenderer(lineChart, animator, lineChartBinding11.chart.getViewPortHandler()));
        LineChartBinding lineChartBinding12 = this.binding;
        if (lineChartBinding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
            lineChartBinding12 = null;
        }
        lineChartBinding12.chart.setDescription(null);
        LineChartBinding lineChartBinding13 = this.binding;
        if (lineChartBinding13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
            lineChartBinding13 = null;
        }
        lineChartBinding13.chart.setMarker(new WeightMarkerView(getContext(), R.layout.weight_mark_view));
        LineChartBinding lineChartBinding14 = this.binding;
        if (lineChartBinding14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
            lineChartBinding14 = null;
        }
        ViewPortHandler viewPortHandler = lineChartBinding14.chart.getViewPortHandler();
        LineChartBinding lineChartBinding15 = this.binding;
        if (lineChartBinding15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
            lineChartBinding15 = null;
        }
        XAxis xAxis = lineChartBinding15.chart.getXAxis();
        LineChartBinding lineChartBinding16 = this.binding;
        if (lineChartBinding16 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
            lineChartBinding16 = null;
        }
        Transformer transformer = lineChartBinding16.chart.getTransformer(YAxis.AxisDependency.LEFT);
        // Kept in a field because buildChartData clears and refills its month lines on every
        // refresh; it must exist before setChartData runs below.
        this.xAxisRenderer = new MonthXAxisRenderer(viewPortHandler, xAxis, transformer);
        LineChartBinding lineChartBinding17 = this.binding;
        if (lineChartBinding17 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
            lineChartBinding17 = null;
        }
        BarLineChartBase barLineChartBase2 = lineChartBinding17.chart;
        MonthXAxisRenderer monthXAxisRenderer = this.xAxisRenderer;
        if (monthXAxisRenderer == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
            monthXAxisRenderer = null;
        }
        barLineChartBase2.setXAxisRenderer(monthXAxisRenderer);
        LineChartBinding lineChartBinding18 = this.binding;
        if (lineChartBinding18 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
            lineChartBinding18 = null;
        }
        BarLineChartBase barLineChartBase3 = lineChartBinding18.chart;
        LineChartBinding lineChartBinding19 = this.binding;
        if (lineChartBinding19 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
            lineChartBinding19 = null;
        }
        ViewPortHandler viewPortHandler2 = lineChartBinding19.chart.getViewPortHandler();
        LineChartBinding lineChartBinding20 = this.binding;
        if (lineChartBinding20 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
            lineChartBinding20 = null;
        }
        YAxis axisLeft = lineChartBinding20.chart.getAxisLeft();
        LineChartBinding lineChartBinding21 = this.binding;
        if (lineChartBinding21 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
            lineChartBinding21 = null;
        }
        Transformer transformer2 = lineChartBinding21.chart.getTransformer(YAxis.AxisDependency.LEFT);
        barLineChartBase3.setRendererLeftYAxis(new WeightYAxisRenderer(viewPortHandler2, axisLeft, transformer2));
        LineChartBinding lineChartBinding22 = this.binding;
        if (lineChartBinding22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
            lineChartBinding22 = null;
        }
        // Left-axis labels go through WeightValueFormatter, which drops the decimals from whole
        // values.
        lineChartBinding22.chart.getAxisLeft().setValueFormatter(new WeightValueFormatter());
        LineChartBinding lineChartBinding23 = this.binding;
        if (lineChartBinding23 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
            lineChartBinding23 = null;
        }
        // Maps an x value to dateLabels[(int) value]. Fractional values truncate toward zero, and
        // an index outside the list yields an empty label instead of an exception.
        lineChartBinding23.chart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                try {
                    return WeightChartLayout.this.dateLabels.get((int) value);
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }
        });
        LineChartBinding lineChartBinding24 = this.binding;
        if (lineChartBinding24 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
            lineChartBinding24 = null;
        }
        lineChartBinding24.chart.getAxisRight().setEnabled(false);
        LineChartBinding lineChartBinding25 = this.binding;
        if (lineChartBinding25 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
            lineChartBinding25 = null;
        }
        YAxis axisLeft2 = lineChartBinding25.chart.getAxisLeft();
        axisLeft2.setGridColor(ContextCompat.getColor(getContext(), R.color.color_weight_date));
        axisLeft2.setDrawGridLines(true);
        axisLeft2.setDrawAxisLine(false);
        axisLeft2.setAxisLineWidth(1.0f);
        axisLeft2.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // These bounds are only initial; buildLineData overwrites the maximum and minimum on every
        // refresh.
        axisLeft2.setAxisMaximum(50.0f);
        axisLeft2.setAxisMinimum(20.0f);
        axisLeft2.setLabelCount(8);
        axisLeft2.setYOffset(8.0f);
        axisLeft2.setDrawTopYLabelEntry(true);
        axisLeft2.setTypeface(ResourcesCompat.getFont(getContext(), R.font.noto_sans_bold));
        axisLeft2.setTextColor(ContextCompat.getColor(getContext(), R.color.color_line_weight));
        axisLeft2.setTextSize(12.0f);
        LineChartBinding lineChartBinding26 = this.binding;
        if (lineChartBinding26 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
            lineChartBinding26 = null;
        }
        XAxis xAxis2 = lineChartBinding26.chart.getXAxis();
        // BOTH_SIDED draws the x labels above and below the plot area.
        xAxis2.setPosition(XAxis.XAxisPosition.BOTH_SIDED);
        xAxis2.setDrawAxisLine(true);
        xAxis2.setAxisLineColor(ContextCompat.getColor(getContext(), R.color.color_weight_date));
        xAxis2.setDrawGridLines(false);
        xAxis2.setTextSize(12.0f);
        xAxis2.setTypeface(ResourcesCompat.getFont(getContext(), R.font.noto_sans_bold));
        xAxis2.setTextColor(ContextCompat.getColor(getContext(), R.color.color_line_weight));
        // Granularity 1 keeps axis labels on whole x values, which are the only valid indices into
        // dateLabels.
        xAxis2.setGranularity(1.0f);
        // Loads data right away with no target time, so the view falls back to the last record or
        // to today.
        setChartData(0);
    }

    /**
     * Takes the first list element as the start basis and the last as the end basis, so the list
     * order decides the span. For example, a first record on the 15th of a month at 10:30 makes
     * startMillis the 1st of the month three earlier at 10:30. With no records, both ends come
     * from today's start of day.
     */
    private final void updateRange(long targetTime) {
        long lastTimestamp;
        List<WeightRecord> load = RateHistory.load(getContext());
        this.userWeights = load;
        if (load.size() != 0) {
            WeightRecord weightRecord = this.userWeights.get(0);
            long firstTimestamp = weightRecord.timestamp;
            List<? extends WeightRecord> list = this.userWeights;
            WeightRecord weightRecord2 = list.get(list.size() - 1);
            lastTimestamp = weightRecord2.timestamp;
            this.startMillis = getRangeStart(firstTimestamp);
            this.endMillis = getRangeEnd(lastTimestamp);
        } else {
            long startOfDay = DateUtils.startOfDay(System.currentTimeMillis());
            this.startMillis = getRangeStart(startOfDay);
            this.endMillis = getRangeEnd(startOfDay);
        }
        // A non-positive target leaves visibleRange at the value from an earlier call.
        if (targetTime > 0) {
            this.visibleRange = xIndexOf(targetTime);
        }
    }

    /**
     * Formats and reparses both times through the shared pattern, so each is reduced to what that
     * pattern keeps. It then adds the change in daylight saving offset between the two, so a shift
     * in between does not move the result, divides by the decoded divisor and adds 1. For time
     * equal to startMillis the difference is 0, giving index 1, which is where buildChartData puts
     * startMillis's label.
     */
    private final int xIndexOf(long time) {
        long startDay = parseDate(formatDate(this.startMillis));
        long targetDay = parseDate(formatDate(DateUtils.startOfDay(time)));
        // BigInteger division truncates toward zero, so a negative difference smaller than one
        // divisor still gives index 1.
        BigInteger bigInteger = new BigInteger(String.valueOf((targetDay + (getZoneOffset(targetDay) - getZoneOffset(startDay))) - startDay));
        return bigInteger.divide(new BigInteger(StringDecoder.decode("", ""))).intValue() + 1;
    }

    // daylight saving offset in effect five minutes before the given time
    private final long getZoneOffset(long time) {
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(time - 300000);
        return (long) instance.get(16);
    }

    /**
     * Installs lineData, sets the horizontal zoom from how many weight entries exist, then scrolls
     * and highlights. Any exception thrown by the chart is caught and printed rather than
     * propagated.
     */
    private final void applyData(LineData lineData, long targetTime) {
        // With no data nothing is touched, and the chart keeps what it showed before.
        if (lineData == null) {
            return;
        }
        try {
            LineChartBinding lineChartBinding = this.binding;
            LineChartBinding lineChartBinding2 = null;
            if (lineChartBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                lineChartBinding = null;
            }
            // Clearing first drops the previous data sets and highlight before the new data goes
            // in.
            lineChartBinding.chart.clear();
            LineChartBinding lineChartBinding3 = this.binding;
            if (lineChartBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                lineChartBinding3 = null;
            }
            lineChartBinding3.chart.setData(lineData);
            LineChartBinding lineChartBinding4 = this.binding;
            if (lineChartBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                lineChartBinding4 = null;
            }
            // Counts only data set 0, the weight line; the placeholder set added second is not
            // included.
            int entryCount = lineChartBinding4.chart.getLineData().getDataSetByIndex(0).getEntryCount();
            // With at most one weight, zoom so that about 8 x slots are visible: 200 labels give a
            // scale of 25.
            if (entryCount <= 1) {
                LineChartBinding lineChartBinding5 = this.binding;
                if (lineChartBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                    lineChartBinding5 = null;
                }
                lineChartBinding5.chart.zoom(((float) this.dateLabels.size()) / 8.0f, 1.0f, this.visibleRange, 0.0f);
            } else if (entryCount < 15) {
                LineChartBinding lineChartBinding6 = this.binding;
                if (lineChartBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                    lineChartBinding6 = null;
                }
                Entry entryForIndex = ((ILineDataSet) lineChartBinding6.chart.getLineData().getDataSetByIndex(0)).getEntryForIndex(0);
                LineChartBinding lineChartBinding7 = this.binding;
                if (lineChartBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                    lineChartBinding7 = null;
                }
                Entry entryForIndex2 = ((ILineDataSet) lineChartBinding7.chart.getLineData().getDataSetByIndex(0)).getEntryForIndex(entryCount - 1);
                LineChartBinding lineChartBinding8 = this.binding;
                if (lineChartBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                    lineChartBinding8 = null;
                }
                lineChartBinding8.chart.zoom(((float) this.dateLabels.size()) / (entryForIndex2.getX() - entryForIndex.getX() + 2.0f), 1.0f, this.visibleRange, 0.0f);
            } else {
                LineChartBinding lineChartBinding9 = this.binding;
                if (lineChartBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                    lineChartBinding9 = null;
                }
                lineChartBinding9.chart.zoom(((float) this.dateLabels.size()) / 30.0f, 1.0f, this.visibleRange, 0.0f);
            }
            // No usable target: if any positive weight exists, show the records; otherwise center
            // on today's index.
            if (targetTime <= 0 || this.visibleRange <= 0) {
                if (this.lastX != -1) {
                    // For 2 to 14 entries, which all fit after the zoom above, the left edge goes
                    // one slot before the first entry; otherwise the last positive record is
                    // centered.
                    if (2 <= entryCount && entryCount < 15) {
                        LineChartBinding lineChartBinding10 = this.binding;
                        if (lineChartBinding10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                            lineChartBinding10 = null;
                        }
                        Entry entryForIndex3 = ((ILineDataSet) lineChartBinding10.chart.getLineData().getDataSetByIndex(0)).getEntryForIndex(0);
                        LineChartBinding lineChartBinding11 = this.binding;
                        if (lineChartBinding11 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                            lineChartBinding11 = null;
                        }
                        lineChartBinding11.chart.moveViewToX(entryForIndex3.getX() - 1.0f);
                    } else {
                        LineChartBinding lineChartBinding12 = this.binding;
                        if (lineChartBinding12 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                            lineChartBinding12 = null;
                        }
                        lineChartBinding12.chart.centerViewTo((float) this.lastX, 0.0f, YAxis.AxisDependency.LEFT);
                    }
                    LineChartBinding lineChartBinding13 = this.binding;
                    if (lineChartBinding13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                    } else {
                        lineChartBinding2 = lineChartBinding13;
                    }
                    // Highlights lastEntryX on data set 0; that field only changes while
                    // visibleRange is 0, so it can keep a value from an earlier refresh.
                    lineChartBinding2.chart.highlightValue(this.lastEntryX, 0);
                    return;
                }
                // No positive weights: today's index is centered and nothing is highlighted.
                int currentIndex = xIndexOf(System.currentTimeMillis());
                LineChartBinding lineChartBinding14 = this.binding;
                if (lineChartBinding14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                } else {
                    lineChartBinding2 = lineChartBinding14;
                }
                lineChartBinding2.chart.centerViewTo((float) currentIndex, 0.0f, YAxis.AxisDependency.LEFT);
                return;
            }
            // With a target, the same 2-to-14 rule places the first entry at the left edge;
            // otherwise the target index is centered. Either way the target is highlighted.
            if (2 <= entryCount && entryCount < 15) {
                LineChartBinding lineChartBinding15 = this.binding;
                if (lineChartBinding15 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                    lineChartBinding15 = null;
                }
                Entry entryForIndex4 = ((ILineDataSet) lineChartBinding15.chart.getLineData().getDataSetByIndex(0)).getEntryForIndex(0);
                LineChartBinding lineChartBinding16 = this.binding;
                if (lineChartBinding16 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                    lineChartBinding16 = null;
                }
                lineChartBinding16.chart.moveViewToX(entryForIndex4.getX() - 1.0f);
            } else {
                LineChartBinding lineChartBinding17 = this.binding;
                if (lineChartBinding17 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                    lineChartBinding17 = null;
                }
                lineChartBinding17.chart.centerViewTo((float) this.visibleRange, 0.0f, YAxis.AxisDependency.LEFT);
            }
            LineChartBinding lineChartBinding18 = this.binding;
            if (lineChartBinding18 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
            } else {
                lineChartBinding2 = lineChartBinding18;
            }
            lineChartBinding2.chart.highlightValue((float) this.visibleRange, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks one calendar day at a time from startMillis to endMillis. Each step appends a label,
     * adds a MonthLine on a month's first day and adds a zero-valued placeholder entry. The list
     * is framed by one extra slot at each end, so a span of n days yields n + 2 labels and
     * placeholder entries at x = 0 to n + 1, which go to buildLineData.
     */
    private final LineData buildChartData() {
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(this.startMillis);
        Calendar instance2 = Calendar.getInstance();
        instance2.setTimeInMillis(this.endMillis);
        // Labels use the app's current locale, unlike formatDate and parseDate, which fix English.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode("", ""), LocaleManager.LocaleConfig.currentLocale());
        this.dateLabels = new ArrayList();
        List arrayList = new ArrayList();
        List<Entry> arrayList2 = new ArrayList<>();
        arrayList2.add(new Entry(0.0f, 0.0f));
        MonthXAxisRenderer monthXAxisRenderer = this.xAxisRenderer;
        if (monthXAxisRenderer == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
            monthXAxisRenderer = null;
        }
        // Month lines would pile up across refreshes in the renderer, so the old ones are cleared
        // before rebuilding.
        monthXAxisRenderer.getMonthLines().clear();
        int i = 0;
        // startMillis keeps its time of day while endMillis sits at midnight, so the end day gets
        // a label only when startMillis is also at midnight.
        while (!instance.after(instance2)) {
            // Calendar field 5 is DAY_OF_MONTH. The line goes at x = i + 1 because the empty label
            // inserted at index 0 after the loop shifts each day's label up by one.
            if (instance.get(5) == 1) {
                MonthLine monthLine = new MonthLine(i + 1);
                monthLine.setLabel(DateLabels.formatTimestamp(getContext(), instance.getTime().getTime()));
                monthLine.setLineColor(ContextCompat.getColor(getContext(), R.color.color_weight_date));
                monthLine.setTextColor(ContextCompat.getColor(getContext(), R.color.color_line_weight));
                MonthXAxisRenderer monthXAxisRenderer2 = this.xAxisRenderer;
                if (monthXAxisRenderer2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                    monthXAxisRenderer2 = null;
                }
                monthXAxisRenderer2.getMonthLines().add(monthLine);
            }
            List<String> list = this.dateLabels;
            String format = simpleDateFormat.format(instance.getTime());
            Intrinsics.checkNotNullExpressionValue(format, StringDecoder.decode("", ""));
            list.add(format);
            // The entry is added after incrementing i, so the day just labelled at list position i
            // - 1 ends up at x = i once the leading empty label is inserted.
            instance.add(5, 1);
            i++;
            arrayList2.add(new Entry((float) i, 0.0f));
        }
        // The empty labels at index 0 and index n + 1 give the axis a blank slot at each edge;
        // month-line x values and xIndexOf already count the leading one.
        this.dateLabels.add(0, "");
        this.dateLabels.add("");
        arrayList2.add(new Entry((float) (i + 1), 0.0f));
        arrayList.add(0, "");
        arrayList.add("");
        return buildLineData(arrayList2);
    }

    /**
     * Reloads the records and passes them to the listener. Each record with a positive converted
     * weight becomes an entry at its xIndexOf position, with the weight rounded to 2 places. It
     * also recomputes firstX, lastX and the stored-weight extremes, adds the average line and sets
     * the left y-axis bounds. The result holds the weight line as set 0 and buildChartData's
     * placeholder entries as set 1.
     */
    private final LineData buildLineData(List<? extends Entry> list) {
        double axisMin;
        double axisMax;
        LineData lineData = new LineData();
        ArrayList<Entry> arrayList = new ArrayList<>();
        this.firstX = -1;
        this.lastX = -1;
        this.maxWeight = 0.0;
        double minConverted = Double.MAX_VALUE;
        this.minWeight = Double.MAX_VALUE;
        this.maxWeightFactor = RateHistory.latestRate(getContext());
        List<WeightRecord> load = RateHistory.load(getContext());
        this.userWeights = load;
        WeightChartDataChangeListener listener = this.dataChangeListener;
        if (listener != null) {
            listener.onUserWeightsChanged(load);
        }
        if (!load.isEmpty()) {
            int size = this.userWeights.size();
            double maxConverted = Double.MIN_VALUE;
            double sum = 0.0d;
            for (int i = 0; i < size; i++) {
                WeightRecord weightRecord = this.userWeights.get(i);
                int xIndex = xIndexOf(weightRecord.timestamp);
                double weight = weightRecord.weight;
                // Weights are converted to the user's current unit before plotting, while
                // maxWeight and minWeight below track the stored values.
                double convertWeight = NumberFormatter.convertWeight(weight, UserPrefs.getWeightUnit(getContext()));
                // The sum takes every record, so records with non-positive converted weights still
                // count in the average even though they get no entry.
                sum += convertWeight;
                if (convertWeight > 0.0d) {
                    if (this.firstX == -1) {
                        this.firstX = xIndex;
                    }
                    float x = (float) xIndex;
                    arrayList.add(new Entry(x, (float) round(convertWeight, 2)));
                    if (convertWeight > maxConverted) {
                        maxConverted = convertWeight;
                    }
                    if (convertWeight < minConverted) {
                        minConverted = convertWeight;
                    }
                    this.lastX = xIndex;
                    if (Double.compare(this.maxWeight, weight) < 0) {
                        this.maxWeight = weight;
                    }
                    if (Double.compare(weight, this.minWeight) < 0) {
                        this.minWeight = weight;
                    }
                    if (this.visibleRange == 0 && i == this.userWeights.size() - 1) {
                        this.lastEntryX = x;
                    }
                }
            }
            // The limit line sits at the mean over all records, converted unit included.
            addAverageLine((float) (sum / ((double) this.userWeights.size())));
            // Bounds start from whole numbers around the data and widen by 10% of the spread. For
            // example, min 70.3 and max 72.8 give 70 and 73, then padding 0.25 gives 69.75 to
            // 73.25. Equal extremes, say 70 and 70, give 69.5 to 70.5.
            double floor = Math.floor(round(minConverted, 2));
            double ceil = Math.ceil(round(maxConverted, 2));
            if (floor == ceil) {
                floor -= 0.5d;
                ceil += 0.5d;
            } else if (ceil - floor <= 0.5d) {
                if (minConverted - floor > ceil - maxConverted) {
                    ceil += 0.5d;
                } else {
                    floor -= 0.5d;
                }
            }
            double padding = (maxConverted - minConverted) * 0.1d;
            double upper = ceil + padding;
            double lower = floor - padding;
            // A bound still within 0.1 of the data is pushed out another 0.5. A single weight of
            // 70.05 gives lower 70, only 0.05 away, so lower becomes 69.5, while upper stays 71.
            if (Double.compare(Math.abs(lower - minConverted), 0.1d) < 0) {
                lower -= 0.5d;
            }
            if (Double.compare(Math.abs(upper - maxConverted), 0.1d) < 0) {
                upper += 0.5d;
            }
            // Unit code 0 clamps the bounds to 44..2200 and any other code to 19..997.9. If
            // clamping leaves upper below lower, the whole clamp range is used instead.
            if (UserPrefs.getWeightUnit(getContext()) == 0) {
                axisMin = 44.0d;
                if (lower <= 44.0d) {
                    lower = 44.0d;
                }
                axisMax = 2200.0d;
                if (upper >= 2200.0d) {
                    upper = 2200.0d;
                }
                if (!(upper < lower)) {
                    axisMin = lower;
                    axisMax = upper;
                }
            } else {
                axisMin = 19.0d;
                if (lower <= 19.0d) {
                    lower = 19.0d;
                }
                axisMax = 997.9d;
                if (upper >= 997.9d) {
                    upper = 997.9d;
                }
                if (!(upper < lower)) {
                    axisMin = lower;
                    axisMax = upper;
                }
            }
        } else if (UserPrefs.getWeightUnit(getContext()) == 0) {
            axisMax = 507.0d;
            axisMin = 66.0d;
        } else {
            axisMax = 230.0d;
            axisMin = 30.0d;
        }
        // Replaces the MAX_VALUE start marker with 0 when no positive record was seen.
        if (Double.compare(this.minWeight, Double.MAX_VALUE) == 0) {
            this.minWeight = 0.0d;
        }
        LineChartBinding lineChartBinding = this.binding;
        if (lineChartBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
            lineChartBinding = null;
        }
        lineChartBinding.chart.getAxisLeft().setAxisMaximum((float) axisMax);
        LineChartBinding lineChartBinding2 = this.binding;
        if (lineChartBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
            lineChartBinding2 = null;
        }
        lineChartBinding2.chart.getAxisLeft().setAxisMinimum((float) axisMin);
        LineDataSet lineDataSet = new LineDataSet(arrayList, "");
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        lineDataSet.setColor(-16721495);
        lineDataSet.setLineWidth(2.0f);
        lineDataSet.setHighlightLineWidth(2.0f);
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setCircleColor(-16721495);
        lineDataSet.setCircleRadius(1.5f);
        lineDataSet.setDrawValues(false);
        lineDataSet.setValueTextSize(10.0f);
        // Circles are drawn only when there are fewer than two entries, so a lone point is still
        // visible without a connecting line.
        if (arrayList.size() > 1) {
            lineDataSet.setDrawCircles(false);
        } else {
            lineDataSet.setDrawCircles(true);
        }
        lineDataSet.setHighLightColor(-16721495);
        lineDataSet.setValueTextColor(Color.rgb(240, 238, 70));
        lineDataSet.setDrawHorizontalHighlightIndicator(false);
        lineDataSet.setValueTextColor(-16777216);
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawFilled(true);
        lineDataSet.setFillDrawable(ContextCompat.getDrawable(getContext(), R.drawable.weight_chart_fill_shape));
        // Set 1 reuses the placeholder entries, all at y 0 from x 0 to n + 1, so the chart's x
        // range spans every label. Highlighting is disabled on it, so only the weight line gets
        // highlighted.
        LineDataSet lineDataSet2 = new LineDataSet((List) list, "");
        lineDataSet2.setColor(-65536);
        lineDataSet2.setHighlightEnabled(false);
        lineData.addDataSet(lineDataSet);
        lineData.addDataSet(lineDataSet2);
        return lineData;
    }

    /**
     * Rounds half up (mode 4) at the given scale through BigDecimal(value), which uses the exact
     * binary value: 70.125 is exact in binary and becomes 70.13. NaN or infinity make the
     * constructor throw, and then 0 is returned.
     */
    private final double round(double value, int scale) {
        try {
            return new BigDecimal(value).setScale(scale, 4).doubleValue();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Replaces every left-axis limit line with one dashed line at the given average, drawn behind
     * the data; dash and gap are each 5 dp converted to pixels.
     */
    private final void addAverageLine(float average) {
        LineChartBinding lineChartBinding = this.binding;
        LineChartBinding lineChartBinding2 = null;
        if (lineChartBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
            lineChartBinding = null;
        }
        lineChartBinding.chart.getAxisLeft().removeAllLimitLines();
        LineChartBinding lineChartBinding3 = this.binding;
        if (lineChartBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
            lineChartBinding3 = null;
        }
        lineChartBinding3.chart.getAxisLeft().setDrawLimitLinesBehindData(true);
        LimitLine limitLine = new LimitLine(average);
        limitLine.disableDashedLine();
        limitLine.setLineColor(-16721495);
        limitLine.setLineWidth(1.0f);
        limitLine.enableDashedLine(
                ScreenUtils.dpToPx(getContext(), 5.0f),
                ScreenUtils.dpToPx(getContext(), 5.0f),
                0.0f
        );

        LineChartBinding lineChartBinding4 = this.binding;
        if (lineChartBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
        } else {
            lineChartBinding2 = lineChartBinding4;
        }
        lineChartBinding2.chart.getAxisLeft().addLimitLine(limitLine);
    }

    /**
     * Uses a fixed English locale, so the round trip in xIndexOf does not depend on the device
     * language.
     */
    public final String formatDate(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode("", ""), Locale.ENGLISH);
        Date date = new Date();
        date.setTime(time);
        String format = simpleDateFormat.format(date);
        Intrinsics.checkNotNullExpressionValue(format, StringDecoder.decode("", ""));
        return format;
    }

    /**
     * A null argument throws. If parsing fails the exception is printed and the current time is
     * returned, because date starts as new Date().
     */
    public final long parseDate(String str) {
        Intrinsics.checkNotNullParameter(str, "str");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode("", ""), Locale.ENGLISH);
        Date date = new Date();
        try {
            date = simpleDateFormat.parse(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    /**
     * Calendar field 2 is MONTH and 5 is DAY_OF_MONTH. Goes back three months, then to day 1 of
     * that month, keeping the time of day.
     */
    public final long getRangeStart(long time) {
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(time);
        instance.add(2, -3);
        instance.set(5, instance.getActualMinimum(5));
        return instance.getTimeInMillis();
    }

    /**
     * Goes forward three months, then to day 1 at 00:00:00.000 local time (fields 11 to 14 are
     * hour of day, minute, second and millisecond).
     */
    public final long getRangeEnd(long time) {
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(time);
        instance.add(2, 3);
        instance.set(5, 1);
        instance.set(11, 0);
        instance.set(12, 0);
        instance.set(13, 0);
        instance.set(14, 0);
        return instance.getTimeInMillis();
    }

    /**
     * Returns the field itself rather than a copy: the list from the last updateRange or
     * buildLineData, or one given to setUserWeights.
     */
    public final List<WeightRecord> getUserWeights() {
        return (List<WeightRecord>) this.userWeights;
    }

    /**
     * Default-argument bridge: mask bit 2 replaces attributeSet with null and bit 4 replaces the
     * style with 0; the marker argument is not used.
     */
    public /* synthetic */ WeightChartLayout(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    /**
     * binding must be assigned before initChart, because initChart and everything it calls read
     * binding and throw when it is null.
     */
    public WeightChartLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.binding = LineChartBinding.inflate(LayoutInflater.from(context), this);
        initChart();
    }

    /**
     * Replaces the list without redrawing; the next setChartData reloads from RateHistory and
     * overwrites it. Null is rejected.
     */
    public final void setUserWeights(List<? extends WeightRecord> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.userWeights = list;
    }

    /**
     * Only one listener is kept, and a later call replaces it; null is rejected.
     */
    public final void setWeightChartDataChangeListener(WeightChartDataChangeListener weightChartDataChangeListener) {
        Intrinsics.checkNotNullParameter(weightChartDataChangeListener, "weightChartDataChangeListener");
        this.dataChangeListener = weightChartDataChangeListener;
    }

}
