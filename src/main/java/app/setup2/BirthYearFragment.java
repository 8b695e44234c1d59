/*
 * Shows a year wheel for choosing a birth year and moves the welcome flow on when the next button
 * is tapped. The base fragment's hooks run in order: getLayoutId picks the layout, bindViews
 * stores the picker, and setupViews fills it with years from 1960 to the current one, preselects
 * the year held in ProfileState and wires both listeners. Every wheel change is written straight
 * back to ProfileState, so the year is kept even before next is pressed.
 */
package app.setup2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.rates.ProfileState;
import app.workout2.FontCache;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import im.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

import locale.LocaleManager;

import base.BaseFragment;

import java.util.Calendar;

import loseweight.weightloss.workout.fitness.R;
import loseweight.weightloss.workout.fitness.activity.WelcomeActivityB;

public final class BirthYearFragment extends BaseFragment {
    /**
     * Set in bindViews; setupViews skips all picker work while it is null.
     */
    private NumberPickerView yearPicker;

    private static final void onYearChanged(NumberPickerView picker, int oldVal, int newVal) {
        // The picker's minimum is the first year itself, so newVal is already a calendar year and
        // is stored without any offset.
        ProfileState.INSTANCE.setBirthYear(newVal);
    }

    @Override
    public int getLayoutId() {
        Context ctx = requireContext();
        Intrinsics.checkNotNullExpressionValue(ctx, StringDecoder.decode("", ""));
        boolean isRtl = LocaleManager.isRtl(ctx);
        // When LocaleManager.isRtl reports true the tablet variant of the layout is used,
        // otherwise the regular one.
        return isRtl ? R.layout.fragment_age_setup_tablet : R.layout.fragment_age_setup;
    }

    @Override
    public void bindViews() {
        View v = findView(R.id.dayPicker);
        Intrinsics.checkNotNull(v, StringDecoder.decode("", ""));
        yearPicker = (NumberPickerView) v;
    }

    @Override
    public void setupViews() {
        View itemView = findView(R.id.tv_title);
        Intrinsics.checkNotNull(itemView, StringDecoder.decode("", ""));
        ((TextView) itemView).setTypeface(FontCache.getInstance().getPoppinsBold(getContext()));
        View v = yearPicker;
        if (v != null) {
            ((NumberPickerView) v).setContentTextTypeface(FontCache.getInstance().getPoppinsBold(getContext()));
        }
        // Years from 1960 up to the current one; only the current year if it is not after 1960
        int currentYear = Calendar.getInstance().get(1);
        int startYear = 1960;
        // Calendar field 1 is Calendar.YEAR. The count includes both ends, so a current year five
        // after 1960 gives six entries, "1960" to "1965".
        int size = currentYear - 1959;
        String[] displayedValues;
        if (currentYear > 1960) {
            displayedValues = new String[size];
            int i = 0;
            while (i < size) {
                int i2 = i + 1;
                displayedValues[i] = String.valueOf(startYear + i);
                i = i2;
            }
        } else {
            displayedValues = new String[]{String.valueOf(currentYear)};
            // Keeps the minimum equal to the single shown year so the value range below has
            // exactly one entry.
            startYear = currentYear;
        }

        NumberPickerView numberPickerView = yearPicker;
        if (numberPickerView != null) {
            numberPickerView.setDisplayedValues(displayedValues);
            numberPickerView.setMinValue(startYear);
            // Max is min plus count minus one, so each displayed string lines up with exactly one
            // value; six entries starting at 1960 give the range 1960 to 1965.
            numberPickerView.setMaxValue(startYear + displayedValues.length - 1);
            numberPickerView.setValue(ProfileState.INSTANCE.getBirthYear());
            numberPickerView.setOnValueChangedListener((NumberPickerView.OnValueChangeListener) (picker, oldVal, newVal) -> onYearChanged(picker, oldVal, newVal));
        }

        View nextView = findView(R.id.tv_next);
        Intrinsics.checkNotNull(nextView, StringDecoder.decode("", ""));
        TextView nextButton = (TextView) nextView;
        nextButton.setTypeface(FontCache.getInstance().getPoppinsSemiBold(getContext()));

        BirthYearFragment self = this;
        nextButton.setOnClickListener((view) -> onNextClicked(self, view));
    }

    private static final void onNextClicked(BirthYearFragment fragment, View view) {
        // The click lock stops a quick double tap from advancing the flow twice. The host activity
        // must be a WelcomeActivityB for the cast below.
        if (fragment.isClickLocked) return;
        fragment.lockClicks();
        FragmentActivity hostActivity = fragment.getActivity();
        Intrinsics.checkNotNull(hostActivity, StringDecoder.decode("", ""));
        ((WelcomeActivityB) hostActivity).advanceStep(WelcomeActivityB.Companion.getStatusSix());
    }
}
