/*
 * Shows a dialog that asks for weight, height or both, displays each value with a unit label, and
 * hands the parsed values back through a Callback. A caller first supplies units, starting values
 * and the Callback through configureAll or one of its two wrappers. onCreateView then binds the
 * views, fills the fields and wires every listener in setupInputs. Unit buttons re-read the
 * current text, switch weight and height units together, notify the Callback and rewrite the
 * fields in the new unit, while touch and focus listeners strip and restore unit labels around
 * editing. Next validates both values, then calls onConfirm and dismisses; Cancel, back or an
 * outside touch call onDismissRequested.
 */
package app.measure.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Selection;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.zj.ui.resultpage.R;

import im.StringDecoder;

import util.Analytics;
import util.EventLogger;
import util.MathUtils;

import common.Pair2;

public class WeightHeightDialog extends DialogFragment {
    public static final String TAG = StringDecoder.decode("", "");
    /**
     * Host activity captured in onAttach; toasts, event logging, label colours and the input
     * method lookup all use it, so the listeners assume the fragment is attached.
     */
    private Activity activity;
    /**
     * Which field gets first focus in onCreateView: 0 for weight, 1 for the height field of the
     * current unit; any other value leaves focus to the layout.
     */
    private int focusTarget;
    private EditText weightInput;
    private RelativeLayout weightKgLayout;
    private TextView weightKgLabel;
    private RelativeLayout weightLbLayout;
    private TextView weightLbLabel;
    private LinearLayout heightCmLayout;
    private EditText heightCmInput;
    private LinearLayout heightInLayout;
    private EditText feetInput;
    private EditText inchesInput;
    private RelativeLayout heightCmUnitLayout;
    private TextView heightCmUnitLabel;
    private RelativeLayout heightInUnitLayout;
    private TextView heightInUnitLabel;
    /**
     * Set by configureAll exactly as passed, and after a weight unit switch to the converted value
     * for the new unit; readWeightKg reverts it when the field text is unchanged.
     */
    private double weightValue;
    /**
     * Height held converted for the current heightUnit: configureAll and each height unit switch
     * store convertHeight of the base value, and readHeightCm recovers the base value with
     * revertHeight.
     */
    private double heightValue;
    private Button cancelButton;
    private Button nextButton;
    private Callback listener;
    /**
     * Exact text last written into the weight field by a unit switch; readWeightKg compares
     * against it to tell whether the user has edited the field since.
     */
    private String weightText = "";
    /**
     * Exact text last written by updateHeightDisplay, with the feet and inches parts joined
     * without a separator in feet mode so it matches the concatenation readHeightCm builds.
     */
    private String heightText = "";
    // 3 = feet/inches, otherwise centimetres
    private int heightUnit = 3;
    // 0 = lb, 1 = kg
    private int weightUnit = 0;
    /**
     * Label for the next button; when empty the layout's own text stays.
     */
    private String nextButtonText = "";
    // 1 = weight only, 2 = height only, otherwise both
    private int fieldMode = 0;
    private View tv_weight_text;
    private View input_weight_layout;
    private View tv_height_text;
    private View input_height_layout;

