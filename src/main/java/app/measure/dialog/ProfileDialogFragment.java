/*
 * Shows a dialog where the user picks a date and, optionally, one of two gender options, and
 * reports the result through a ProfileListener. Callers pass the starting values and listener to
 * configure before the dialog is built. onCreateDialog then inflates the layout, binds the views,
 * sets up the date picker and gender toggles, and wraps them in an AlertDialog with save, cancel
 * and previous buttons. The gender field is shared: the toggle click handlers write it and the
 * save handler reads it. Each button logs an event, calls the matching listener method when a
 * listener is set, and dismisses the dialog.
 */
package app.measure.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.zj.ui.resultpage.R;

import im.StringDecoder;

import java.util.Calendar;

import app.workout2.DialogStyler;

import util.EventLogger;
import util.Analytics;

public class ProfileDialogFragment extends DialogFragment {
    public static final String TAG = StringDecoder.decode("", "");
    private Activity activity;
    private DatePicker datePicker;
    // 1 = male, 2 = female
    private int gender;
    private TextView genderLabel;
    private LinearLayout genderLayout;
    private TextView maleView;
    /**
     * May be null, in which case every button only logs and dismisses.
     */
    ProfileListener listener;
    /**
     * Zero means no date was supplied, so the picker falls back to its built-in default.
     */
    private long selectedMillis;
    /**
     * When false only the gender row and its label are hidden; the toggles still get listeners and
     * the current gender is still passed to onSave.
     */
    private boolean showGender;
    private TextView femaleView;

    public interface ProfileListener {
        void onCancelled();

        void onPrevious();

        void onSave(int gender, long dateMillis);
    }

    /**
     * Any exception thrown by dismiss is printed and swallowed, so a button click never propagates
     * it.
     */
    private void dismissDialog() {
        try {
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindViews(View view) {
        this.datePicker = (DatePicker) view.findViewById(R.id.date_pick);
        this.maleView = (TextView) view.findViewById(R.id.gender_male);
        this.femaleView = (TextView) view.findViewById(R.id.gender_female);
        this.genderLabel = (TextView) view.findViewById(R.id.tv_gender);
        this.genderLayout = (LinearLayout) view.findViewById(R.id.ly_gender);
    }

    private void prepareData() {
    }

    /**
     * Turning off save-from-parent keeps the picker from restoring its own saved value, so the
     * date shown always comes from selectedMillis or the default.
     */
    private void initDatePicker() {
        this.datePicker.setSaveFromParentEnabled(false);
        // The Calendar constants set here are YEAR, MONTH, DAY_OF_MONTH, HOUR_OF_DAY, MINUTE,
        // SECOND and MILLISECOND. The default is therefore the first of January 1990 at local
        // midnight, with the month zero-based.
        Calendar instance = Calendar.getInstance();
        instance.set(1, 1990);
        instance.set(2, 0);
        instance.set(5, 1);
        instance.set(11, 0);
        instance.set(12, 0);
        instance.set(13, 0);
        instance.set(14, 0);
        long millis = this.selectedMillis;
        if (millis == 0) {
            millis = instance.getTimeInMillis();
        }
        // Only year, month and day are read back. For example, selectedMillis 0 makes the picker
        // open on year 1990, month 0, day 1.
        instance.setTimeInMillis(millis);
        // The change listener does nothing because the picker's values are read directly when save
        // is pressed.
        this.datePicker.init(instance.get(1), instance.get(2), instance.get(5), new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker picker, int year, int month, int day) {
            }
        });
        DialogStyler.applyStyle(this.activity, this.datePicker);
        DialogStyler.applyLayout(this.datePicker);
    }

