/*
 * Settings page with one single-choice list of two rows, metric (kg, cm) and imperial (lbs, ft).
 * The checked row is taken from the stored weight_unit. A tap writes matching weight and height
 * units to both PrefUtils and UnitSettings, then closes the page. The units stored in the two
 * places stay the same only while both are written together, as this click does.
 */
package loseweight.weightloss.workout.fitness.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import loseweight.weightloss.workout.fitness.R;
import loseweight.weightloss.workout.fitness.resultpage.data.UnitSettings;
import loseweight.weightloss.workout.fitness.utils.PrefUtils;

/**
 * Units of the older settings screen: metric (kg, cm) or imperial (lbs, ft). Stored as the day list
 * stores its default units (LWIndexActivity): in PrefUtils and UnitSettings.
 */
public class UnitActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.set_units);
        ListView list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice,
                new String[]{getString(R.string.kg) + ", " + getString(R.string.cm), getString(R.string.lbs) + ", ft"}));
        // A weight_unit of 1, which is also the default when nothing is stored, checks the metric
        // row. Any other value checks the imperial row.
        list.setItemChecked(PrefUtils.getInt(this, "weight_unit", 1) == 1 ? 0 : 1, true);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Metric stores weight 1 and height 0; imperial stores weight 0 and height 3. The
                // check above reads only the weight value.
                int weightUnit = position == 0 ? 1 : 0;
                int heightUnit = position == 0 ? 0 : 3;
                PrefUtils.putInt(UnitActivity.this, "weight_unit", weightUnit);
                PrefUtils.putInt(UnitActivity.this, "height_unit", heightUnit);
                UnitSettings.setWeightUnit(UnitActivity.this, weightUnit);
                UnitSettings.setHeightUnit(UnitActivity.this, heightUnit);
                finish();
            }
        });
        setContentView(list);
    }
}
