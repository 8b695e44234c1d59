/*
 * Lets the user pick a height in centimetres or feet and inches, using three pickers: a main
 * value, an inch value and a unit switch. The listeners keep heightCm in step with the pickers. In
 * imperial mode, updateFeetPickers and updateUnitDisplay treat heightCm as total inches (divided
 * by 12 for feet, modulo 12 for inches). Switching units converts heightCm from the old unit and
 * rebuilds the ranges. The cancel and save buttons dismiss the dialog and then notify the
 * listener, which reads the result through the public getters.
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
import app.workout2.UserPrefs;

/**
 * 身高选择对话框，支持公制（cm）与英制（ft/in）切换。
 */
public class HeightPickerDialog extends ThemedAlertDialog {

    /**
     * onCancel fires after the cancel button dismisses the dialog; onHeightSaved receives this
     * dialog so the caller can read its getters.
     */
    public interface OnHeightSetListener {
        void onCancel();

        void onHeightSaved(ThemedAlertDialog dialog);
    }


    /**
     * Holds centimetres in metric mode and is handled as total inches in imperial mode.
     */
    private float heightCm;
    private int unitSystem; // 0=cm, 1=ft/in
    private Context context;
    private NumberPickerView[] pickers;
    private TextView unitLabel;
    private TextView heightUnitLabel;
    private TextView tvCal;
    private TextView saveButton;
    private OnHeightSetListener listener;

    public HeightPickerDialog(Context context, OnHeightSetListener listener) {
        super(context);

        // Any stored unit other than 0 is treated as imperial.
        unitSystem = UserPrefs.getHeightUnit(context) == 0 ? 0 : 1;
        setTitle(R.string.rp_notelist_height);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_number_picker, null);
        setView(view);

        this.context = context;
        pickers = new NumberPickerView[3];
        pickers[0] = view.findViewById(R.id.npv_number1); // 主单位
        pickers[1] = view.findViewById(R.id.npv_number2); // 辅单位 (英制下的英寸)
        pickers[2] = view.findViewById(R.id.npv_number3); // 单位切换 (cm/ft/in)

        unitLabel = view.findViewById(R.id.tv_text1);
        heightUnitLabel = view.findViewById(R.id.tv_text2);
        tvCal = view.findViewById(R.id.tv_cancel);
        saveButton = view.findViewById(R.id.tv_save);

        final Typeface tf = Typeface.create(context.getString(R.string.roboto_medium), Typeface.NORMAL);
        for (NumberPickerView picker : pickers) {
            picker.setContentTextTypeface(tf);
        }

        unitLabel.setText(StringDecoder.decode("", ""));

        // 初始化Pickers - 英寸选择器 (范围 0-11)
        setPickerRange(pickers[1], 0, 11);

        // 初始化单位切换器 (cm, ft/in)
        setPickerValues(pickers[2], new String[]{
                this.context.getString(R.string.rp_cm),
                this.context.getString(R.string.rp_ft) + StringDecoder.decode("", "") + this.context.getString(R.string.rp_in)
        });
        // Puts the unit switch on the stored unit; setPickerValue clamps it into 0..1.
        setPickerValue(pickers[2], unitSystem);