    private void setupGenderButtons() {
        if (!this.showGender) {
            this.genderLayout.setVisibility(View.GONE);
            this.genderLabel.setVisibility(View.GONE);
        }
        this.maleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventLogger.logEvent(ProfileDialogFragment.this.activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                Analytics.getInstance().track(StringDecoder.decode("", ""));
                ProfileDialogFragment.this.gender = 1;
                ProfileDialogFragment.this.updateGenderSelection();
            }
        });
        this.femaleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventLogger.logEvent(ProfileDialogFragment.this.activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                Analytics.getInstance().track(StringDecoder.decode("", ""));
                ProfileDialogFragment.this.gender = 2;
                ProfileDialogFragment.this.updateGenderSelection();
            }
        });
        // Paints the toggles once for the configured gender before any click happens.
        updateGenderSelection();
    }

    private void setupViews() {
        initDatePicker();
        setupGenderButtons();
    }

    /**
     * Any gender other than 1 highlights the female option, including 0 when configure was never
     * called.
     */
    private void updateGenderSelection() {
        if (this.gender == 1) {
            this.maleView.setTextColor(this.activity.getResources().getColor(R.color.rp_text_color));
            this.maleView.setBackgroundResource(R.drawable.rp_bg_unit_selected);
            this.femaleView.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
            this.femaleView.setBackgroundResource(R.drawable.rp_bg_unit_un_selected);
            return;
        }
        this.femaleView.setTextColor(this.activity.getResources().getColor(R.color.rp_text_color));
        this.femaleView.setBackgroundResource(R.drawable.rp_bg_unit_selected);
        this.maleView.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
        this.maleView.setBackgroundResource(R.drawable.rp_bg_unit_un_selected);
    }

    /**
     * Must be called before the dialog is created, because onCreateDialog reads these fields once
     * while it builds the views.
     */
    public void configure(int gender, long selectedMillis, boolean showGender, ProfileListener listener) {
        this.gender = gender;
        this.selectedMillis = selectedMillis;
        this.listener = listener;
        this.showGender = showGender;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for resource lookups and event logging; onCreateDialog sets it again from
        // getActivity.
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
        ProfileListener profileListener = this.listener;
        if (profileListener != null) {
            profileListener.onCancelled();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        this.activity = getActivity();
        View view = LayoutInflater.from(this.activity).inflate(R.layout.rp_dialog_profile, null);
        bindViews(view);
        prepareData();
        setupViews();
        return new AlertDialog.Builder(this.activity, R.style.rp_profile_dialog_theme).setView(view).setPositiveButton(R.string.rp_save, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                EventLogger.logEvent(ProfileDialogFragment.this.activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                Analytics.getInstance().track(StringDecoder.decode("", ""));
                if (ProfileDialogFragment.this.listener != null) {
                    // A fresh Calendar starts at the current time, so hour, minute, second and
                    // millisecond are zeroed to give local midnight of the picked day. For
                    // example, picking 1990, month 0, day 1 yields the same millis as the default
                    // built in initDatePicker.
                    Calendar instance = Calendar.getInstance();
                    instance.set(1, ProfileDialogFragment.this.datePicker.getYear());
                    instance.set(2, ProfileDialogFragment.this.datePicker.getMonth());
                    instance.set(5, ProfileDialogFragment.this.datePicker.getDayOfMonth());
                    instance.set(11, 0);
                    instance.set(12, 0);
                    instance.set(13, 0);
                    instance.set(14, 0);
                    // Reports the gender as it stands now, which is the configured value unless a
                    // toggle was clicked.
                    ProfileDialogFragment.this.listener.onSave(ProfileDialogFragment.this.gender, instance.getTimeInMillis());
                }
                ProfileDialogFragment.this.dismissDialog();
            }
        }).setNegativeButton(R.string.rp_CANCEL, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                EventLogger.logEvent(ProfileDialogFragment.this.activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                Analytics.getInstance().track(StringDecoder.decode("", ""));
                if (ProfileDialogFragment.this.listener != null) {
                    ProfileDialogFragment.this.listener.onCancelled();
                }
                ProfileDialogFragment.this.dismissDialog();
            }
        }).setNeutralButton(R.string.rp_previous, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                EventLogger.logEvent(ProfileDialogFragment.this.activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                Analytics.getInstance().track(StringDecoder.decode("", ""));
                if (ProfileDialogFragment.this.listener != null) {
                    ProfileDialogFragment.this.listener.onPrevious();
                }
                ProfileDialogFragment.this.dismissDialog();
            }
        }).create();
    }
}
