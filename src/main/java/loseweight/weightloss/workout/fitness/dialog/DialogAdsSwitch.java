/*
 * Builds a dialog of five checkboxes that show and edit static switch flags held in CalorieConfig.
 * The constructor inflates the layout, seeds the boxes from the flags and gives every box a
 * listener. Each listener writes the box's new checked state back to its flag as soon as it is
 * toggled, so a change takes effect with no confirm step. The built dialog is kept in the dialog
 * field.
 */
package loseweight.weightloss.workout.fitness.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;

import gi.CalorieConfig;

import im.StringDecoder;

import loseweight.weightloss.workout.fitness.R;
import loseweight.weightloss.workout.fitness.views.ThemedAlertDialog;

public class DialogAdsSwitch {

    /**
     * Final instance fields with constant initializers are constant variables, which is what lets
     * the switch below use them as case labels; each one is the array slot of one checkbox.
     */
    private final int firstIndex = 0;
    private final int secondIndex = 1;
    private final int fourthIndex = 3;
    private final int fifthIndex = 4;
    private AlertDialog dialog;
    /**
     * Slot i holds the view with id checkBox(i+1), so the array order follows the layout ids.
     */
    private CheckBox[] checkBoxes = new CheckBox[5];

    public DialogAdsSwitch(Context context){
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_ads_switch,null);
        checkBoxes[firstIndex] = (CheckBox)view.findViewById(R.id.checkBox1);
        checkBoxes[secondIndex] = (CheckBox)view.findViewById(R.id.checkBox2);
        checkBoxes[2] = (CheckBox)view.findViewById(R.id.checkBox3);
        checkBoxes[fourthIndex] = (CheckBox)view.findViewById(R.id.checkBox4);
        checkBoxes[fifthIndex] = (CheckBox)view.findViewById(R.id.checkBox5);

        checkBoxes[firstIndex].setChecked(CalorieConfig.adSwitchFirst);
        checkBoxes[secondIndex].setChecked(CalorieConfig.adSwitchSecond);
        checkBoxes[fourthIndex].setChecked(CalorieConfig.adSwitchFourth);
        checkBoxes[fifthIndex].setChecked(CalorieConfig.adSwitchFifth);

        for(int i=0;i<checkBoxes.length;i++){
            // The loop variable is copied into a final local so each anonymous listener captures
            // the slot it was created for.
            final int index = i;
            checkBoxes[index].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Writes straight into the static flag, so any later reader sees the new value
                    // at once; a slot with no case is ignored.
                    switch (index){
                        case firstIndex:
                            CalorieConfig.adSwitchFirst = isChecked;
                            break;
                        case secondIndex:
                            CalorieConfig.adSwitchSecond = isChecked;
                            break;
                        case fourthIndex:
                            CalorieConfig.adSwitchFourth = isChecked;
                            break;
                        case  fifthIndex:
                            CalorieConfig.adSwitchFifth = isChecked;
                            break;
                    }
                }
            });
        }


        AlertDialog.Builder builder = new ThemedAlertDialog.Builder(context);
        builder.setView(view);
        // The button's listener is empty, so pressing it only closes the dialog through the
        // default dismiss; the checkbox listeners have already stored every change.
        builder.setPositiveButton(StringDecoder.decode("",""), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

      dialog = builder.create();
    }
}