        pickers[0].setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {// 主单位变化
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                int val;
                // The mode is read from the switch picker itself rather than the unitSystem field.
                if (pickers[2].getValue() == 0) {
                    val = getPrimaryValue();
                    heightCm = val;
                } else {
                    // In imperial mode the value is rebuilt from feet*12+inches, and the inch
                    // range is then adjusted in case the feet now sit at a bound.
                    int itemInchs = getCurrentHeightCm();
                    heightCm = itemInchs;

                    updateFeetPickers(itemInchs);
                }
            }
        });

        pickers[1].setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() { // 英寸变化
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                int val;
                if (pickers[2].getValue() == 0) {// 公制
                    val = getPrimaryValue();
                    heightCm = val;
                } else {
                    heightCm = getCurrentHeightCm(); // 英制
                }
            }
        });

        pickers[2].setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {// 单位切换 (cm, ft/in)
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                // The value is converted using the old unit before unitSystem changes, then
                // redisplayed; imperial mode also narrows the inch range.
                heightCm = convertValue(heightCm, oldVal, true);
                unitSystem = newVal;
                updateUnitDisplay(unitSystem, heightCm);
                if (newVal == 1) {
                    updateFeetPickers((int) heightCm);
                }
            }
        });

        // The stored height is loaded after the listeners are attached, and updateUnitDisplay sets
        // the ranges and selected values.
        heightCm = NumberFormatter.getHeight(context);
        updateUnitDisplay(unitSystem, heightCm);

        this.listener = listener;

        // 添加监听器，允许外部对话框知道取消和保存事件
        tvCal.setOnClickListener(new View.OnClickListener() { // 取消按钮
            @Override
            public void onClick(View v) {
                // Dismiss errors are printed, and the listener is still notified afterwards.
                try {
                    HeightPickerDialog.this.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (listener != null) {
                    listener.onCancel();
                }
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() { // 保存按钮
            @Override
            public void onClick(View v) {
                try {
                    HeightPickerDialog.this.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (listener != null) {
                    listener.onHeightSaved(HeightPickerDialog.this);
                }
            }
        });
    }

    /**
     * At the top feet value, inches are capped at the converted upper bound modulo 12; at the
     * bottom, they start at the converted lower bound modulo 12. For example, if the top bound
     * converts to 157 inches, feet max out at 13 and inches run 0..1.
     */
    private void updateFeetPickers(int totalInches) {
        int ft = totalInches / 12;

        if (pickers[0].getMaxValue() == ft) {// 如果选中了身高上限，则英寸需要更新上限
            int mHeightInchMax = (int) convertValue(400.0f, 0, true);
            setPickerRange(pickers[1], 0, mHeightInchMax % 12);
            setPickerValue(pickers[1], totalInches % 12);
        } else if (pickers[0].getMinValue() == ft) {// 如果选中了身高下限，则英寸需要更新下限
            int mHeightInchMin = (int) convertValue(0.0f, 0, true);
            setPickerRange(pickers[1], mHeightInchMin % 12, 11);
            setPickerValue(pickers[1], totalInches % 12);
        } else {
            setPickerRange(pickers[1], 0, 11);
            setPickerValue(pickers[1], totalInches % 12);
        }
    }

    /**
     * Builds labels from min to max, e.g. 20..400 gives 381 labels. The range is first collapsed
     * to 0..0 so the new labels are never paired with the old, possibly larger, range.
     */
    private void setPickerRange(NumberPickerView picker, int min, int max) {
        int count = max - min + 1;
        String[] values = new String[count];
        for (int index = 0; index < count; ++index) {
            values[index] = (index + min) + "";
        }

        picker.setMinValue(0);
        picker.setMaxValue(0);
        picker.setDisplayedValues(values);
        picker.setMinValue(min);
        picker.setMaxValue(max);
    }

    /**
     * Shows fixed labels over indexes 0..length-1.
     */
    private void setPickerValues(NumberPickerView picker, String[] values) {
        picker.setDisplayedValues(values);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
    }

    /**
     * Clamps into the picker's range, e.g. 5 on a 0..1 picker selects 1.
     */
    private void setPickerValue(NumberPickerView picker, int value) {
        int min = picker.getMinValue();
        int max = picker.getMaxValue();
        if (value < min) {
            picker.setValue(min);
        } else if (value > max) {
            picker.setValue(max);
        } else {
            picker.setValue(value);
        }
    }

    /**
     * Metric hides the inch picker and unit label and uses 20..400; imperial sets the feet range
     * from the converted bounds divided by 12.
     */
    private void updateUnitDisplay(int unitSystem, float heightCm) { // 设置身高右边的单位显示状态
        if (unitSystem == 0) { // cm
            heightUnitLabel.setVisibility(View.GONE);
            setPickerRange(pickers[0], 20, 400);
            unitLabel.setVisibility(View.INVISIBLE);
            pickers[1].setVisibility(View.GONE);
            heightUnitLabel.setText(context.getString(R.string.rp_cm));
        } else { // ft/in
            setPickerRange(pickers[0], (int) NumberFormatter.convert(20.0, 3) / 12, (int) NumberFormatter.convert(400.0, 3) / 12);
            unitLabel.setVisibility(View.VISIBLE);
            pickers[1].setVisibility(View.VISIBLE);
            heightUnitLabel.setText(StringDecoder.decode("", ""));
            heightUnitLabel.setVisibility(View.VISIBLE);
        }
        pickers[2].setVisibility(View.VISIBLE);

        // 设置选择器的当前值
        if (unitSystem != 0) { // ft/in
            // For example, 70 total inches selects 5 feet and 10 inches.
            setPickerValue(pickers[0], (int) (heightCm) / 12);
            setPickerValue(pickers[1], (int) (heightCm) % 12);
        } else {
            setPickerValue(pickers[0], (int) heightCm);
        }
    }

    /**
     * 单位换算，取值范围为 20 到 400。
     * @param value 要转换的值
     * @param fromUnitSystem 源单位制 (0 for cm, 1 for ft/in)
     * @param toCm 是否转换为公制
     * @return 转换后的值
     */
    private float convertValue(float value, int fromUnitSystem, boolean toCm) {
        return NumberFormatter.convertInRange(value, fromUnitSystem, toCm, 20, 400);
    }

    /**
     * Combines feet and inches into total inches, e.g. 5 and 10 give 70, then passes them through
     * convertValue as unit 1 with toCm false.
     */
    public int getCurrentHeightCm() {
        int inches = pickers[0].getValue() * 12 + pickers[1].getValue();
        return (int) convertValue(inches, 1, false);
    }

    public int getUnitSystem() {
        return unitSystem;
    }

    /**
     * Returns the main picker's raw value: centimetres in metric mode, feet in imperial mode.
     */
    public int getPrimaryValue() {
        return pickers[0].getValue();
    }
}
