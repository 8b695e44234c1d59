/*
 * Builds a bottom dialog for picking a reminder time and the weekdays it repeats on, and returns
 * the choice through TimeSelectListener when the add button is tapped. The state lives in the
 * hour, minute, amPmIndex and selectedDays fields, which the picker and day listeners update as
 * the user scrolls or taps. In 12-hour mode the hour picker still covers 0–23, and the AM/PM
 * picker is kept in step with it from both sides. isConfirmEnabled runs again after every day
 * toggle to restyle the add button and gate the confirm tap, so at least one day must be selected
 * for the callback to fire.
 */
package reminder.picker;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import im.StringDecoder;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import loseweight.weightloss.workout.fitness.R;
import loseweight.weightloss.workout.fitness.dialog.bottom.BaseBottomAlertDialog;

import app.workout2.FontManager;

/**
 * 时间和重复天数选择对话框
 * 此类用于设置时间和选择重复天数。
 */
public class ReminderTimeDialog extends BaseBottomAlertDialog {
    /**
     * Held on the same 0–23 scale as the hour picker in both display modes; the 12-hour labels
     * only change what is displayed.
     */
    private int hour; // 保存选择的小时
    private int minute; // 保存选择的分钟
    /**
     * Index 0 is Monday through index 6 Sunday, matching the day views wired below. The dialog
     * owns this array and also hands it to the listener on confirm.
     */
    private final boolean[] selectedDays; // 保存用户选择的天（周一到周日）
    /**
     * Read once from the system setting at construction and never reassigned afterwards.
     */
    private boolean is24Hour; // 标识是否为24小时格式
    /**
     * 0 for hours 0–11 and 1 for hours 12–23.
     */
    private int amPmIndex; // 上午/下午选择索引


    /**
     * 构造函数
     * @param context 上下文
     * @param initialHour 初始小时
     * @param initialMinute 初始分钟
     * @param initialDays 初始选择的天（长度不为7时全选）
     * @param listener 时间选择监听器
     */
    public ReminderTimeDialog(Context context, int initialHour, int initialMinute, boolean[] initialDays, TimeSelectListener listener) {
        super(context);
        hour = initialHour;
        minute = initialMinute;
        is24Hour = DateFormat.is24HourFormat(context);
        // Noon counts as the second half: initialHour 12 gives 1, while 11 gives 0.
        amPmIndex = hour > 11 ? 1 : 0;
        // 初始化选择的天，如果提供的天数组长度不是7，则默认全选
        if (initialDays.length != 7) {
            selectedDays = new boolean[]{true, true, true, true, true, true, true};
        } else {
            // Copying element by element means the toggles in this dialog never change the
            // caller's array.
            selectedDays = new boolean[7];
            selectedDays[0] = initialDays[0];
            selectedDays[1] = initialDays[1];
            selectedDays[2] = initialDays[2];
            selectedDays[3] = initialDays[3];
            selectedDays[4] = initialDays[4];
            selectedDays[5] = initialDays[5];
            selectedDays[6] = initialDays[6];
        }

        // 设置布局
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_choose_schedule, null);

        // 设置关闭按钮
        View closeButton = contentView.findViewById(R.id.close_btn);
        // Closing calls no listener, so the picked time and days are dropped.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // 设置标题字体
        TextView titleView = contentView.findViewById(R.id.tv_title);
        titleView.setTypeface(FontManager.getInstance().getAssetFontF(context));

        // 设置副标题字体
        TextView subtitleView = contentView.findViewById(R.id.tv_subtitle);
        subtitleView.setTypeface(FontManager.getInstance().getAssetFontJ(context));

        // 获取小时、分钟选择器
        NumberPickerView hourPicker = contentView.findViewById(R.id.hour_number_picker);
        TextView hourNumberPicker = contentView.findViewById(R.id.hour_number_picker_tx);
        NumberPickerView minutePicker = contentView.findViewById(R.id.minute_number_picker);
        NumberPickerView amPmPicker = contentView.findViewById(R.id.am_pm_number_picker);
        // 设置选择器字体
        hourPicker.setContentTextTypeface(FontManager.getInstance().getAssetFontF(context));
        hourNumberPicker.setTypeface(FontManager.getInstance().getAssetFontF(context));
        minutePicker.setContentTextTypeface(FontManager.getInstance().getAssetFontF(context));
        amPmPicker.setContentTextTypeface(FontManager.getInstance().getAssetFontF(context));

