/*
 * Wraps the LineChart found under R.id.mWeightChart together with the view it was found in.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.LineChart;

import im.StringDecoder;
import loseweight.weightloss.workout.fitness.R;

public final class LineChartBinding {
    public final LineChart chart;
    private final View rootView;

    private LineChartBinding(View view, LineChart lineChart) {
        this.rootView = view;
        this.chart = lineChart;
    }

    /**
     * Returns a binding only if the chart is found in view or its descendants; otherwise it throws
     * a NullPointerException ending with the chart id's resource name.
     */
    public static LineChartBinding bind(View view) {
        LineChart lineChart = (LineChart) view.findViewById(R.id.mWeightChart);
        if (lineChart != null) {
            return new LineChartBinding(view, lineChart);
        }
        String resourceName = view.getResources().getResourceName(R.id.mWeightChart);
        throw new NullPointerException(StringDecoder.decode("", "").concat(resourceName));
    }

    /**
     * Inflates straight into viewGroup, since the two-argument inflate attaches to a non-null
     * root. It then binds viewGroup itself, so the stored root is the parent, not the inflated
     * layout. A null viewGroup throws before any inflation.
     */
    public static LineChartBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            layoutInflater.inflate(2131558746, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException(StringDecoder.decode("", ""));
    }
}
