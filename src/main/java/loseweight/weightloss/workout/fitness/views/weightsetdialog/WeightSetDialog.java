/*
 * A dialog for entering a body weight for one day, with a metric/imperial toggle and a horizontal
 * day picker with month stepping. beforeCreate adds the Done and Cancel buttons plus show and
 * cancel listeners, and afterCreate builds the unit views before the date picker, so the weight
 * field exists before picker callbacks can refresh it. Each edit is range-checked in the unit
 * shown, and the result enables or disables the positive button captured in onShow. On Done,
 * onConfirm parses the text again, converts imperial entries with UnitConverter and reports a
 * WeightRecord stamped with the selected day's truncated time. A unit switch saves the choice in
 * UserPrefs, tells the listener and posts a WeightChangedEvent on the EventBus.
 */
package loseweight.weightloss.workout.fitness.views.weightsetdialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputLayout;

import util.MathUtils;
import im.StringDecoder;
import events.WeightChangedEvent;
import app.rates.RateHistory;
import locale.LocaleManager;
import loseweight.weightloss.workout.fitness.R;
import numbers.NumberFormatter;
import numbers.UnitConverter;
import app.workout4.AppPreferences;
import app.training.WeightRecord;
import app.workout2.DateUtils;
import utils.EventLogger;
import app.workout2.UserPrefs;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class WeightSetDialog extends BaseWorkoutDialog {

    /**
     * Callbacks to the host: onWeightSet comes from onConfirm, onDateConfirmed from the confirm
     * text, onUnitChanged from either unit toggle (1 or 0), and cancel from the negative button or
     * the dialog's cancel listener.
     */
    public interface WeightSetListener {
        public void onWeightSet(WeightRecord record);

        public void onDateConfirmed(Date date);

        public void onUnitChanged(int unitSystem);

        public void cancel();
    }


    /**
     * May be null; every call through it is guarded.
     */
    private WeightSetListener listener;
    private EditText weightInput;
    /**
     * Starts as the moment of construction and is replaced by picker taps, month steps or setDate.
     */
    private Date selectedDate;
    private Button okButton;
    private RelativeLayout metricLayout;
    private TextView metricText;
    private RelativeLayout imperialLayout;
    private TextView imperialText;
    /**
     * 1 selects metric and 0 selects imperial, as isImperial and updateUnitHighlight read it; the
     * starting value is read from UserPrefs.
     */
    private int unitSystem;
    private HorizontalDatePicker datePicker;
    private ImageView previousMonthButton;
    private ImageView nextMonthButton;
    private TextView dateText;


    /**
     * Both stay null until initDatePicker runs; the month buttons compare against them.
     */
    private Date minDate;
    private Date maxDate;
    /**
     * The weight in the new unit, kept unformatted after the last unit switch and paired with
     * lastText so currentWeight can reuse it.
     */
    private double weightValue;
    private TextInputLayout weightInputLayout;
    private TextView confirmText;


    /**
     * Called only from the positive button, after onConfirm, whether or not the weight was
     * accepted.
     */
    private DismissListener dismissListener;

    private Context context;

    /**
     * Only reached through the public constructor, which chains to it so the context is stored
     * first.
     */
    private WeightSetDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * The unit is read here, before any view exists, so initUnitViews highlights and formats with
     * the saved unit.
     */
    public WeightSetDialog(Context context, WeightSetListener listener) {
        this(context);

        unitSystem = UserPrefs.getWeightUnit(context);
        this.listener = listener;
        selectedDate = Calendar.getInstance().getTime();
    }


    /**
     * If the text still equals what the last unit switch wrote, the unformatted weightValue is
     * reverted instead of parsing the rounded display text. Because lastText starts as "", a field
     * emptied by a touch also takes this branch and reverts 0.0.
     */
    private double currentWeight() {
        String text = weightInput.getText().toString().trim();

        if (lastText.compareTo(text) == 0) {
            return MathUtils.revertWeight(weightValue, unitSystem);
        }

        return parseWeight(text);
    }

    /**
     * Removes every occurrence of the comma_unit and floating_point_unit resource strings, parses
     * what is left and reverts it through MathUtils; any NumberFormatException leaves the result
     * at 0.0.
     */
    private double parseWeight(String text) {
        double val = 0.0;

        try {
            String newText = text.replace(context.getString(R.string.comma_unit), "").replace(context.getString(R.string.floating_point_unit), "").trim();

            // Empty text is replaced with a fixed string before parsing so Double.parseDouble gets
            // a value.
            if (newText.equals("") || newText.equals(StringDecoder.decode("", ""))) {
                newText = StringDecoder.decode("", "");
            }

            val = MathUtils.revertWeight(Double.parseDouble(newText), unitSystem);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return val;
    }

    // 收起键盘
    private void hideKeyboard() {
        // getCurrentFocus may return null when nothing has focus; the resulting exception, like
        // any other here, is swallowed and the keyboard is left as it is.
        try {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(StringDecoder.decode("", ""));
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
        } catch (Exception e) {
        }
    }

    /**
     * Shows the picker row, wires month stepping and day taps, and then sets the allowed range and
     * the initial selection.
     */
    private void initDatePicker() {
        LinearLayout layout = (LinearLayout) findViewById(R.id.pickerLinearLayout);
        datePicker = (HorizontalDatePicker) findViewById(R.id.picker);

        layout.setVisibility(View.VISIBLE);
        datePicker.setVisibility(View.VISIBLE);

        previousMonthButton = (ImageView) findViewById(R.id.pickerPrevImageView);
        nextMonthButton = (ImageView) findViewById(R.id.pickerNextImageView);
        dateText = (TextView) findViewById(R.id.pickerMonthTextView);


        previousMonthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps back one calendar month from the selected day and refuses once that passes
                // minDate. Unlike a day tap, it does not reload the weight text.
                Calendar cal = Calendar.getInstance();
                cal.setTime(selectedDate);
                cal.add(Calendar.MONTH, -1);
                if (cal.getTime().before(minDate)) {
                    return;
                }
                selectedDate = cal.getTime();
                datePicker.setSelectedDate(selectedDate);
                updateDateText();
            }
        });
        nextMonthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps forward one month, refused after maxDate; with maxDate four days ahead, a
                // day selected today stays put, and the step works only when the selection is more
                // than a month in the past.
                Calendar cal = Calendar.getInstance();
                cal.setTime(selectedDate);
                cal.add(Calendar.MONTH, 1);
                if (cal.getTime().after(maxDate)) {
                    return;
                }
                selectedDate = cal.getTime();
                datePicker.setSelectedDate(selectedDate);
                updateDateText();
            }
        });
        // The second callback argument is taken as the new selection; the reference comparison
        // skips work when it is the same Date object.
        datePicker.setSelectedDateChangeListener(new DateAdapter.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date, Date previousSelectedDate) {
                if (selectedDate != previousSelectedDate) {
                    selectedDate = previousSelectedDate;

                    updateDateText();

                    refreshWeightText();
                }
            }
        });

        // Runs before minDate and maxDate are set; it only reads selectedDate and the current
        // time.
        updateDateText();


        // The range runs from two years back to four days ahead, while setMaxDate is given the
        // current moment on its own.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.YEAR, -2);
        minDate = cal.getTime();

        cal = Calendar.getInstance();
        cal.add(Calendar.DATE, 4);
        maxDate = cal.getTime();

        datePicker.setDateRange(minDate, maxDate);
        datePicker.setMaxDate(Calendar.getInstance().getTime());
        datePicker.setSelectedDate(selectedDate);
    }


    /**
     * Binds the unit toggles, weight field and confirm text, fills the field, and then attaches
     * the text watcher.
     */
    private void initUnitViews() {
        metricLayout = (RelativeLayout) findViewById(R.id.metric_layout);
        metricText = (TextView) findViewById(R.id.metric);
        imperialLayout = (RelativeLayout) findViewById(R.id.imperial_layout);
        imperialText = (TextView) findViewById(R.id.imperial);
        weightInputLayout = (TextInputLayout) findViewById(R.id.weight_input_layout);
        weightInput = weightInputLayout.getEditText();
        confirmText = (TextView) findViewById(R.id.nex);

        // This seed is overwritten a few lines later by updateWeightText, which shows the stored
        // value for the selected day.
        double weight = AppPreferences.getLastInputWeight(context);
        weightInput.setText(NumberFormatter.format("" + weight));


        // A touch clears the field and opens the keyboard; the cleared text fires the watcher,
        // which flags an invalid weight until something is typed. Returning false lets the
        // EditText handle the touch as usual.
        weightInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    weightInput.requestFocus();
                    weightInput.setText("");
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(StringDecoder.decode("", ""));
                    imm.showSoftInput(weightInput, 0);

                } catch (Exception e) {
                }
                return false;
            }
        });

        updateWeightText();
        updateUnitHighlight();

        // Only a change of unit converts and rewrites the field; the analytics event is logged on
        // every click, including one on the unit already selected.
        metricLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (unitSystem != 1) {
                    double weight = currentWeight();
                    unitSystem = 1;
                    UserPrefs.setWeightUnit(context, unitSystem);
                    if (listener != null) {
                        listener.onUnitChanged(unitSystem);
                    }

                    // Storing weightValue and setting lastText to the same formatted text lets a
                    // later switch back use the unrounded number.
                    weightValue = MathUtils.convertWeight(weight, unitSystem);
                    String newWeight = NumberFormatter.format("" + weightValue);

                    weightInput.setText(newWeight);
                    weightInput.selectAll();
                    lastText = newWeight;
                    updateUnitHighlight();

                    org.greenrobot.eventbus.EventBus.getDefault().post(new WeightChangedEvent());
                }

                EventLogger.logEventWithLabel(context, StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }
        });

        // Mirrors the metric toggle for unit 0.
        imperialLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (unitSystem != 0) {
                    double weight = currentWeight();
                    unitSystem = 0;
                    UserPrefs.setWeightUnit(context, unitSystem);
                    if (listener != null) {
                        listener.onUnitChanged(unitSystem);
                    }

                    weightValue = MathUtils.convertWeight(weight, unitSystem);
                    String newWeight = NumberFormatter.format("" + weightValue);
                    weightInput.setText(newWeight);
                    lastText = newWeight;
                    weightInput.selectAll();
                    updateUnitHighlight();

                    org.greenrobot.eventbus.EventBus.getDefault().post(new WeightChangedEvent());
                }

                EventLogger.logEventWithLabel(context, StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }
        });


        // Reports only the date; the dialog is dismissed before the callback runs.
        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateWeightValue();

                dismiss();
                if (listener != null) {
                    listener.onDateConfirmed(selectedDate);
                }
            }
        });

        // Fires for programmatic setText calls too, such as unit switches and day changes, so the
        // button state follows every rewrite of the field.
        TextWatcher watcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                weightInputLayout.setError("");
                // okButton stays null until onShow runs, so early edits only set the error text.
                if (s.toString().trim().equals("") || s.toString().trim().equals(StringDecoder.decode("", ""))) {
                    weightInputLayout.setError(getContext().getString(R.string.invalid_weight));
                    if (okButton != null) {
                        okButton.setEnabled(false);
                    }
                    return;
                } else {
                    if (okButton != null) {
                        okButton.setEnabled(true);
                    }
                }

                String normalWeightTxt = s.toString().trim();

                if (normalWeightTxt.equals("")) {
                    return;
                }
                // When a fixed marker string sits at either end of the text, every occurrence of
                // it is removed before parsing.
                if ((normalWeightTxt.indexOf(StringDecoder.decode("", "")) != -1) && (normalWeightTxt.endsWith(StringDecoder.decode("", "")) || normalWeightTxt.startsWith(StringDecoder.decode("", "")))) {
                    normalWeightTxt = normalWeightTxt.replace(StringDecoder.decode("", ""), "");
                    if (normalWeightTxt == "") {
                        return;
                    }
                }

                // Unparsable text is validated as 0, which is below both unit minimums, so it
                // shows as out of range.
                double weightVal = 0;
                try {
                    weightVal = Double.valueOf(normalWeightTxt);
                } catch (Exception e) {
                    validate(0);
                    return;
                }

                if (isImperial()) {
                    UnitConverter.convert(weightVal);
                }

                // The number is checked as typed, so the range that applies is the one for the
                // unit on screen.
                validate(weightVal);
            }


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        weightInput.addTextChangedListener(watcher);
    }

    /**
     * Limits are 44.09 to 2200.0 for imperial and 20.0 to 997.9 for metric, with both ends
     * accepted; for example 19.9 in metric is out of range and 20.0 is not.
     */
    private boolean isOutOfRange(double weightVal) {
        if (isImperial()) {
            if (weightVal > 2200.0) {
                return true;
            }
            if (weightVal < 44.09) {
                return true;
            }

        } else {
            if (weightVal > 997.9) {
                return true;
            }
            if (weightVal < 20.0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Applies the same trimming and parsing as the watcher and returns early on empty or
     * unparsable text.
     */
    private void updateWeightValue() {
        String normalWeightTxt = weightInput.getText().toString().trim();
        if (normalWeightTxt.equals("")) {
            return;
        }
        if ((normalWeightTxt.indexOf(StringDecoder.decode("", "")) != -1) && (normalWeightTxt.endsWith(StringDecoder.decode("", "")) || normalWeightTxt.startsWith(StringDecoder.decode("", "")))) {
            normalWeightTxt = normalWeightTxt.replace(StringDecoder.decode("", ""), "");
            if (normalWeightTxt == "") {
                return;
            }
        }

        double weightVal = 0;
        try {
            weightVal = Double.valueOf(normalWeightTxt);
        } catch (Exception e) {
            return;
        }

        if (isImperial()) {
            UnitConverter.convert(weightVal);
        }

        isOutOfRange(weightVal);
    }

    /**
     * Empty text gives a toast, and unparsable or out-of-range text sets the field error; in each
     * of these cases no record is reported.
     */
    private void onConfirm() {
        String normalWeightTxt = weightInput.getText().toString().trim();
        if (normalWeightTxt.equals("")) {
            Toast.makeText(getContext(), getContext().getString(R.string.invalid_input), Toast.LENGTH_SHORT).show();
            return;
        }
        if ((normalWeightTxt.indexOf(StringDecoder.decode("", "")) != -1) && (normalWeightTxt.endsWith(StringDecoder.decode("", "")) || normalWeightTxt.startsWith(StringDecoder.decode("", "")))) {
            normalWeightTxt = normalWeightTxt.replace(StringDecoder.decode("", ""), "");
            if (normalWeightTxt == "") {
                weightInputLayout.setError(getContext().getString(R.string.invalid_weight));
                weightInput.requestFocus();
                return;
            }
        }

        double weightVal = 0;
        try {
            weightVal = Double.valueOf(normalWeightTxt);
        } catch (Exception e) {
            weightInputLayout.setError(getContext().getString(R.string.invalid_weight));
            weightInput.requestFocus();
            return;
        }

        if (!validate(weightVal)) {
            return;
        }

        // An accepted imperial entry is passed through UnitConverter before it goes into the
        // record.
        if (isImperial()) {
            weightVal = UnitConverter.convert(weightVal);
        }

        // The dialog closes before the listener receives the record.
        this.dismiss();

        if (listener != null) {
            // The record carries the selected day's time truncated by DateUtils, so any time of
            // day on that date gives the same stamp.
            long date = DateUtils.truncateToDayMillis(selectedDate.getTime());
            listener.onWeightSet(new WeightRecord(0.0, weightVal, date));
        }
    }

    /**
     * The selected unit gets the yellow background and the other gets black2; any value other than
     * 0 or 1 leaves both untouched.
     */
    private void updateUnitHighlight() {
        switch (unitSystem) {
            case 1:
                metricText.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
                metricText.setBackgroundResource(R.drawable.progress_yellow);
                imperialText.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
                imperialText.setBackgroundResource(R.drawable.progress_black2);
                break;
            case 0:
                imperialText.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
                imperialText.setBackgroundResource(R.drawable.progress_yellow);
                metricText.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
                metricText.setBackgroundResource(R.drawable.progress_black2);
                break;
        }
    }

    /**
     * Built in an instance initializer with the app locale from LocaleManager, so it is ready
     * before any view code formats a date.
     */
    private SimpleDateFormat dateFormat;
    {
        dateFormat = new SimpleDateFormat(StringDecoder.decode("", ""), LocaleManager.INSTANCE.getLocale());
    }

    /**
     * The next-month button is disabled only when the selection is strictly later than now.
     */
    private void updateDateText() {
        String value = dateFormat.format(selectedDate);
        dateText.setText(value);



        if (selectedDate.after(Calendar.getInstance().getTime())) {
            nextMonthButton.setEnabled(false);
        } else {
            nextMonthButton.setEnabled(true);
        }
    }

    /**
     * The text written by the last unit switch; it is compared against the field in currentWeight.
     */
    private String lastText = "";

    /**
     * Lets the host reload the stored weight after it changes the date or the data.
     */
    public void refreshWeightText() {
        updateWeightText();
    }

    /**
     * Looks up the stored value for the selected day with RateHistory.rateAt and passes it through
     * UnitConverter only when metric is selected. Selecting all of the text lets the first
     * keystroke replace it.
     */
    private void updateWeightText() {
        long time = DateUtils.truncateToDayMillis(selectedDate.getTime());
        double weight = RateHistory.rateAt(context, time);

        if (!isImperial()) {
            weight = UnitConverter.convert(weight);
        }
        weightInput.setText(NumberFormatter.format("" + weight));
        Selection.selectAll(weightInput.getText());
    }


    /**
     * Dereferences okButton without a null check, so it expects onShow to have set it. A valid
     * weight clears the error and enables the button.
     */
    private boolean validate(double weight) {
        if (isOutOfRange(weight)) {
            weightInputLayout.setError(getContext().getString(R.string.invalid_weight));
            weightInput.requestFocus();

            okButton.setEnabled(false);

            return false;
        }

        weightInputLayout.setError("");
        okButton.setEnabled(true);

        return true;
    }

    private boolean isImperial() {
        return unitSystem == 0;
    }


    /**
     * Only replaces the field; views read it in afterCreate, so it must be called before the
     * dialog is created to affect the initial picker and weight.
     */
    public void setDate(Date date) {
        selectedDate = date;
    }


    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }


    /**
     * The layout that the base dialog inflates for this dialog.
     */
    @Override
    int getLayoutId() {
        return R.layout.layout_dialog_set_weight;
    }

    /**
     * The Done handler hides the keyboard and runs onConfirm, then notifies dismissListener even
     * when onConfirm rejected the input.
     */
    @Override
    void beforeCreate() {
        setButton(DialogInterface.BUTTON_POSITIVE, getContext().getString(R.string.done), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                updateWeightValue();

                hideKeyboard();

                onConfirm();

                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });

        // Cancel hides the keyboard and calls listener.cancel directly.
        setButton(DialogInterface.BUTTON_NEGATIVE, getContext().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                hideKeyboard();
                if (listener != null) {
                    listener.cancel();
                }
            }
        });


        // The positive button only exists once the dialog is shown, so it is captured here for the
        // watcher and validate. The focus and keyboard request is posted to the Handler of the
        // current thread so it runs after the show completes.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(final DialogInterface dialog) {
                okButton = getButton(DialogInterface.BUTTON_POSITIVE);

                new Handler().post(new Runnable() {
                    public void run() {
                        try {
                            weightInput.requestFocus();
                            Selection.selectAll(weightInput.getText());

                            // Show Keyboard
                            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(StringDecoder.decode("", ""));
                            imm.showSoftInput(weightInput, 0);
                        } catch (Exception e) {
                        }
                    }
                });
            }
        });

        // The cancel callback is posted, so it runs on a later pass of the message loop, after the
        // cancel handling has returned.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                hideKeyboard();

                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.cancel();
                        }
                    }
                });
            }
        });
    }


    /**
     * A single callback fired after the Done button is handled.
     */
    public interface DismissListener {
        public void onDismiss();
    }


    /**
     * Unit views come first because updateWeightText needs weightInput, and picker taps later call
     * refreshWeightText.
     */
    @Override
    void afterCreate() {
        initUnitViews();
        initDatePicker();
    }
}
