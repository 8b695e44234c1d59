/*
 * Shows a weight dialog with three wheels: whole number, tenths digit and unit, with kg at index 0
 * and lb at index 1. The value field tracks the current weight; the number wheels recompute it
 * from their positions, and the unit wheel converts it, clamps it and rebuilds the whole-number
 * wheel through updateForUnit. setupRange records the offset between wheel index and displayed
 * number in the shared baseValue, and getSelectedValue adds it back, so the most recent setupRange
 * call sets the offset. Both buttons close the dialog and then notify the listener, which reads
 * the result through getSelectedValue and getUnitIndex.
 */
package app.picker;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.cylalor.thirtydaylib.R;
import com.cylalor.thirtydaylib.views.ThemedAlertDialog;

import im.StringDecoder;
import app.workout2.NumberFormatter;

public class WeightPickerDialog extends ThemedAlertDialog {
    private TextView unitLabel;
    private TextView cancelButton;
    private TextView saveButton;
    private NumberPickerView[] pickers;
    private Context context;
    /**
     * Holds the minValue from the latest setupRange call, which is 20 for the kg wheel.
     */
    private int baseValue;
    private int unitIndex;
    private float value;
    private WeightPickerListener listener;

    public WeightPickerDialog(Context context, boolean isTarget, float initialValue, int unit, WeightPickerListener l) {
        super(context);
        if (isTarget) {
            setTitle(R.string.target_weight);
        } else {
            setTitle(R.string.rp_notelist_weight);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_number_picker, null);
        setView(view);

        this.context = context;
        pickers = new NumberPickerView[3];
        pickers[0] = (NumberPickerView) view.findViewById(R.id.npv_number1);
        pickers[1] = (NumberPickerView) view.findViewById(R.id.npv_number2);
        pickers[2] = (NumberPickerView) view.findViewById(R.id.npv_number3);
        TextView textView1 = (TextView) view.findViewById(R.id.tv_text1);
        unitLabel = (TextView) view.findViewById(R.id.tv_text2);

        Typeface typeface = Typeface.create(context.getString(R.string.roboto_medium), android.graphics.Typeface.NORMAL);
        pickers[0].setContentTextTypeface(typeface);
        pickers[1].setContentTextTypeface(typeface);
        pickers[2].setContentTextTypeface(typeface);

        cancelButton = (TextView) view.findViewById(R.id.tv_cancel);
        saveButton = (TextView) view.findViewById(R.id.tv_save);

        textView1.setText(StringDecoder.decode("", ""));
        // Builds the tenths wheel 0 to 9; this sets baseValue to 0 until updateForUnit rebuilds
        // the whole-number wheel.
        setupRange(pickers[1], 0, 9);
        setupUnitOptions(pickers[2], new String[]{this.context.getString(R.string.rp_kg), this.context.getString(R.string.rp_lb)});
        // A unit of 1 selects kg at index 0, and any other unit selects lb at index 1.
        this.unitIndex = (unit == 1) ? 0 : 1;
        selectValue(pickers[2], this.unitIndex, 0);
        pickers[0].setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                value = getSelectedValue();
            }
        });
        pickers[1].setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                value = getSelectedValue();
            }
        });
        pickers[2].setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                // Convert the current value out of the previously selected unit
                if (oldVal == 0) {
                    // Leaving kg, the value is passed through NumberFormatter.scale, rounded, then
                    // clamped between the scaled forms of 20 and 997.9, the kg bounds.
                    value = NumberFormatter.round((float) NumberFormatter.scale(value, 1));
                    value = Math.max(value, NumberFormatter.round((float) NumberFormatter.scale(20, 1)));
                    value = Math.min(value, NumberFormatter.round((float) NumberFormatter.scale(997.9f, 1)));
                } else {
                    // Leaving lb, the value is passed through unscale and clamped to the kg range
                    // 20 to 997.9.
                    value = NumberFormatter.round((float) NumberFormatter.unscale(value, 1));
                    value = Math.max(value, 20F);
                    value = Math.min(value, 997.9f);
                }
                // Stored before updateForUnit so the wheel is rebuilt for the new unit and
                // getUnitIndex reports it.
                unitIndex = newVal;
                updateForUnit(unitIndex, value);
            }
        });

        // The initial value is taken to be in the initial unit and is placed on the wheels by
        // updateForUnit.
        this.value = initialValue;
        updateForUnit(this.unitIndex, initialValue);

        this.listener = l;

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The listener is notified even when dismiss() threw.
                if (WeightPickerDialog.this.listener != null) {
                    WeightPickerDialog.this.listener.onCancel();
                }
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (WeightPickerDialog.this.listener != null) {
                    // Passes the dialog itself so the caller can read getSelectedValue and
                    // getUnitIndex.
                    WeightPickerDialog.this.listener.onSave(WeightPickerDialog.this);
                }
            }
        });
    }

    /**
     * Labels run from minValue to maxValue while wheel indices run from 0; for 20 to 997 there are
     * 978 labels, index 0 shows "20" and the last index is 977.
     */
    private void setupRange(NumberPickerView picker, int minValue, int maxValue) {
        this.baseValue = minValue;
        int count = maxValue - minValue + 1;
        String[] strings = new String[count];
        for (int i = 0; i < count; ++i) {
            strings[i] = String.valueOf(i + minValue);
        }
        // Shrinking the range to a single index before swapping labels keeps the range within the
        // new array, and it is widened to fit the array afterwards.
        picker.setMinValue(0);
        picker.setMaxValue(0);
        picker.setDisplayedValues(strings);
        picker.setMaxValue(maxValue - minValue);
    }

    private void setupUnitOptions(NumberPickerView picker, String[] items) {
        picker.setDisplayedValues(items);
        picker.setMinValue(0);
        picker.setMaxValue(items.length - 1);
    }

    /**
     * Turns a value into a wheel index by subtracting the base; a value outside the wheel's range
     * is ignored and the wheel keeps its position.
     */
    private void selectValue(NumberPickerView picker, int value, int baseValue) {
        int minValue = picker.getMinValue();
        int maxValue = picker.getMaxValue();
        int pos = value - baseValue;
        if (pos >= minValue && pos <= maxValue) {
            picker.setValue(pos);
        }
    }

    private void updateForUnit(int index, float value) {
        if (index == 0) {
            setupRange(pickers[0], 20, 997);
            unitLabel.setText(context.getString(R.string.rp_kg));
        } else {
            // The lb wheel starts at the truncated scaled form of 20 and runs to 2200.
            setupRange(pickers[0], (int) NumberFormatter.scale(20, 1), 2200);
            unitLabel.setText(context.getString(R.string.rp_lb));
        }

        unitLabel.setText(StringDecoder.decode("", ""));
        // The unit text label is hidden, and the unit wheel alone shows the unit.
        unitLabel.setVisibility(View.INVISIBLE);
        pickers[2].setVisibility(View.VISIBLE);

        // Update picker values
        selectValue(pickers[0], (int) value, baseValue);
        // For 72.5 kg the whole wheel lands on index 72 - 20 = 52, and the tenths wheel on
        // (int)(725) % 10 = 5.
        selectValue(pickers[1], ((int) (value * 10)) % 10, 0);
    }

    public int getUnitIndex() {
        return unitIndex;
    }

    /**
     * Index 52 with base 20 and tenths 5 gives 52 + 20 + 0.5 = 72.5.
     */
    public float getSelectedValue() {
        int whole = pickers[0].getValue();
        int tenth = pickers[1].getValue();
        float result = whole + baseValue + 0.1f * tenth;
        return result;
    }

    /**
     * onSave receives the dialog so the caller can read the chosen value and unit; onCancel has no
     * arguments.
     */
    public interface WeightPickerListener {
        void onSave(ThemedAlertDialog dialog);

        void onCancel();
    }
}