    /**
     * Switches height to unit 0 only if it is not already 0. The height is read before heightUnit
     * changes because readHeightCm interprets the fields by the current unit; logging runs even
     * when no switch happens.
     */
    private void setHeightUnitCm() {
        Log.e(StringDecoder.decode("", ""), "" + heightUnit);
        if (heightUnit != 0) {
            double readHeightCm = readHeightCm();
            heightUnit = 0;
            if (listener != null) {
                listener.setHeightUnit(heightUnit);
            }
            // updateUnitButtons clears focus on all inputs, so any focus-loss listener fires
            // before updateHeightDisplay overwrites the height fields with the converted value.
            updateUnitButtons();
            updateHeightDisplay(readHeightCm);
            // Storing heightValue in the new unit lets a later readHeightCm on the untouched text
            // revert it to the same base value.
            heightValue = MathUtils.convertHeight(readHeightCm, heightUnit);
            heightCmInput.requestFocus();
        }
        EventLogger.log(activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        Analytics.getInstance().track(StringDecoder.decode("", ""));
    }

    /**
     * Same sequence as setHeightUnitCm for unit 3, ending with focus on the feet field.
     */
    private void setHeightUnitIn() {
        if (heightUnit != 3) {
            double readHeightCm = readHeightCm();
            heightUnit = 3;
            if (listener != null) {
                listener.setHeightUnit(heightUnit);
            }
            updateUnitButtons();
            updateHeightDisplay(readHeightCm);
            heightValue = MathUtils.convertHeight(readHeightCm, heightUnit);
            feetInput.requestFocus();
        }
        EventLogger.log(activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        Analytics.getInstance().track(StringDecoder.decode("", ""));
    }

    /**
     * Switches weight to unit 1 only if it differs: the base value is read under the old unit,
     * converted for the new one, written with its unit label and remembered in weightText so
     * readWeightKg can reuse weightValue instead of reparsing.
     */
    private void setWeightUnitKg() {
        if (weightUnit != 1) {
            double readWeightKg = readWeightKg();
            weightUnit = 1;
            if (listener != null) {
                listener.setWeightUnit(weightUnit);
            }
            weightValue = MathUtils.convertWeight(readWeightKg, weightUnit);
            String str = MathUtils.formatNumber(1, weightValue) + " " + getUnitLabel(weightUnit);
            weightInput.setText(str);
            weightText = str;
            updateUnitButtons();
        }
        EventLogger.log(activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        Analytics.getInstance().track(StringDecoder.decode("", ""));
    }

    /**
     * Same sequence as setWeightUnitKg for unit 0.
     */
    private void setWeightUnitLb() {
        if (weightUnit != 0) {
            double readWeightKg = readWeightKg();
            weightUnit = 0;
            if (listener != null) {
                listener.setWeightUnit(weightUnit);
            }
            weightValue = MathUtils.convertWeight(readWeightKg, weightUnit);
            String str = MathUtils.formatNumber(1, weightValue) + " " + getUnitLabel(weightUnit);
            weightInput.setText(str);
            weightText = str;
            updateUnitButtons();
        }
        EventLogger.log(activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        Analytics.getInstance().track(StringDecoder.decode("", ""));
    }

    /**
     * Any exception from dismiss, such as one raised after the fragment state was saved, is
     * printed and swallowed so a button click does not crash the host.
     */
    private void dismissSafely() {
        try {
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up every widget in the inflated layout; must run before setupInputs, which
     * dereferences all of them.
     */
    private void bindViews(View view) {
        cancelButton = view.findViewById(R.id.btn_cancel);
        nextButton = view.findViewById(R.id.btn_next);
        weightInput = view.findViewById(R.id.weight);
        weightKgLayout = view.findViewById(R.id.weight_unit_kg_layout);
        weightKgLabel = view.findViewById(R.id.weight_unit_kg);
        weightLbLayout = view.findViewById(R.id.weight_unit_lb_layout);
        weightLbLabel = view.findViewById(R.id.weight_unit_lb);
        heightCmLayout = view.findViewById(R.id.height_cm_layout);
        heightCmInput = view.findViewById(R.id.height);
        heightInLayout = view.findViewById(R.id.height_in_layout);
        feetInput = view.findViewById(R.id.ft);
        inchesInput = view.findViewById(R.id.in);
        heightCmUnitLayout = view.findViewById(R.id.height_unit_cm_layout);
        heightCmUnitLabel = view.findViewById(R.id.height_unit_cm);
        heightInUnitLayout = view.findViewById(R.id.height_unit_in_layout);
        heightInUnitLabel = view.findViewById(R.id.height_unit_in);
        tv_weight_text = view.findViewById(R.id.tv_weight_text);
        input_weight_layout = view.findViewById(R.id.input_weight_layout);
        tv_height_text = view.findViewById(R.id.tv_height_text);
        input_height_layout = view.findViewById(R.id.input_height_layout);
    }

    /**
     * Returns the height as a base value, reusing the stored heightValue when the fields still
     * show what updateHeightDisplay wrote, else reparsing the fields.
     */
    private double readHeightCm() {
        String str2;
        if (heightUnit == 3) {
            str2 = feetInput.getText().toString().trim() + inchesInput.getText().toString().trim();
        } else {
            str2 = heightCmInput.getText().toString().trim();
        }
        // Unchanged text means the field holds formatted output, so reverting heightValue avoids
        // reading back a rounded display string.
        if (this.heightText.compareTo(str2) == 0) {
            return MathUtils.revertHeight(heightValue, heightUnit);
        }
        return parseHeightInput();
    }

    /**
     * Same reuse-or-reparse choice as readHeightCm, keyed on weightText.
     */
    private double readWeightKg() {
        String trim = weightInput.getText().toString().trim();
        if (weightText.compareTo(trim) == 0) {
            return MathUtils.revertWeight(weightValue, weightUnit);
        }
        return parseWeight(trim);
    }

    /**
     * Parses the visible height fields under the current heightUnit, strips unit labels, and
     * returns revertHeight of the number; a malformed number makes the height 0.0 before
     * reversion.
     */
    private double parseHeightInput() {
        double height;
        try {
            if (heightUnit == 3) {
                String trim = feetInput.getText().toString().trim().replace(getString(R.string.rp_ft), "").trim();
                // An empty field, or one matching a second decoded marker, is replaced by a
                // decoded default before parsing.
                if (trim.equals("") || trim.equals(StringDecoder.decode("", ""))) {
                    trim = StringDecoder.decode("", "");
                }
                int feet = Integer.parseInt(trim);
                String trim2 = inchesInput.getText().toString().trim().replace(getString(R.string.rp_in), "").trim();
                if (trim2.equals("") || trim2.equals(StringDecoder.decode("", ""))) {
                    trim2 = StringDecoder.decode("", "");
                }
                // Feet and inches combine into total inches, e.g. 5 and 7.5 give 5 * 12 + 7.5 =
                // 67.5.
                height = feet * 12 + Double.parseDouble(trim2);
            } else {
                String trim3 = heightCmInput.getText().toString().trim().replace(getString(R.string.rp_cm), "").trim();
                if (trim3.equals("") || trim3.equals(StringDecoder.decode("", ""))) {
                    trim3 = StringDecoder.decode("", "");
                }
                height = Double.parseDouble(trim3);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            height = 0.0d;
        }
        return MathUtils.revertHeight(height, heightUnit);
    }

    /**
     * Always reparses the weight field, ignoring weightText; used by the weight listeners and the
     * next button.
     */
    private double readWeightInput() {
        return parseWeight(weightInput.getText().toString().trim());
    }

    /**
     * Removes both the kg and lb labels so text from either unit parses, then reverts the number
     * from the current weightUnit; a malformed number returns 0.0 without any reversion.
     */
    private double parseWeight(String str) {
        double parseDouble;
        try {
            String replace = str.replace(getString(R.string.rp_kg), "").replace(getString(R.string.rp_lb), "").trim();
            parseDouble = MathUtils.revertWeight(Double.parseDouble((replace.equals("") || replace.equals(StringDecoder.decode("", ""))) ? StringDecoder.decode("", "") : replace), weightUnit);
            return parseDouble;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            parseDouble = 0.0d;
            return parseDouble;
        }
    }

    /**
     * Unit 0 maps to the lb label; every other value maps to kg.
     */
    private String getUnitLabel(int i) {
        return getString(i == 0 ? R.string.rp_lb : R.string.rp_kg);
    }

    private void prepareViews() {
    }

    /**
     * Shows the sections chosen by fieldMode, fills the fields from the configured values,
     * installs all listeners, and ends with updateUnitButtons to paint the unit labels.
     */
    private void setupInputs() {
        if (fieldMode == 2) {
            tv_height_text.setVisibility(View.VISIBLE);
            input_height_layout.setVisibility(View.VISIBLE);
            tv_weight_text.setVisibility(View.GONE);
            input_weight_layout.setVisibility(View.GONE);
        } else if (fieldMode == 1) {
            tv_height_text.setVisibility(View.GONE);
            input_height_layout.setVisibility(View.GONE);
            tv_weight_text.setVisibility(View.VISIBLE);
            input_weight_layout.setVisibility(View.VISIBLE);
        } else {
            tv_height_text.setVisibility(View.VISIBLE);
            input_height_layout.setVisibility(View.VISIBLE);
            tv_weight_text.setVisibility(View.VISIBLE);
            input_weight_layout.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(this.nextButtonText)) {
            nextButton.setText(this.nextButtonText);
        }
        // The weight field starts as convertWeight of weightValue with its label, and the height
        // fields are rebuilt by updateHeightDisplay from the base height that revertHeight
        // recovers.
        double convertWeight = MathUtils.convertWeight(weightValue, weightUnit);
        weightInput.setText(MathUtils.formatNumber(1, convertWeight) + " " + getUnitLabel(weightUnit));
        updateHeightDisplay(MathUtils.revertHeight(heightValue, heightUnit));
        // The whole weight text is preselected so typing replaces it.
        weightInput.setSelection(0, weightInput.getText().length());
        if (getDialog() != null && getDialog().getWindow() != null) {
            // 4 is WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE, asking for the keyboard
            // when the dialog opens.
            getDialog().getWindow().setSoftInputMode(4);
        }
        // Touching the weight field swaps the labelled text for a bare number to edit, or an empty
        // field when it reads 0.0; returning false lets the EditText still handle the touch.
        weightInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                weightInput.requestFocus();
                double readWeightInput = readWeightInput();
                if (readWeightInput == 0.0d) {
                    weightInput.setText("");
                } else {
                    weightInput.setText(MathUtils.formatNumber(1, MathUtils.convertWeight(readWeightInput, weightUnit)));
                }
                ((InputMethodManager) activity.getSystemService(StringDecoder.decode("", ""))).showSoftInput(weightInput, 0);
                return false;
            }
        });
        // When focus leaves, the typed number is reparsed, converted back for weightUnit and shown
        // with the unit label again.
        weightInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean z) {
                if (!z) {
                    weightInput.setText(MathUtils.formatNumber(1, MathUtils.convertWeight(readWeightInput(), weightUnit)) + " " + getUnitLabel(weightUnit));
                }
            }
        });
        // Weight and height units are linked: choosing kg also switches height to centimetres, and
        // lb switches it to feet and inches.
        weightKgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setWeightUnitKg();
                setHeightUnitCm();
                weightInput.requestFocus();
                Selection.selectAll(weightInput.getText());
            }
        });
        weightLbLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setWeightUnitLb();
                setHeightUnitIn();
                weightInput.requestFocus();
                Selection.selectAll(weightInput.getText());
            }
        });
        // Touching the centimetre field replaces it with String.valueOf of parseHeightInput, or
        // clears it when that is 0.0, and puts the cursor at the end.
        heightCmInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                heightCmInput.requestFocus();
                double parseHeightInput = parseHeightInput();
                if (parseHeightInput == 0.0d) {
                    heightCmInput.setText("");
                } else {
                    heightCmInput.setText(String.valueOf(parseHeightInput));
                }
                heightCmInput.setSelection(heightCmInput.getText().toString().length());
                return false;
            }
        });
        // On focus loss the height is reparsed, converted for heightUnit and shown with the cm
        // label.
        heightCmInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean z) {
                if (!z) {
                    heightCmInput.setText(MathUtils.formatNumber(1, MathUtils.convertHeight(parseHeightInput(), heightUnit)) + " " + getString(R.string.rp_cm));
                }
            }
        });
        // Touching the feet field strips the rp_ft label and shows the bare integer, or an empty
        // field for 0; text that is not an integer stays unchanged. The cursor moves to the end.
        feetInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                feetInput.requestFocus();
                if (feetInput.getText() != null) {
                    String trim = feetInput.getText().toString().trim().replace(getString(R.string.rp_ft), "").trim();
                    if (!(trim.equals("") || trim.equals(StringDecoder.decode("", "")))) {
                        try {
                            Integer valueOf = Integer.valueOf(Integer.parseInt(trim));
                            if (valueOf.intValue() == 0) {
                                feetInput.setText("");
                            } else {
                                feetInput.setText(String.valueOf(valueOf));
                            }
                        } catch (NumberFormatException e1) {
                            e1.printStackTrace();
                        }
                    }
                    feetInput.setSelection(feetInput.getText().toString().length());
                }
                return false;
            }
        });
        // On focus loss an empty feet field gets a decoded default, and the rp_ft label is
        // appended after a space unless the text already ends with it.
        feetInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean z) {
                if (!z) {
                    String trim = feetInput.getText().toString().trim();
                    if (TextUtils.isEmpty(trim)) {
                        trim = StringDecoder.decode("", "");
                    }
                    String string = getString(R.string.rp_ft);
                    if (!trim.endsWith(string)) {
                        feetInput.setText(trim + " " + string);
                    }
                }
            }
        });
        // Same as the feet listener but parses a decimal, so String.valueOf shows 7.0 for an input
        // of 7.
        inchesInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                inchesInput.requestFocus();
                if (inchesInput.getText() != null) {
                    String trim = inchesInput.getText().toString().trim().replace(getString(R.string.rp_in), "").trim();
                    if (!(trim.equals("") || trim.equals(StringDecoder.decode("", "")))) {
                        try {
                            Double valueOf = Double.valueOf(Double.parseDouble(trim));
                            if (valueOf.doubleValue() == 0.0d) {
                                inchesInput.setText("");
                            } else {
                                inchesInput.setText(String.valueOf(valueOf));
                            }
                        } catch (NumberFormatException e1) {
                            e1.printStackTrace();
                        }
                    }
                    inchesInput.setSelection(inchesInput.getText().toString().length());
                }
                return false;
            }
        });
        // Restores the rp_in label on focus loss, as the feet field does with rp_ft.
        inchesInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean z) {
                if (!z) {
                    String trim = inchesInput.getText().toString().trim();
                    if (TextUtils.isEmpty(trim)) {
                        trim = StringDecoder.decode("", "");
                    }
                    String string = getString(R.string.rp_in);
                    if (!trim.endsWith(string)) {
                        inchesInput.setText(trim + " " + string);
                    }
                }
            }
        });
        // Height unit buttons also switch the linked weight unit, then focus and select the new
        // height field.
        heightCmUnitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setHeightUnitCm();
                setWeightUnitKg();
                heightCmInput.requestFocus();
                Selection.selectAll(heightCmInput.getText());
            }
        });
        heightInUnitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setHeightUnitIn();
                setWeightUnitLb();
                feetInput.requestFocus();
                Selection.selectAll(feetInput.getText());
            }
        });
        // Cancel reports onDismissRequested before closing; the null check matters because
        // onDestroyView clears the listener.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (WeightHeightDialog.this.listener != null) {
                    WeightHeightDialog.this.listener.onDismissRequested();
                }
                EventLogger.log(activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                Analytics.getInstance().track(StringDecoder.decode("", ""));
                dismissSafely();
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Weight is validated before height; failing either check shows a toast and
                // returns, leaving the dialog open.
                double readWeightInput = readWeightInput();
                // Values from zero up to just below 44.09, or above 2200, are rejected; an
                // unparseable field gives 0.0 from parseWeight and so is rejected, while 44.09 and
                // 2200 themselves pass.
                if (Double.compare(readWeightInput, 0.0d) >= 0 && (Double.compare(readWeightInput, 44.09d) < 0 || Double.compare(readWeightInput, 2200.0d) > 0)) {
                    Toast.makeText(activity, R.string.rp_weight_invalid, Toast.LENGTH_SHORT).show();
                    EventLogger.log(activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    EventLogger.log(activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    return;
                }
                // Height comes from readHeightCm, so an untouched field reuses the stored value;
                // values from 20 to 400 inclusive pass.
                double readHeightCm = readHeightCm();
                if (Double.compare(readHeightCm, 0.0d) >= 0 && (Double.compare(readHeightCm, 20.0d) < 0 || Double.compare(readHeightCm, 400.0d) > 0)) {
                    Toast.makeText(activity, R.string.rp_height_invalid, Toast.LENGTH_SHORT).show();
                    EventLogger.log(activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    EventLogger.log(activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    return;
                }
                EventLogger.log(activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                EventLogger.log(activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                EventLogger.log(activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                Analytics.getInstance().track(StringDecoder.decode("", ""));
                // onConfirm receives both values after their revert conversions, and the dialog
                // then closes.
                if (WeightHeightDialog.this.listener != null) {
                    WeightHeightDialog.this.listener.onConfirm(readWeightInput, readHeightCm);
                }
                dismissSafely();
            }
        });
        updateUnitButtons();
    }

    /**
     * Takes a base height, converts it for heightUnit and writes it into the matching field set,
     * hiding the other set; heightText records the written text for readHeightCm.
     */
    private void updateHeightDisplay(double d) {
        heightCmLayout.setVisibility(View.VISIBLE);
        heightInLayout.setVisibility(View.GONE);
        if (heightUnit == 3) {
            heightCmLayout.setVisibility(View.GONE);
            heightInLayout.setVisibility(View.VISIBLE);
            // splitFeetInches receives the converted height and returns whole feet as an Integer
            // and remaining inches as a Double.
            Pair2 splitFeetInches = MathUtils.splitFeetInches(MathUtils.convertHeight(d, heightUnit));
            int intValue = ((Integer) splitFeetInches.first).intValue();
            double doubleValue = ((Double) splitFeetInches.second).doubleValue();
            String str = String.valueOf(intValue) + " " + getString(R.string.rp_ft);
            String str2 = String.valueOf(doubleValue) + " " + getString(R.string.rp_in);
            heightText = str + str2;
            feetInput.setText(str);
            inchesInput.setText(str2);
            return;
        }
        String str3 = MathUtils.formatNumber(1, MathUtils.convertHeight(d, heightUnit)) + " " + getString(R.string.rp_cm);
        heightCmInput.setText(str3);
        heightText = str3;
    }

    /**
     * Clears focus on every input, which fires their focus-loss listeners, then highlights the
     * selected weight and height labels. A weight unit other than 0 or 1, or a height unit outside
     * 0 to 3, leaves those labels as they were.
     */
    private void updateUnitButtons() {
        feetInput.clearFocus();
        inchesInput.clearFocus();
        heightCmInput.clearFocus();
        weightInput.clearFocus();
        if (weightUnit != 0) {
            if (weightUnit == 1) {
                weightKgLabel.setTextColor(activity.getResources().getColor(R.color.rp_text_color));
                weightKgLabel.setBackgroundResource(R.drawable.rp_bg_unit_selected);
                weightLbLabel.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
                weightLbLabel.setBackgroundResource(R.drawable.rp_bg_unit_un_selected);
            }
        } else {
            weightLbLabel.setTextColor(activity.getResources().getColor(R.color.rp_text_color));
            weightLbLabel.setBackgroundResource(R.drawable.rp_bg_unit_selected);
            weightKgLabel.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
            weightKgLabel.setBackgroundResource(R.drawable.rp_bg_unit_un_selected);
        }
        // Height codes 0 and 2 highlight the centimetre label; 1 and 3 highlight the inch label.
        switch (heightUnit) {
            case 0:
            case 2:
                heightCmUnitLabel.setTextColor(activity.getResources().getColor(R.color.rp_text_color));
                heightCmUnitLabel.setBackgroundResource(R.drawable.rp_bg_unit_selected);
                heightInUnitLabel.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
                heightInUnitLabel.setBackgroundResource(R.drawable.rp_bg_unit_un_selected);
                return;
            case 1:
            case 3:
                heightInUnitLabel.setTextColor(activity.getResources().getColor(R.color.rp_text_color));
                heightInUnitLabel.setBackgroundResource(R.drawable.rp_bg_unit_selected);
                heightCmUnitLabel.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
                heightCmUnitLabel.setBackgroundResource(R.drawable.rp_bg_unit_un_selected);
                return;
            default:
                return;
        }
    }

    /**
     * Shows both fields (fieldMode 0) with the layout's button text; arguments are weight unit,
     * weight, height unit, height and callback.
     */
    public void configure(int i, double d, int i2, double d2, Callback callback) {
        configureAll(0, i, d, i2, d2, callback, "");
    }

    public void configureWithButtonText(int i, double d, int i2, double d2, Callback callback, String str) {
        configureAll(0, i, d, i2, d2, callback, str);
    }

    /**
     * Must run before the view is created, since setupInputs reads these fields, and none of the
     * values survive recreation. The height is stored converted for heightUnit while the weight is
     * stored as given.
     */
    public void configureAll(int i, int i2, double d, int i3, double d2, Callback callback, String str) {
        weightUnit = i2;
        weightValue = d;
        heightUnit = i3;
        heightValue = MathUtils.convertHeight(d2, heightUnit);
        listener = callback;
        fieldMode = i;
        nextButtonText = str;
    }

    /**
     * Read only in onCreateView, so it must be set before the view is created.
     */
    public void setFocusTarget(int i) {
        focusTarget = i;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    /**
     * Back press or an outside touch cancels the dialog; the callback hears the same
     * onDismissRequested as from the cancel button.
     */
    @Override
    public void onCancel(DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
        if (listener != null) {
            listener.onDismissRequested();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 1 is DialogFragment.STYLE_NO_TITLE.
        setStyle(1, R.style.rp_v7_alert_dialog_theme);
        if (bundle != null && listener == null) {
            // Recreated after a rotation or a restored process: the values and the caller that configure handed in are gone.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Only the two unit codes survive recreation; they are restored before setupInputs reads
        // them.
        if (bundle != null) {
            heightUnit = bundle.getInt(StringDecoder.decode("", ""));
            weightUnit = bundle.getInt(StringDecoder.decode("", ""));
        }
        View view = layoutInflater.inflate(R.layout.rp_dialog_input_weight_height, null);
        bindViews(view);
        prepareViews();
        setupInputs();
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.rp_dialog_material_background_light);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        try {
            // For 0 the weight field is selected and focused, for 1 the feet or centimetre field
            // matching heightUnit; exceptions are printed and ignored so focus setup cannot stop
            // the view from being returned.
            if (focusTarget == 0) {
                if (weightInput != null) {
                    weightInput.setSelection(0, weightInput.getText().length());
                    weightInput.requestFocus();
                }
            } else if (focusTarget == 1) {
                if (heightUnit == 3) {
                    if (feetInput != null) {
                        feetInput.setSelection(0, feetInput.getText().length());
                        feetInput.requestFocus();
                    }
                } else if (heightCmInput != null) {
                    heightCmInput.setSelection(0, heightCmInput.getText().length());
                    heightCmInput.requestFocus();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // After this, later clicks or a cancel notify no callback.
        if (listener != null) {
            listener = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // Stores only the unit codes that onCreateView reads back.
        super.onSaveInstanceState(bundle);
        bundle.putInt(StringDecoder.decode("", ""), heightUnit);
        bundle.putInt(StringDecoder.decode("", ""), weightUnit);
    }

    /**
     * onConfirm gets the validated weight and height, onDismissRequested fires on cancel, and the
     * two setters report each unit switch as it happens.
     */
    public interface Callback {
        void onConfirm(double d, double d2);

        void onDismissRequested();

        void setHeightUnit(int i);

        void setWeightUnit(int i);
    }
}
