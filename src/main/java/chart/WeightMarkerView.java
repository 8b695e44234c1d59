/*
 * Before the library positions the marker, refreshContent writes the entry's y value and the
 * user's chosen unit into the layout's weight text.
 */
package chart;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import app.workout2.UserPrefs;
import loseweight.weightloss.workout.fitness.R;

/** Shows the highlighted weight with its unit above the point. */
public class WeightMarkerView extends MarkerView {

    private final TextView valueText;

    public WeightMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        valueText = findViewById(R.id.tv_weight_text);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (valueText != null && e != null) {
            // Unit setting 0 selects the pound label; any other value selects kilograms.
            String unit = getContext().getString(UserPrefs.getWeightUnit(getContext()) == 0 ? R.string.rp_lb : R.string.rp_kg);
            // English symbols keep a dot as the decimal sign in every locale; the pattern allows
            // up to two decimals and drops trailing zeros, so 70.50 shows as 70.5 and 70 as 70.
            String value = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(e.getY());
            valueText.setText(value + " " + unit);
        }
        super.refreshContent(e, highlight);
    }
}
