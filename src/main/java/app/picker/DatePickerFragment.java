/*
 * Shows a dialog holding a date picker that opens on a stored timestamp, or on the current time
 * when none was set, and reports the chosen day as start-of-day milliseconds to a callback.
 * Callers set the time and the listener before the dialog is shown, because both are read only
 * when the view is built. onCreate applies a no-title style, then onCreateView inflates the layout
 * and hands it to initViews, which seeds the picker and wires both buttons. Both buttons close the
 * dialog through dismissSafely.
 */
package app.picker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import com.cylalor.thirtydaylib.R;

import java.util.Calendar;

import app.locale.LocaleConfig;
import app.workout2.DialogStyler;

public class DatePickerFragment extends DialogFragment {

    /**
     * Captured in onAttach, which the fragment lifecycle runs before onCreateView, so it is set
     * when initViews passes it to the styler.
     */
    private Activity activity;
    private DatePicker datePicker;

    private OnDateSelectedListener listener;

    /**
     * Zero means "not set" and makes the picker open on the current time.
     */
    private long selectedTime;

    @SuppressLint("NewApi")
    private void initViews(View rootView){
        datePicker = (DatePicker)rootView.findViewById(R.id.date_pick);
        Button cancelBtn = (Button)rootView.findViewById(R.id.btn_cancel);
        Button setBtn = (Button)rootView.findViewById(R.id.btn_set);
        // Keeps the parent's state save and restore from reaching the picker, so a recreated
        // dialog starts again from selectedTime.
        datePicker.setSaveFromParentEnabled(false);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(selectedTime == 0 ? System.currentTimeMillis(): selectedTime);
        // The change listener is empty; the date is read from the picker only when Set is tapped.
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            }
        });


        // Changes the locale on the Configuration object returned by the picker context's
        // resources.
        datePicker.getContext().getResources().getConfiguration().setLocale(LocaleConfig.INSTANCE.getLocale());

        DialogStyler.applyStyle(activity, datePicker);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSafely();
            }
        });
        setBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, Set only closes the dialog.
                if (listener != null) {
                    // Starts from now, overwrites the date fields and zeroes the time fields, so
                    // picking 5 March returns 5 March 00:00:00.000 in the default time zone.
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.YEAR, datePicker.getYear());
                    calendar.set(Calendar.MONTH, datePicker.getMonth());
                    calendar.set(Calendar.DAY_OF_MONTH, datePicker.getDayOfMonth());
                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                    calendar.set(Calendar.MINUTE,0);
                    calendar.set(Calendar.SECOND,0);
                    calendar.set(Calendar.MILLISECOND,0);
                    listener.onDateSet(calendar.getTimeInMillis());
                }
                dismissSafely();
            }
        });
    }

    /**
     * Any exception from dismiss() is printed and swallowed, so a button tap cannot crash the app
     * by closing the dialog.
     */
    private void dismissSafely() {
        try {
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSelectedTime(long selectedTime) {
        this.selectedTime = selectedTime;
    }

    public void setListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(Activity activity){
        super.onAttach(activity);
        this.activity = activity;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the dialog is created so the theme and no-title style take effect.
        setStyle(STYLE_NO_TITLE, R.style.v7_alert_dialog_theme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View globalView = inflater.inflate(R.layout.date_picker, null);
        initViews(globalView);
        // The background and the no-title feature are applied to the window here, after the view
        // is built.
        getDialog().getWindow().setBackgroundDrawableResource(
                R.drawable.dialog_material_background_light);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return globalView;
    }

    public interface OnDateSelectedListener{
        void onDateSet(long dateMills);
    }
}
