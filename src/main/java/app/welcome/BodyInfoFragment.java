/*
 * Shows a setup step where the user reviews and edits height, weight, target weight, gender and
 * birth date, and switches between metric and imperial units. loadItems reads the stored values
 * into fields and rebuilds a five-row list in a fixed order. The adapter draws each row, and the
 * item click listener opens an editor chosen by row position. Each editor writes its result to
 * UserPrefs (or RateHistory for current weight) and then calls refreshList, which re-reads
 * storage, restyles the unit buttons and redraws the list. initViews must run before initData,
 * because setupList and the unit buttons use the views it looks up.
 */
package app.welcome;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.cylalor.thirtydaylib.R;
import com.cylalor.thirtydaylib.views.ThemedAlertDialog;

import app.picker.DatePickerFragment;
import app.picker.HeightPickerDialog;
import app.picker.WeightPickerDialog;
import app.rates.RateHistory;
import app.setup.SetupStep;
import app.workout2.DateUtils;
import app.workout2.FontCache;
import app.workout2.NumberFormatter;
import app.workout2.UserPrefs;
import app.workout2.WorkoutManager;

import init.ActivityInit;

import listeners.ItemClickListener;

import adapter.ListAdapter;
import adapter.ViewHolder;

import im.StringDecoder;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import util.MathUtils;

import analytics.Analytics;

import display.ScreenHelper3;

import common.Pair2;

public class BodyInfoFragment extends SetupStep {

    public static final String TAG = StringDecoder.decode("", "");

    private final int metricCode = 0x01;
    private final int imperialCode = 0x02;

    private View metricButton;
    private View imperialButton;

    private TextView metricText;
    private TextView imperialText;

    /**
     * Row data shared with the adapter: loadItems clears and refills this same list rather than
     * replacing it, so notifyDataSetChanged is enough to show new values.
     */
    private ArrayList<ProfileItem> items = new ArrayList<>();
    private ListView listView;

    /**
     * Stored gender code: 1 is shown as male, any other set value as female, and -1 means not yet
     * chosen, which makes the row show the add icon.
     */
    private int gender;
    /**
     * Latest recorded weight, already converted to the current weightUnit; 0.0 counts as no weight
     * and shows the add icon.
     */
    private double weightValue;
    /**
     * 1 selects kilograms and the metric button; other values, such as the 0 written by the
     * imperial button, show pounds.
     */
    private int weightUnit;

    /**
     * Height as stored, read together with heightUnit; unit 3 is shown as feet and inches, other
     * units as one whole centimetre value, and a height of 0 shows the add icon.
     */
    private float heightValue;
    private int heightUnit;

    /**
     * Stored target weight converted to weightUnit; 0 means unset, which shows the add icon and
     * the grey rather than green target icon.
     */
    private double targetWeight;

    /**
     * Created once in setupList and null until then, which refreshList checks before notifying it.
     */
    private ListAdapter<ProfileItem> adapter;

    /**
     * Highlights the metric button when weight is in unit 1 or height is in unit 0, otherwise the
     * imperial one; for example weightUnit 0 with heightUnit 3 selects imperial, while weightUnit
     * 0 with heightUnit 0 still selects metric.
     */
    private void updateUnitViews() {

        if (weightUnit == 1 || heightUnit == 0) {
            metricButton.setBackgroundResource(R.drawable.shape_bg_unit_select);
            metricText.setTextColor(getResources().getColor(R.color.black));
            imperialButton.setBackgroundResource(R.drawable.shape_bg_unit_unselect);
            imperialText.setTextColor(getResources().getColor(R.color.black_50));
        }
        else{
            metricButton.setBackgroundResource(R.drawable.shape_bg_unit_unselect);
            metricText.setTextColor(getResources().getColor(R.color.black_50));
            imperialButton.setBackgroundResource(R.drawable.shape_bg_unit_select);
            imperialText.setTextColor(getResources().getColor(R.color.black));
        }
    }