        // 设置分钟选择器数据
        String[] minuteValues = new String[60];
        for (int i = 0; i < 60; i++) {
            // The picker range is 0–59, so label i is the display text for minute value i.
            minuteValues[i] = new DecimalFormat(StringDecoder.decode("", "")).format(i);
        }
        minutePicker.setDisplayedValues(minuteValues);
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(59);
        minutePicker.setValue(minute);
        minutePicker.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                // Only the field changes here; the value is read when the add button is tapped.
                minute = newVal;
            }
        });

        // 设置小时选择器数据
        String[] hourValues = new String[24];
        // Both branches keep the hour picker range at 0–23 so hour maps to the picker value
        // directly. They differ in the labels and in whether the AM/PM picker is used.
        if (is24Hour) {
            // In 24-hour mode the AM/PM picker is hidden and gets no listener, so amPmIndex keeps
            // its initial value.
            amPmPicker.setVisibility(View.GONE);
            for (int i = 0; i < 24; i++) {
                hourValues[i] = new DecimalFormat(StringDecoder.decode("", "")).format(i);
            }
            hourPicker.setDisplayedValues(hourValues);
            hourPicker.setMinValue(0);
            hourPicker.setMaxValue(23);
            hourPicker.setValue(hour);
            hourPicker.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                    hour = newVal;
                }
            });
        } else {
            // Indexes 0 and 12 get their own fixed labels. Indexes 1–11 show their own number and
            // 13–23 show i − 12, so index 15 displays 3.
            hourValues[0] = StringDecoder.decode("", "");
            for (int i = 1; i < 12; i++) {
                hourValues[i] = new DecimalFormat(StringDecoder.decode("", "")).format(i);
            }
            hourValues[12] = StringDecoder.decode("", "");
            for (int i = 13; i < 24; i++) {
                hourValues[i] = new DecimalFormat(StringDecoder.decode("", "")).format(i - 12);
            }
            hourPicker.setDisplayedValues(hourValues);
            hourPicker.setMinValue(0);
            hourPicker.setMaxValue(23);
            hourPicker.setValue(hour);
            hourPicker.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                    hour = newVal;

                    // Crossing between halves flips the AM/PM picker: moving 11 to 12 selects
                    // index 1, moving 12 to 11 selects index 0, and a jump such as 23 to 0 also
                    // selects index 0. Moves within one half leave it alone.
                    if (oldVal < 12 && newVal > 11) {
                        amPmIndex = 1;
                        amPmPicker.setValue(amPmIndex);
                    } else if (oldVal > 11 && newVal < 12) {
                        amPmIndex = 0;
                        amPmPicker.setValue(amPmIndex);
                    }
                }
            });

            String[] amPmValues = new String[2];
            SimpleDateFormat amPmFormat = new SimpleDateFormat(StringDecoder.decode("", ""));
            // Only the hour of this Date shapes the labels. The pattern's output at 9:00 becomes
            // the text for index 0 and its output at 15:00 the text for index 1.
            Date calendar = new Date();
            calendar.setHours(9);
            calendar.setMinutes(0);
            amPmValues[0] = amPmFormat.format(calendar);
            calendar.setHours(15);
            amPmValues[1] = amPmFormat.format(calendar);
            amPmPicker.setDisplayedValues(amPmValues);
            amPmPicker.setMinValue(0);
            amPmPicker.setMaxValue(1);
            amPmPicker.setValue(amPmIndex);
            amPmPicker.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                    // Switching halves moves hour by 12 in that direction: 14 becomes 2 when index
                    // 0 is chosen, and 2 becomes 14 when index 1 is chosen.
                    amPmIndex = newVal;
                    if (amPmIndex == 0) {
                        hour -= 12;
                    } else {
                        hour += 12;
                    }
                    // The hour picker follows only when the shifted hour lies within its 0–23
                    // range.
                    if (hour <= hourPicker.getMaxValue() && hour >= hourPicker.getMinValue()) {
                        hourPicker.setValue(hour);
                    }
                }
            });
        }



        //重复频率
        TextView tvRepeat = contentView.findViewById(R.id.tv_repeat);
        tvRepeat.setTypeface(FontManager.getInstance().getAssetFontI(context));

        TextView tvMon = contentView.findViewById(R.id.tv_mon);
        tvMon.setTypeface(FontManager.getInstance().getAssetFontI(this.getContext()));

        TextView tvTue = contentView.findViewById(R.id.tv_tue);
        tvTue.setTypeface(FontManager.getInstance().getAssetFontI(this.getContext()));

        TextView tvWed = contentView.findViewById(R.id.tv_wed);
        tvWed.setTypeface(FontManager.getInstance().getAssetFontI(this.getContext()));

        TextView tvThu = contentView.findViewById(R.id.tv_thu);
        tvThu.setTypeface(FontManager.getInstance().getAssetFontI(this.getContext()));

        TextView tvFri = contentView.findViewById(R.id.tv_fri);
        tvFri.setTypeface(FontManager.getInstance().getAssetFontI(this.getContext()));

        TextView tvSta = contentView.findViewById(R.id.tv_sta);
        tvSta.setTypeface(FontManager.getInstance().getAssetFontI(this.getContext()));

        TextView tvSun = contentView.findViewById(R.id.tv_sun);
        tvSun.setTypeface(FontManager.getInstance().getAssetFontI(this.getContext()));

        // 设置每天的选择事件
        tvMon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each day view flips its own index, restyles itself and then rechecks the add
                // button. The other six handlers differ only in the index, 1 to 6.
                selectedDays[0] = !selectedDays[0];
                updateDayView(tvMon, selectedDays[0]);
                isConfirmEnabled(selectedDays);
            }
        });
        tvTue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedDays[1] = !selectedDays[1];
                updateDayView(tvTue, selectedDays[1]);
                isConfirmEnabled(selectedDays);
            }
        });
        tvWed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedDays[2] = !selectedDays[2];
                updateDayView(tvWed, selectedDays[2]);
                isConfirmEnabled(selectedDays);
            }
        });
        tvThu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedDays[3] = !selectedDays[3];
                updateDayView(tvThu, selectedDays[3]);
                isConfirmEnabled(selectedDays);
            }
        });
        tvFri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedDays[4] = !selectedDays[4];
                updateDayView(tvFri, selectedDays[4]);
                isConfirmEnabled(selectedDays);
            }
        });
        // This view drives index 5, the sixth day.
        tvSta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedDays[5] = !selectedDays[5];
                updateDayView(tvSta, selectedDays[5]);
                isConfirmEnabled(selectedDays);
            }
        });
        tvSun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedDays[6] = !selectedDays[6];
                updateDayView(tvSun, selectedDays[6]);
                isConfirmEnabled(selectedDays);
            }
        });

        // 更新天数视图
        updateDayView(tvMon, selectedDays[0]);
        updateDayView(tvTue, selectedDays[1]);
        updateDayView(tvWed, selectedDays[2]);
        updateDayView(tvThu, selectedDays[3]);
        updateDayView(tvFri, selectedDays[4]);
        updateDayView(tvSta, selectedDays[5]);
        updateDayView(tvSun, selectedDays[6]);
        // 检查是否启用确认按钮
        isConfirmEnabled(selectedDays);

        // 设置确认按钮
        TextView confirmButton = contentView.findViewById(R.id.add_btn_txt);
        confirmButton.setText(context.getString(R.string.ok).toUpperCase());
        confirmButton.setTypeface(FontManager.getInstance().getAssetFontF(context));
        View addButton = contentView.findViewById(R.id.add_btn);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is checked again here, so a confirm with no day selected returns without
                // calling the listener or dismissing.
                if (!isConfirmEnabled(selectedDays)) {
                    return;
                }
                // The listener receives the dialog's own selectedDays array rather than a copy,
                // together with hour on the 0–23 scale.
                listener.onTimeSet(hour, minute, selectedDays);
                dismiss();
            }
        });

        // 设置对话框内容视图
        setDialogView(contentView);
    }

    /**
     * 根据天是否被选中更新视图的文字颜色和背景。
     */
    private void updateDayView(TextView textView, boolean isSelected) {
        // Selected and unselected days differ in both text colour and background drawable.
        if (isSelected) {
            textView.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
            textView.setBackgroundResource(R.drawable.bg_select_shape);
        } else {
            textView.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
            textView.setBackgroundResource(R.drawable.bg_unselect_shape);
        }
    }

    /**
     * 根据选择的天数决定是否启用确认按钮。
     * 如果没有选中任何天，则禁用确认按钮。
     */
    private boolean isConfirmEnabled(boolean[] selectedDays) {
        // Both views are looked up through the dialog's findViewById on each call rather than
        // taken from contentView. If either one is not found, the method changes nothing and
        // reports false.
        TextView confirmButton = findViewById(R.id.add_btn_txt);
        View addBtn = findViewById(R.id.add_btn);
        boolean isEnabled = false;

        // The loop stops at the first selected day. The null checks inside it make a missing view
        // count as no selection.
        for (boolean day : selectedDays) {
            if (day && addBtn != null && confirmButton != null) {
                isEnabled = true;
                break;
            }
        }

        if (confirmButton != null && addBtn != null) {
            //设置按钮状态
            if (isEnabled) {
                confirmButton.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
                addBtn.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(StringDecoder.decode("", ""))));
            } else {
                confirmButton.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
                addBtn.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(StringDecoder.decode("", ""))));
            }

            // Clickable and focusable follow the result, so the add button stops taking taps while
            // no day is selected.
            addBtn.setClickable(isEnabled);
            addBtn.setFocusable(isEnabled);
            return isEnabled;
        }
        // Reached only when one of the two views is missing, in which case nothing is restyled.
        return false;
    }

    /**
     * 时间选择监听器接口，用于在时间和天数确认后返回给调用方。
     */
    public interface TimeSelectListener {
        /**
         * selectedDays has seven entries with index 0 for Monday, and hour uses the 0–23 scale
         * even in 12-hour mode.
         */
        void onTimeSet(int hour, int minute, boolean[] selectedDays);
    }
}
