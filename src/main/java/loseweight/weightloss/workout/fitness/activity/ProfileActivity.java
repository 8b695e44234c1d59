/*
 * Shows and edits the user's body profile and unit settings, and decides on exit whether to open
 * the purchase screen. setupData finds the views and takes a snapshot of the stored values in the
 * saved* fields. updateViews runs from onResume and after every edit; it rereads the preferences
 * into the live fields and redraws each row. Each row's click handler opens a picker or dialog,
 * writes the result to UserPrefs or RateHistory, then calls updateViews. On back or the toolbar
 * home button, checkChangesAndFinish compares the snapshot with the current state, may start
 * IapActivity with request code 11, and then finishes.
 */
package loseweight.weightloss.workout.fitness.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cylalor.thirtydaylib.activity.PayGuideActivity;
import com.cylalor.thirtydaylib.activity.ProSetupCommonActivity;
import com.cylalor.thirtydaylib.base.BaseActivity;
import com.cylalor.thirtydaylib.views.ThemedAlertDialog;

import analytics.Analytics;
import app.picker.DatePickerFragment;
import app.picker.HeightPickerDialog;
import app.picker.WeightPickerDialog;
import app.rates.AppConfig;
import app.rates.RateHistory;
import app.workout2.AccountStore;
import app.workout2.DateUtils;
import app.workout2.ErrorLogger;
import app.workout2.FontCache;
import app.workout2.IntentHelper;
import app.workout2.MaleCoverUtil;
import app.workout2.NumberFormatter;
import app.workout2.PlanManager;
import app.workout2.StatusBarUtils;
import app.workout2.UserPrefs;
import app.workout2.WorkoutManager;
import app.workout4.WorkoutUtils;
import im.StringDecoder;
import loseweight.weightloss.workout.fitness.R;
import screenlog.ScreenLogger;
import tracking.ScreenTracker;
import common.Pair2;
import units.MathUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class ProfileActivity extends BaseActivity {

    /**
     * Row views are the click targets wired in setupViews; the matching TextViews show the text
     * that updateViews builds.
     */
    private View metricUnitRow;
    private View imperialUnitRow;
    private TextView metricUnitLabel;
    private TextView imperialUnitLabel;
    private View heightRow;
    private View weightRow;
    private View goalWeightRow;
    private View genderRow;
    private View birthdayRow;
    private View programRow;
    private View planTwoRow;
    private View planOneRow;
    private TextView heightValue;
    private TextView weightValue;
    private TextView goalWeightValue;
    private TextView genderValue;
    private TextView birthdayValue;
    private TextView levelValue;
    private TextView planValue;
    private TextView daysValue;

    /**
     * Live values, refilled from preferences by updateViews; currentWeight is filled from
     * getLastInputHeight and feeds getHeightText and the weight entry saved by the weight picker.
     */
    private int unitSystem;
    private int heightUnit;
    private float currentWeight;
    private double goalWeightKg;
    private double currentWeightKg;
    private long birthdayMillis;
    private int gender;
    private int fitnessLevel;
    private int femaleFitnessLevel;
    private int planType;
    private int workoutDays;

    /**
     * Baseline captured in setupData; checkChangesAndFinish compares it with the live values to
     * decide whether the profile changed while this screen was open.
     */
    private int savedHeightUnit;
    private int savedUnitSystem;
    private float savedCurrentWeight;
    private float savedHeight;
    private double savedGoalWeight;
    private long savedBirthday;
    private int savedGender;
    private int savedPlanType;
    private ArrayList<Integer> savedWorkoutDays;

    private final int optionOne = 1;
    private final int optionTwo = 2;

    private void checkChangesAndFinish() {
        // Rounded to whole units, the same way setupData rounds savedCurrentWeight, so both sides
        // of the comparison carry the same rounding; 170.4 becomes 170.
        final float currentWeight = Math.round(this.currentWeight);
        // One-decimal rounding that matches savedHeight: 65.27 times 10 is 652.7, which rounds to
        // 653 and divides back to 65.3.
        final float currentHeight = Math.round(10f * (float) RateHistory.latestRate(this)) / 10f;
        final float currentGoalWeight = Math.round(10f * UserPrefs.getFloatValue(this, StringDecoder.decode("", ""), 0.0F)) / 10f;
        // Any single difference among these pairs selects the changed branch; when a birthday is
        // stored, birthdayMillis here holds the start-of-day value that formatBirthday wrote back
        // during updateViews.
        if (savedGoalWeight != currentGoalWeight || savedHeight != currentHeight
                || savedCurrentWeight != currentWeight || savedGender != gender
                || savedBirthday != birthdayMillis || savedHeightUnit != femaleFitnessLevel
                || savedUnitSystem != fitnessLevel || savedPlanType != planType) {
            // Only a gender change clears AppConfig's cached items and sets RESULT_OK for the
            // caller.
            if (savedGender != gender) {
                AppConfig.getInstance().cachedItems.clear();
                setResult(RESULT_OK);
            }
            // The purchase screen opens only when the Play services check passes and pro is not
            // bought; both variant branches start IapActivity with request code 11 and the PROFILE
            // entry.
            if (IntentHelper.getInstance().isGooglePlayServicesAvailable(this) && !UserPrefs.hasBoughtPro(this)) {
                if (AccountStore.getPaywallVariant(this).equals(StringDecoder.decode("", ""))) {
                    IapActivity.Companion.start(this, 11, true, MaleCoverUtil.isCoverUsable(this) ? 1 : 0, StringDecoder.decode("", ""), IapActivity.Entry.PROFILE);
                } else {
                    IapActivity.Companion.start(this, 11, true, MaleCoverUtil.isCoverUsable(this) ? 1 : 0, StringDecoder.decode("", ""), IapActivity.Entry.PROFILE);
                }
            }
        } else {
            // With no profile difference, a change in the completed-days list can still open the
            // purchase screen.
            if (IntentHelper.getInstance().isGooglePlayServicesAvailable(this) && !UserPrefs.hasBoughtPro(this)) {
                boolean result = true;
                final ArrayList<Integer> allWorkoutDays = PlanManager.getCompletedDays(this);
                // A size difference alone counts as a change, so the membership loop below runs
                // only when sizes are equal.
                if (savedWorkoutDays.size() != allWorkoutDays.size()) {
                    if (AccountStore.getPaywallVariant(this).equals(StringDecoder.decode("", ""))) {
                        IapActivity.Companion.start(this, 11, true, MaleCoverUtil.isCoverUsable(this) ? 1 : 0, StringDecoder.decode("", ""), IapActivity.Entry.PROFILE);
                    } else {
                        IapActivity.Companion.start(this, 11, true, MaleCoverUtil.isCoverUsable(this) ? 1 : 0, StringDecoder.decode("", ""), IapActivity.Entry.PROFILE);
                    }
                } else {
                    // Any current day missing from the snapshot clears result: saved [1, 3, 5]
                    // against current [1, 3, 6] fails at 6, while reordering or [1, 1, 3] against
                    // [1, 3, 3] leaves result true.
                    for (int i = 0; i < allWorkoutDays.size(); i++) {
                        if (!savedWorkoutDays.contains(allWorkoutDays.get(i))) {
                            result = false;
                        }
                    }
                    if (!result) {
                        if (AccountStore.getPaywallVariant(this).equals(StringDecoder.decode("", ""))) {
                            IapActivity.Companion.start(this, 11, true, MaleCoverUtil.isCoverUsable(this) ? 1 : 0, StringDecoder.decode("", ""), IapActivity.Entry.PROFILE);
                        } else {
                            IapActivity.Companion.start(this, 11, true, MaleCoverUtil.isCoverUsable(this) ? 1 : 0, StringDecoder.decode("", ""), IapActivity.Entry.PROFILE);
                        }
                    }
                }
            }
        }
        // Reached on every path, so the activity closes even right after starting IapActivity.
        finish();
    }

    /**
     * Returns an empty string when no birthday is stored (-1); otherwise it formats the start of
     * that day and also stores that start-of-day value back into birthdayMillis.
     */
    private String formatBirthday() {
        final Calendar instance = Calendar.getInstance();
        instance.set(1, 1990);
        instance.set(2, 0);
        instance.set(5, 1);
        instance.set(11, 0);
        instance.set(12, 0);
        instance.set(13, 0);
        instance.set(14, 0);
        if (birthdayMillis == -1L) {
            return "";
        } else {
            birthdayMillis = DateUtils.startOfDayMillis(birthdayMillis);
            final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode("", ""));
            return simpleDateFormat.format(new Date(birthdayMillis));
        }
    }

    /**
     * Gender 1 is male; any other value, including the default 2, shows female.
     */
    private String getGenderText() {
        if (gender == 1) {
            return getString(R.string.male);
        } else {
            return getString(R.string.female);
        }
    }

    /**
     * heightUnit 3 is drawn as feet and inches and any other unit as centimetres; the stored value
     * passes through heightForUnit and heightFromUnit before being split or printed.
     */
    private String getHeightText() {
        final double d = MathUtils.heightFromUnit(MathUtils.heightForUnit(currentWeight, heightUnit), heightUnit);
        String s;
        if (heightUnit == 3) {
            final Pair2 pair = MathUtils.splitFeetInches(MathUtils.heightForUnit(d, heightUnit));
            final int i = (Integer) pair.first;
            final double j = (Double) pair.second;
            String s2 = i + " " + getString(R.string.feet);
            // With zero feet the feet part is dropped, which leaves a leading space before the
            // inches.
            if (i == 0) {
                s2 = "";
            }
            // The int cast truncates the inches, so 7.9 shows as 7.
            final String str = (int) j + " " + getString(R.string.inch);
            s = s2 + " " + str;
        } else {
            // Centimetres are truncated the same way, so 170.8 shows as 170.
            s = (int) MathUtils.heightForUnit(d, heightUnit) + " " + getString(R.string.cm);
        }
        return s;
    }

    /**
     * planType 0 and 2 have their own labels; 1, which is the stored default, and any other value
     * read as intermediate.
     */
    private String getPlanText() {
        switch (planType) {
            case 0:
                return getString(R.string.beginner);
            case 2:
                return getString(R.string.advanced);
            default:
                return getString(R.string.intermediate);
        }
    }

    /**
     * Zero completed days is shown as 3, and the field keeps 3 afterwards.
     */
    private String getDaysText() {
        if (workoutDays == 0) {
            workoutDays = 3;
        }
        return String.valueOf(workoutDays);
    }

    /**
     * Gender 2 takes the level from femaleFitnessLevel and any other gender from fitnessLevel; the
     * stored default -1 or any unlisted code gives an empty label.
     */
    private String getLevelText() {
        final int _fitnessLevel = gender != 2 ? fitnessLevel : femaleFitnessLevel;
        switch (_fitnessLevel) {
            case 3:
            case 7:
                return getString(R.string.newbie);
            case 4:
            case 8:
                return getString(R.string.health_enthusiast);
            case 5:
                return getString(R.string.proficient);
            case 6:
            case 9:
                return getString(R.string.pro);
            case 10:
                return getString(R.string.athletes);
            default:
                return "";
        }
    }

    /**
     * Unit 1 gets the kg suffix and anything else the pound suffix. The number is rounded half-up
     * to one decimal, so 65.25 becomes 65.3. NaN or infinity makes BigDecimal throw, which returns
     * an empty string.
     */
    private String formatWeight(final double d) {
        String s;
        if (unitSystem == 1) {
            s = " " + getString(R.string.kg);
        } else {
            s = " " + getString(R.string.pound);
        }
        try {
            if (("" + d).trim().length() == 0) {
                return "";
            } else {
                return new BigDecimal(d).setScale(1, RoundingMode.HALF_UP).toPlainString() + s;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Rereads every profile preference into the live fields before redrawing, so each edit handler
     * only has to write its own preference and then call this.
     */
    private void updateViews() {
        heightUnit = UserPrefs.getHeightUnit(this);
        currentWeight = UserPrefs.getLastInputHeight(this);
        unitSystem = UserPrefs.getWeightUnit(this);
        currentWeightKg = MathUtils.weightForUnit(RateHistory.latestRate(this), unitSystem);
        goalWeightKg = MathUtils.weightForUnit(UserPrefs.getFloatValue(this, StringDecoder.decode("", ""), 0.0F), unitSystem);
        gender = UserPrefs.getIntPref(this, StringDecoder.decode("", ""), 2);
        // The trouble-zone migration runs on every refresh while the gender differs from the
        // snapshot, not only on the first one.
        if (gender != savedGender) {
            //记录下性别
            UserPrefs.migrateTroubleZone(this, gender);
        }
        birthdayMillis = UserPrefs.getLong2(this, StringDecoder.decode("", ""), -1L);
        femaleFitnessLevel = UserPrefs.getIntValue(this, StringDecoder.decode("", ""), -1);
        fitnessLevel = UserPrefs.getIntValue(this, StringDecoder.decode("", ""), -1);
        planType = UserPrefs.getIntValue(this, StringDecoder.decode("", ""), 1);
        // The day count is the size of the completed-days list; getDaysText later turns zero into
        // 3.
        workoutDays = PlanManager.getCompletedDays(this).size();
        // Weight unit 1 highlights the metric row and dims the imperial one; any other unit does
        // the reverse.
        if (unitSystem == 1) {
            metricUnitRow.setBackgroundResource(R.drawable.selected_border);
            metricUnitLabel.setTextColor(getResources().getColor(R.color.common_theme_color));
            imperialUnitRow.setBackgroundResource(R.drawable.unselected_border);
            imperialUnitLabel.setTextColor(getResources().getColor(R.color.profile_unselected_unit));
        } else {
            metricUnitRow.setBackgroundResource(R.drawable.unselected_border);
            metricUnitLabel.setTextColor(getResources().getColor(R.color.profile_unselected_unit));
            imperialUnitRow.setBackgroundResource(R.drawable.selected_border);
            imperialUnitLabel.setTextColor(getResources().getColor(R.color.common_theme_color));
        }
        heightValue.setText(getHeightText());
        weightValue.setText(formatWeight(currentWeightKg));
        goalWeightValue.setText(formatWeight(goalWeightKg));
        genderValue.setText(getGenderText());
        birthdayValue.setText(formatBirthday());
        levelValue.setText(getLevelText());
        planValue.setText(getPlanText());
        daysValue.setText(Html.fromHtml(getDaysText()));
    }

    /**
     * Sets the toolbar title and up arrow; onOptionsItemSelected routes the arrow through
     * checkChangesAndFinish.
     */
    @Override
    public void setupListeners() {
        getSupportActionBar().setTitle(R.string.profile);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        StatusBarUtils.setTransparentStatusBar(this, true);
    }

    @Override
    public boolean onKeyDown(final int i, final KeyEvent keyEvent) {
        // Key code 4 is KEYCODE_BACK; consuming it here makes back run the change check before
        // finishing instead of the default back handling.
        if (i == 4) {
            checkChangesAndFinish();
            return true;
        }
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        final int itemId = menuItem.getItemId();
        // The up arrow takes the same exit path as the back key, and super is still called
        // afterwards.
        if (itemId == android.R.id.home) {
            checkChangesAndFinish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Only these four snapshot fields travel through the Bundle, and their keys must match those
     * written in onSaveInstanceState; the other snapshot fields are not kept in it.
     */
    @Override
    protected void onRestoreInstanceState(final Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        savedHeightUnit = bundle.getInt(StringDecoder.decode("", ""));
        savedUnitSystem = bundle.getInt(StringDecoder.decode("", ""));
        savedPlanType = bundle.getInt(StringDecoder.decode("", ""));
        savedWorkoutDays = (ArrayList) bundle.getSerializable(StringDecoder.decode("", ""));
    }

    /**
     * Refreshing on every resume redraws the rows from whatever the preferences hold when the user
     * comes back from another screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updateViews();
    }

    @Override
    protected void onSaveInstanceState(final Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putInt(StringDecoder.decode("", ""), savedHeightUnit);
        bundle.putInt(StringDecoder.decode("", ""), savedUnitSystem);
        bundle.putInt(StringDecoder.decode("", ""), savedPlanType);
        bundle.putSerializable(StringDecoder.decode("", ""), savedWorkoutDays);
    }

    /**
     * Binds the views and sets fonts, then records the snapshot using the same rounding as
     * checkChangesAndFinish, so unchanged data compares equal.
     */
    @Override
    public void setupData() {
        metricUnitRow = findViewById(R.id.metricUnitRow);
        metricUnitLabel = (TextView) findViewById(R.id.metricUnitLabel);
        metricUnitLabel.setTypeface(FontCache.getInstance().getUnitTypeface(this));
        imperialUnitRow = findViewById(R.id.imperialUnitRow);
        imperialUnitLabel = (TextView) findViewById(R.id.imperialUnitLabel);
        imperialUnitLabel.setTypeface(FontCache.getInstance().getUnitTypeface(this));
        heightRow = findViewById(R.id.heightRow);
        ((TextView) findViewById(R.id.heightLabel)).setTypeface(FontCache.getInstance().getTextTypeface(this));
        heightValue = (TextView) findViewById(R.id.heightValue);
        heightValue.setTypeface(FontCache.getInstance().getTextTypeface(this));
        weightRow = findViewById(R.id.weightRow);
        ((TextView) findViewById(R.id.weightLabel)).setTypeface(FontCache.getInstance().getTextTypeface(this));
        weightValue = (TextView) findViewById(R.id.weightValue);
        weightValue.setTypeface(FontCache.getInstance().getTextTypeface(this));
        goalWeightRow = findViewById(R.id.goalWeightRow);
        ((TextView) findViewById(R.id.goalWeightLabel)).setTypeface(FontCache.getInstance().getTextTypeface(this));
        goalWeightValue = (TextView) findViewById(R.id.goalWeightValue);
        goalWeightValue.setTypeface(FontCache.getInstance().getTextTypeface(this));
        genderRow = findViewById(R.id.genderRow);
        ((TextView) findViewById(R.id.genderLabel)).setTypeface(FontCache.getInstance().getTextTypeface(this));
        genderValue = (TextView) findViewById(R.id.genderValue);
        genderValue.setTypeface(FontCache.getInstance().getTextTypeface(this));
        birthdayRow = findViewById(R.id.birthdayRow);
        ((TextView) findViewById(R.id.birthdayLabel)).setTypeface(FontCache.getInstance().getTextTypeface(this));
        birthdayValue = (TextView) findViewById(R.id.birthdayValue);
        birthdayValue.setTypeface(FontCache.getInstance().getTextTypeface(this));
        programRow = findViewById(R.id.programRow);
        ((TextView) findViewById(R.id.levelLabel)).setTypeface(FontCache.getInstance().getTextTypeface(this));
        levelValue = (TextView) findViewById(R.id.levelValue);
        levelValue.setTypeface(FontCache.getInstance().getTextTypeface(this));
        planTwoRow = findViewById(R.id.planTwoRow);
        ((TextView) findViewById(R.id.planLabel)).setTypeface(FontCache.getInstance().getTextTypeface(this));
        planValue = (TextView) findViewById(R.id.planValue);
        planValue.setTypeface(FontCache.getInstance().getTextTypeface(this));
        planOneRow = findViewById(R.id.planOneRow);
        ((TextView) findViewById(R.id.daysLabel)).setTypeface(FontCache.getInstance().getTextTypeface(this));
        daysValue = (TextView) findViewById(R.id.daysValue);
        daysValue.setTypeface(FontCache.getInstance().getTextTypeface(this));
        ((TextView) findViewById(R.id.daysPerWeekText)).setTypeface(FontCache.getInstance().getTextTypeface(this));
        // savedCurrentWeight is read from getLastInputHeight, the same source updateViews uses for
        // currentWeight.
        savedCurrentWeight = UserPrefs.getLastInputHeight(this);
        savedCurrentWeight = Math.round(savedCurrentWeight);
        savedHeight = Math.round(10f * (float) RateHistory.latestRate(this)) / 10f;
        savedGoalWeight = Math.round(10f * UserPrefs.getFloatValue(this, StringDecoder.decode("", ""), 0.0F)) / 10f;
        savedGender = UserPrefs.getIntPref(this, StringDecoder.decode("", ""), 2);
        savedBirthday = UserPrefs.getLong2(this, StringDecoder.decode("", ""), -1L);
        savedHeightUnit = UserPrefs.getIntValue(this, StringDecoder.decode("", ""), -1);
        savedUnitSystem = UserPrefs.getIntValue(this, StringDecoder.decode("", ""), -1);
        savedPlanType = UserPrefs.getIntValue(this, StringDecoder.decode("", ""), 1);
        // Keeps the list returned at this moment; checkChangesAndFinish fetches a fresh list to
        // compare against it.
        savedWorkoutDays = PlanManager.getCompletedDays(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_profile;
    }

    @Override
    public String getScreenName() {
        return StringDecoder.decode("", "");
    }

    /**
     * Registers the row click handlers. Profile and unit rows write preferences and call
     * updateViews; the level and plan rows open other screens.
     */
    @Override
    public void setupViews() {
        ScreenTracker.track(this);
        ScreenLogger.log(this);
        // getIdentifier returns 0 when the resource is not found, which leaves the added top
        // margin at 0.
        final int identifier = getResources().getIdentifier(StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));
        int statusBarHeight = 0;
        if (identifier > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(identifier);
        }
        WorkoutUtils.addTopMargin(toolbar, statusBarHeight);
        heightRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                final HeightPickerDialog heightPickerDialog = new HeightPickerDialog(ProfileActivity.this, new HeightPickerDialog.OnHeightSetListener() {
                    @Override
                    public void onHeightSaved(final ThemedAlertDialog themedAlertDialog) {
                        final HeightPickerDialog heightPickerDialog = (HeightPickerDialog) themedAlertDialog;
                        final int unitSystem = heightPickerDialog.getUnitSystem();
                        float lastInputHeight = 0;
                        int heightUnit;
                        // A picker unit system other than 0 stores the centimetre reading
                        // converted for unit 3; unit system 0 stores the primary value with height
                        // unit 0.
                        if (unitSystem != 0) {
                            heightUnit = 3;
                            lastInputHeight = (float) MathUtils.heightFromUnit((float) heightPickerDialog.getCurrentHeightCm(), 3);
                        } else {
                            heightUnit = unitSystem;
                            lastInputHeight = heightPickerDialog.getPrimaryValue();
                        }
                        // 判断值为厘米制还是英制的值，然后保存起来
                        UserPrefs.setLastInputHeight(ProfileActivity.this, lastInputHeight);
                        // The unit is saved together with the value so that getHeightText
                        // interprets the value in the matching unit.
                        UserPrefs.setHeightUnit(ProfileActivity.this, heightUnit);
                        updateViews();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                // A failure to show the dialog is caught and printed, and the screen stays as it
                // was.
                try {
                    heightPickerDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        weightRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                final WeightPickerDialog weightPickerDialog = new WeightPickerDialog(ProfileActivity.this, false, NumberFormatter.getCurrentWeight(ProfileActivity.this), UserPrefs.getWeightUnit(ProfileActivity.this), new WeightPickerDialog.WeightPickerListener() {
                    @Override
                    public void onSave(final ThemedAlertDialog themedAlertDialog) {
                        final WeightPickerDialog weightPickerDialog = (WeightPickerDialog) themedAlertDialog;
                        float value;
                        int weightUnit;
                        // A unit index other than 0 keeps the picked value and weight unit 0;
                        // index 0 converts the value with convertWeight(…, 1) and stores weight
                        // unit 1.
                        if (weightPickerDialog.getUnitIndex() != 0) {
                            value = weightPickerDialog.getSelectedValue();
                            weightUnit = 0;
                        } else {
                            value = (float) MathUtils.convertWeight(weightPickerDialog.getSelectedValue(), 1);
                            weightUnit = 1;
                        }
                        // The entry is keyed by today's day-truncated time, so saves on the same
                        // day share one timestamp; the currentWeight field is passed as the third
                        // value.
                        RateHistory.saveEntry(ProfileActivity.this, DateUtils.truncateToDayMillis(System.currentTimeMillis()), value, currentWeight);
                        UserPrefs.setWeightUnit(ProfileActivity.this, weightUnit);
                        updateViews();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                try {
                    weightPickerDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        goalWeightRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                final WeightPickerDialog weightPickerDialog = new WeightPickerDialog(ProfileActivity.this, true, NumberFormatter.getTargetWeight(ProfileActivity.this), UserPrefs.getWeightUnit(ProfileActivity.this), new WeightPickerDialog.WeightPickerListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onSave(final ThemedAlertDialog themedAlertDialog) {
                        final WeightPickerDialog weightPickerDialog = (WeightPickerDialog) themedAlertDialog;
                        float value;
                        int weightUnit;
                        // Same unit rule as the weight row, but the result becomes the target
                        // weight instead of a RateHistory entry.
                        if (weightPickerDialog.getUnitIndex() != 0) {
                            value = weightPickerDialog.getSelectedValue();
                            weightUnit = 0;
                        } else {
                            value = (float) MathUtils.convertWeight(weightPickerDialog.getSelectedValue(), 1);
                            weightUnit = 1;
                        }
                        // The unit is written before the target, and updateViews then rereads
                        // both.
                        UserPrefs.setWeightUnit(ProfileActivity.this, weightUnit);
                        UserPrefs.setTargetWeight(ProfileActivity.this, value);
                        updateViews();
                    }
                });
                try {
                    weightPickerDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        genderRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                final AlertDialog.Builder alertDialog = new ThemedAlertDialog.Builder(ProfileActivity.this);
                // The checked item is the stored gender minus one, so the default 2 preselects the
                // female item.
                alertDialog.setSingleChoiceItems(new String[]{ProfileActivity.this.getString(R.string.male),
                                ProfileActivity.this.getString(R.string.female)},
                        UserPrefs.getIntPref(ProfileActivity.this, StringDecoder.decode("", ""), 2) - 1, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialogInterface, final int i) {
                                // Item index 0 maps to gender 1 and index 1 to gender 2, which
                                // matches getGenderText where 1 is male.
                                final int n = i + 1;
                                UserPrefs.setUserGender(ProfileActivity.this, n);
                                // The WorkoutManager cache is cleared right after the new gender
                                // is written and before the views refresh.
                                WorkoutManager.getInstance().clearCache();
                                Analytics.getInstance().setMale(i == 0).commit(ProfileActivity.this);
                                updateViews();
                                try {
                                    dialogInterface.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                alertDialog.create();
                alertDialog.show();
            }
        });
        birthdayRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                try {
                    final DatePickerFragment datePickerFragment = new DatePickerFragment();
                    // Calendar fields 1, 2, 5 and 11 to 14 are YEAR, MONTH, DAY_OF_MONTH and the
                    // time-of-day fields; they form the fixed midnight default that the picker
                    // shows when no birthday is stored.
                    final Calendar instance = Calendar.getInstance();
                    instance.set(1, 1990);
                    instance.set(2, 0);
                    instance.set(5, 1);
                    instance.set(11, 0);
                    instance.set(12, 0);
                    instance.set(13, 0);
                    instance.set(14, 0);
                    long n = UserPrefs.getLong2(ProfileActivity.this, StringDecoder.decode("", ""), -1L);
                    if (n == -1L) {
                        n = DateUtils.truncateToDayMillis(instance.getTimeInMillis());
                    }
                    datePickerFragment.setSelectedTime(n);
                    datePickerFragment.setListener(new DatePickerFragment.OnDateSelectedListener() {
                        @Override
                        public void onDateSet(final long userBirthDate) {
                            // The picked value is stored as given; formatBirthday moves it to the
                            // start of the day only in the live field used for display and
                            // comparison.
                            UserPrefs.setUserBirthDate(ProfileActivity.this, userBirthDate);
                            updateViews();
                            try {
                                datePickerFragment.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    // Any exception while building or showing the picker is caught and printed, so
                    // a failed show leaves the stored birthday untouched.
                    datePickerFragment.show(ProfileActivity.this.getSupportFragmentManager(), StringDecoder.decode("", ""));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        programRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Pro users go straight to ProSetupCommonActivity; others go to PayGuideActivity
                // with the same two numbers in swapped order, here 0 and 4.
                if (UserPrefs.hasBoughtPro(ProfileActivity.this)) {
                    ProSetupCommonActivity.start(ProfileActivity.this, 0, 4);
                } else {
                    PayGuideActivity.launch(ProfileActivity.this, 4, 0);
                }
            }
        });
        planTwoRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Each plan row logs through ErrorLogger before choosing a screen, then follows
                // the same pro check with the number pair 2 and 6.
                ErrorLogger.logAndReportError(ProfileActivity.this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                if (UserPrefs.hasBoughtPro(ProfileActivity.this)) {
                    ProSetupCommonActivity.start(ProfileActivity.this, 2, 6);
                } else {
                    PayGuideActivity.launch(ProfileActivity.this, 6, 2);
                }
            }
        });
        planOneRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Same logging and pro split as the row above, with the number pair 1 and 5.
                ErrorLogger.logAndReportError(ProfileActivity.this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                if (UserPrefs.hasBoughtPro(ProfileActivity.this)) {
                    ProSetupCommonActivity.start(ProfileActivity.this, 1, 5);
                } else {
                    PayGuideActivity.launch(ProfileActivity.this, 5, 1);
                }
            }
        });
        // Metric pairs weight unit 1 with height unit 0; the fields and the preferences are both
        // set before updateViews rereads them.
        metricUnitRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                unitSystem = 1;
                heightUnit = 0;
                UserPrefs.setWeightUnit(ProfileActivity.this, 1);
                UserPrefs.setHeightUnit(ProfileActivity.this, 0);
                updateViews();
            }
        });
        // Imperial pairs weight unit 0 with height unit 3, the unit that getHeightText draws as
        // feet and inches.
        imperialUnitRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                unitSystem = 0;
                heightUnit = 3;
                UserPrefs.setWeightUnit(ProfileActivity.this, 0);
                UserPrefs.setHeightUnit(ProfileActivity.this, 3);
                updateViews();
            }
        });
    }
}