    /**
     * Returns the stored birth date moved to the start of its day and formatted with a
     * SimpleDateFormat pattern. It returns an empty string when the fragment is detached or the
     * stored value is the -1 default, and bindView then shows the add icon for that row.
     */
    private String getBirthdayText() {
        if (!isAdded()) {
            return "";
        }
        Calendar defCal = Calendar.getInstance();
        defCal.set(Calendar.YEAR, 1990);
        defCal.set(Calendar.MONTH, Calendar.JANUARY);
        defCal.set(Calendar.DAY_OF_MONTH, 1);
        defCal.set(Calendar.HOUR_OF_DAY, 0);
        defCal.set(Calendar.MINUTE, 0);
        defCal.set(Calendar.SECOND, 0);
        defCal.set(Calendar.MILLISECOND, 0);
        long dateMillis = UserPrefs.getLong2(getContext(), StringDecoder.decode("", ""), -1L);
        if (dateMillis == -1){
            return "";
        }
        dateMillis = DateUtils.startOfDayMillis(dateMillis) ;
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode("", ""));

        return sdf.format(new Date(dateMillis));
    }

    /**
     * Only gender 1 maps to the male string; -1 also yields the female string here, but bindView
     * hides the text in that case.
     */
    private String getGenderText() {
        if (!isAdded()) {
            return "";
        }
        return gender == 1 ? getActivity().getString(R.string.rp_male) : getActivity().getString(R.string.rp_female);
    }

    /**
     * Builds the height label. The stored value goes through convertHeight and revertHeight for
     * its unit and is then converted again for display. For unit 3 the result is split into whole
     * feet and inches; the feet part is dropped when 0, inches are truncated rather than rounded,
     * and the inches part always keeps its leading space. For example, a split of 5 and 7.8 gives
     * the feet text for 5 followed by the text for 7 inches. Other units show the value cast to
     * int, so 175.9 becomes 175.
     */
    private String getHeightText(){
        if (!isAdded()) {
            return "";
        }
        String heightString = "";
        double cmV = MathUtils.revertHeight(MathUtils.convertHeight(heightValue, heightUnit), heightUnit);
        if (heightUnit == 3) {
            Pair2 height = MathUtils.splitFeetInches(MathUtils.convertHeight(cmV, heightUnit));
            int ftV = (Integer) height.first;
            double inV = (Double) height.second;
            String ft = ftV + " " + getString(com.zj.ui.resultpage.R.string.rp_ft);
            if (ftV != 0) {
                heightString += ft;
            }
            String in = (int) (inV) + " " + getString(com.zj.ui.resultpage.R.string.rp_in);
            heightString += (" " + in);
        } else {
            int cmI = (int) MathUtils.convertHeight(cmV, heightUnit);

            String cm = cmI + " " + getString(com.zj.ui.resultpage.R.string.rp_cm);
            heightString += cm;
        }
        return heightString;
    }

    /**
     * Formats a weight to one decimal place with half-up rounding, adding the kg label when
     * weightUnit is 1 and the lb label otherwise. new BigDecimal takes the exact double, so 70.25
     * becomes 70.3. A NaN or infinite weight makes the BigDecimal constructor throw, which is
     * caught and yields an empty string.
     */
    private String formatWeight(double weight) {
        if (!isAdded()) {
            return "";
        }
        String weightText;

        String unit;
        if (weightUnit == 1) {
            unit = " " + getString(R.string.rp_kg);
        } else {
            unit = " " + getString(R.string.rp_lb);
        }

        BigDecimal decimal;
        try {
            if (("" + weight).trim().length() == 0){
                return "";
            }
            decimal = new BigDecimal(weight);
            BigDecimal formatDecimal = decimal.setScale(1, BigDecimal.ROUND_HALF_UP);
            String formatResult = formatDecimal.toPlainString();

            weightText = formatResult + unit;
        } catch (Exception e) {
            e.printStackTrace();
            weightText = "";
        }

        return weightText;
    }

    /**
     * Re-reads every profile value from storage into the fields, then rebuilds the rows. The row
     * order (height, weight, target, gender, birthday) must stay aligned with positions 0 to 4
     * handled by the click listener in setupList.
     */
    private void loadItems() {
        if (!isAdded()) {
            return;
        }

        heightUnit = UserPrefs.getHeightUnit(getActivity());
        heightValue = UserPrefs.getLastInputHeight(getActivity());

        weightUnit = UserPrefs.getWeightUnit(getActivity());
        // Current weight comes from the newest RateHistory entry rather than a preference, and it
        // is converted into the chosen unit before both display and the zero check in bindView.
        weightValue = RateHistory.latestRate(getActivity());
        weightValue = MathUtils.convertWeight(weightValue, weightUnit);

        targetWeight = UserPrefs.getFloatValue(getActivity(), StringDecoder.decode("", ""), 0.0f);
        targetWeight = MathUtils.convertWeight(targetWeight, weightUnit);

        gender = UserPrefs.getIntPref(getActivity(), StringDecoder.decode("", ""), -1);

        items.clear();
        items.add(new ProfileItem(R.drawable.ic_ruler, getString(R.string.rp_notelist_height), getHeightText()));
        items.add(new ProfileItem(R.drawable.ic_weight, getString(R.string.rp_notelist_weight), formatWeight(weightValue)));
        items.add(new ProfileItem(R.drawable.ic_target, getString(R.string.target_weight), formatWeight(targetWeight)));
        items.add(new ProfileItem(R.drawable.ic_genger, getString(R.string.rp_gender), getGenderText()));
        items.add(new ProfileItem(R.drawable.ic_birthday, getString(R.string.date_of_birth), getBirthdayText()));
    }

    /**
     * Loads the data and styles the unit buttons before wiring the adapter and click handling; it
     * relies on initViews having set listView and the unit views.
     */
    private void setupList() {
        if (!isAdded()) {
            return;
        }
        loadItems();
        updateUnitViews();

        adapter = new ListAdapter<ProfileItem>(getActivity(), items, R.layout.item_profile_list) {
            @Override
            public void bindView(ViewHolder holder, ProfileItem data, int position) {
                ImageView iconIv = (ImageView) holder.getView(R.id.iv_icon);
                TextView textTitle = (TextView) holder.getView(R.id.tv_title);
                textTitle.setTypeface(FontCache.getInstance().getAssetFontI(getActivity()));
                TextView textValue = (TextView) holder.getView(R.id.tv_value);
                textValue.setTypeface(FontCache.getInstance().getAssetFontI(getActivity()));

                ImageView imgAddIcon = (ImageView) holder.getView(R.id.iv_add);

                if (data != null) {
                    iconIv.setImageResource(data.iconRes);
                    textTitle.setText(data.title);

                    int icon = data.iconRes;
                    if (icon == R.drawable.ic_ruler) {
                        if (heightValue == 0) {
                            imgAddIcon.setVisibility(View.VISIBLE);
                            textValue.setVisibility(View.GONE);
                            return;
                        }
                    } else if (icon == R.drawable.ic_target || icon == R.drawable.ic_target_green) {
                        // The target row's icon is swapped between the grey and green version
                        // depending on whether a target is set.
                        if (targetWeight == 0) {
                            iconIv.setImageResource(R.drawable.ic_target);
                            imgAddIcon.setVisibility(View.VISIBLE);
                            textValue.setVisibility(View.GONE);
                            return;
                        } else {
                            iconIv.setImageResource(R.drawable.ic_target_green);
                        }
                    } else if (icon == R.drawable.ic_weight) {
                        if (weightValue == 0.0) {
                            imgAddIcon.setVisibility(View.VISIBLE);
                            textValue.setVisibility(View.GONE);
                            return;
                        }
                    } else if (icon == R.drawable.ic_genger) {
                        if (gender == -1) {
                            imgAddIcon.setVisibility(View.VISIBLE);
                            textValue.setVisibility(View.GONE);
                            return;
                        }
                    } else if (icon == R.drawable.ic_birthday) {
                        if (TextUtils.isEmpty(data.value)) {
                            imgAddIcon.setVisibility(View.VISIBLE);
                            textValue.setVisibility(View.GONE);
                            return;
                        }
                    }
                    textValue.setText(data.value);
                    imgAddIcon.setVisibility(View.GONE);
                    textValue.setVisibility(View.VISIBLE);
                }
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
                if (!isAdded()){
                    return;
                }
                if (position == 0) {
                    // height
                    HeightPickerDialog picker = new HeightPickerDialog(getActivity(), new HeightPickerDialog.OnHeightSetListener() {
                        @Override
                        public void onHeightSaved(ThemedAlertDialog dialog) {
                            if (!isAdded()){
                                return;
                            }
                            HeightPickerDialog picker = (HeightPickerDialog) dialog;
                            float lastInputHeight = 0;
                            int heightUnit = 0;

                            if (picker.getUnitSystem() == 0) {
                                lastInputHeight = picker.getPrimaryValue();
                            } else {
                                heightUnit = 3;
                                lastInputHeight = (float) picker.getCurrentHeightCm();
                                lastInputHeight = (float) MathUtils.revertHeight(lastInputHeight, 3);
                            }

                            UserPrefs.setLastInputHeight(getActivity(), lastInputHeight);
                            UserPrefs.setHeightUnit(getActivity(), heightUnit);

                            refreshList();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    // Any exception from showing the dialog is caught and printed, so a failed
                    // show leaves the list unchanged.
                    try {
                        picker.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (position == 1) {
                    WeightPickerDialog dialog = new WeightPickerDialog(getActivity(),
                            false,
                            NumberFormatter.getCurrentWeight(getActivity()),
                            UserPrefs.getWeightUnit(getActivity()),
                            new WeightPickerDialog.WeightPickerListener() {
                                @Override
                                public void onSave(ThemedAlertDialog dialog) {
                                    if (!isAdded()){
                                        return;
                                    }
                                    WeightPickerDialog weightPickerDialog = (WeightPickerDialog) dialog;

                                    float savedWeight = 0;
                                    int weightUnit = 0;
                                    if (weightPickerDialog.getUnitIndex() != 0) {
                                        savedWeight = weightPickerDialog.getSelectedValue();
                                        weightUnit = 0;
                                    } else {
                                        savedWeight = (float) MathUtils.revertWeight(weightPickerDialog.getSelectedValue(), 1);
                                        weightUnit = 1;
                                    }
                                    // The new weight is recorded as a RateHistory entry for the
                                    // current day, along with the height currently held in
                                    // heightValue; loadItems reads it back through latestRate.
                                    long time = DateUtils.truncateToDayMillis(System.currentTimeMillis());
                                    RateHistory.saveEntry(
                                            getActivity(),
                                            time,
                                            savedWeight,
                                            heightValue);

                                    UserPrefs.setWeightUnit(getActivity(), weightUnit);
                                    refreshList();
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                    try {
                        dialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (position == 2) {
                    WeightPickerDialog dialog = new WeightPickerDialog(getActivity(),
                            true,
                            NumberFormatter.getTargetWeight(getActivity()),
                            UserPrefs.getWeightUnit(getActivity()),
                            new WeightPickerDialog.WeightPickerListener() {
                                @Override
                                public void onSave(ThemedAlertDialog dialog) {
                                    if (!isAdded()){
                                        return;
                                    }
                                    WeightPickerDialog weightPickerDialog = (WeightPickerDialog) dialog;

                                    float savedWeight = 0;
                                    int weightUnit = 0;
                                    if (weightPickerDialog.getUnitIndex() != 0) {
                                        savedWeight = weightPickerDialog.getSelectedValue();
                                        weightUnit = 0;
                                    } else {
                                        savedWeight = (float) MathUtils.revertWeight(weightPickerDialog.getSelectedValue(), 1);
                                        weightUnit = 1;
                                    }

                                    UserPrefs.setWeightUnit(getActivity(), weightUnit);
                                    UserPrefs.setTargetWeight(getContext(), savedWeight);

                                    refreshList();
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                    try {
                        dialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (position == 3) {
                    AlertDialog.Builder builder = new ThemedAlertDialog.Builder(getActivity());
                    builder.setSingleChoiceItems(new String[]{
                                    getString(R.string.male),
                                    getString(R.string.female)
                            },
                            UserPrefs.getIntPref(getActivity(), StringDecoder.decode("", ""), 2) - 1,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    UserPrefs.setUserGender(getActivity(), which + 1);
                                    WorkoutManager.getInstance().clearCache();
                                    Analytics.getInstance().setMale(0 == which).commit(getActivity());
                                    refreshList();
                                    try {
                                        dialog.dismiss();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                    builder.create();
                    builder.show();

                } else if (position == 4) {
                    // birthday

                    try {
                        DatePickerFragment picker = new DatePickerFragment();
                        // When no birth date is stored, the picker opens on 1 January 1990,
                        // truncated to the start of that day.
                        Calendar defCal = Calendar.getInstance();
                        defCal.set(Calendar.YEAR, 1990);
                        defCal.set(Calendar.MONTH, Calendar.JANUARY);
                        defCal.set(Calendar.DAY_OF_MONTH, 1);
                        defCal.set(Calendar.HOUR_OF_DAY, 0);
                        defCal.set(Calendar.MINUTE, 0);
                        defCal.set(Calendar.SECOND, 0);
                        defCal.set(Calendar.MILLISECOND, 0);
                        long dateMillis = UserPrefs.getLong2(getActivity(), StringDecoder.decode("", ""), -1L);
                        if (dateMillis == -1) {
                            dateMillis = DateUtils.truncateToDayMillis(defCal.getTimeInMillis());
                        }
                        picker.setSelectedTime(dateMillis);
                        picker.setListener(new DatePickerFragment.OnDateSelectedListener() {
                            @Override
                            public void onDateSet(long timeMillis) {
                                if (!isAdded()){
                                    return;
                                }
                                UserPrefs.setUserBirthDate(getActivity(), timeMillis);
                                refreshList();
                                try {
                                    picker.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        picker.show(getChildFragmentManager(), StringDecoder.decode("", ""));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * May be called before setupList: the data and unit buttons still update, but no redraw
     * happens while adapter is null. It needs the unit views from initViews.
     */
    public void refreshList() {
        loadItems();
        updateUnitViews();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void initViews() {

        ((TextView)findView(R.id.tv_title))
                .setTypeface(FontCache.getInstance().getAssetFontF(getContext()));
        ((TextView)findView(R.id.tv_tip))
                .setTypeface(FontCache.getInstance().getAssetFontJ2(getContext()));

        metricButton = findView(R.id.rl_cm_kg);
        metricText = (TextView) findView(R.id.tv_cm_kg);
        metricText.setTypeface(FontCache.getInstance().getAssetFontK(getContext()));

        imperialButton = findView(R.id.rl_ft_lbs);
        imperialText = (TextView) findView(R.id.tv_ft_lbs);
        imperialText.setTypeface(FontCache.getInstance().getAssetFontK(getContext()));

        listView = (ListView) findView(R.id.listView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_step3;
    }

    @Override
    public String getTipText() {
        return "";
    }

    @Override
    public void initData() {
        setupList();

        metricButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                weightUnit = 1;
                heightUnit = 0;

                UserPrefs.setWeightUnit(getActivity(), 1);
                UserPrefs.setHeightUnit(getActivity(), 0);

                refreshList();
            }
        });

        imperialButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                weightUnit = 0;
                heightUnit = 3;

                UserPrefs.setWeightUnit(getActivity(), 0);
                UserPrefs.setHeightUnit(getActivity(), 3);

                refreshList();
            }
        });
        // Preloading is skipped when the fragment has no activity.
        if (getActivity() != null) {
            FragmentActivity activity = getActivity();
            ScreenHelper3.preload(activity);
            ActivityInit.preload(activity);
        }
    }

    @Override
    public boolean submit() {
        return true;
    }

    @Override
    public boolean validate(Activity activity) {
        return true;
    }

    /**
     * One list row: iconRes also serves as the row's identity in bindView, and value holds the
     * preformatted text.
     */
    class ProfileItem {
        public int iconRes;
        public String title;
        public String value;

        public ProfileItem(int iconRes, String title, String value) {
            this.iconRes = iconRes;
            this.title = title;
            this.value = value;
        }
    }

}
