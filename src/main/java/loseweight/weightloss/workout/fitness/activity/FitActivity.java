/*
 * Settings screen for the gender and date of birth kept through SpUtils. loadSettings rebuilds the
 * two rows from stored values. Tapping a row opens either a single-choice gender dialog or a date
 * picker; each saves the new value, reloads the rows and notifies the adapter so the list redraws.
 * The back key and the up button both finish the screen.
 */
package loseweight.weightloss.workout.fitness.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cylalor.thirtydaylib.base.BaseActivity;
import com.cylalor.thirtydaylib.utils.SpUtils;
import com.cylalor.thirtydaylib.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import app.picker.DatePickerFragment;

import loseweight.weightloss.workout.fitness.R;
import loseweight.weightloss.workout.fitness.adapter.SettingAdapter;
import loseweight.weightloss.workout.fitness.model.SettingItem;
import loseweight.weightloss.workout.fitness.views.ThemedAlertDialog;

public class FitActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private ListView settingsList;
    /**
     * Refilled in place by loadSettings rather than replaced, so the adapter built from it in
     * initViews can simply be notified.
     */
    private ArrayList<SettingItem> settingItems = new ArrayList<SettingItem>();
    private SettingAdapter settingsAdapter;

    @Override
    public void setupData() {
    }

    @Override
    public void setupViews() {
        findViews();
        initViews();
        initActionBar();
    }

    @Override
    public void setupListeners() {
    }

    public void findViews() {
        settingsList = findViewById(R.id.setting_list);
    }

    public void initViews() {
        loadSettings();
        settingsAdapter = new SettingAdapter(this, settingItems);
        settingsList.setAdapter(settingsAdapter);
        settingsList.setOnItemClickListener(this);
    }


    private void loadSettings() {
        // Cleared first so repeated calls after an edit do not duplicate rows.
        settingItems.clear();

        SettingItem sampleItem = new SettingItem();
        sampleItem.setType(0);
        // Each row's id is its title string resource, and onItemClick branches on that id.
        sampleItem.setId(R.string.gender);
        sampleItem.setTitle(getString(R.string.gender));
        // Only a stored 1 shows male; any other value, including the default 2 used when nothing
        // is saved, shows female.
        sampleItem.setDetail(getString(SpUtils.getInt(this, "user_gender", 2) == 1 ? R.string.male : R.string.female));
        settingItems.add(sampleItem);

        SettingItem sampleItem3 = new SettingItem();
        sampleItem3.setType(0);
        sampleItem3.setId(R.string.date_of_birth);
        sampleItem3.setTitle(getString(R.string.date_of_birth));
        // Default birth date: 1990-01-01 00:00:00.000
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, 1990);
        calendar.set(Calendar.MONTH, 0);
        calendar.set(Calendar.DATE, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // When no birth date is stored, the 1990-01-01 midnight value built above is converted
        // with TimeUtils.toStoredDate and used instead.
        long timestamp = SpUtils.getLong(this, "user_birth_date", TimeUtils.toStoredDate(calendar.getTimeInMillis()));
        long utcMillis = TimeUtils.fromStoredDate(timestamp);
        // The pattern is formatted with the device's default locale and time zone.
        String minValue = new SimpleDateFormat("yyyy-MM-dd").format(new Date(utcMillis));
        sampleItem3.setDetail(minValue);
        settingItems.add(sampleItem3);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Ignores taps beyond the current rows, such as a position past the end of the list.
        if (position >= settingItems.size()) {
            return;
        }
        int settingIndex = settingItems.get(position).getId();

        if (settingIndex == R.string.gender) {
            ThemedAlertDialog.Builder builder = new ThemedAlertDialog.Builder(this);
            String[] mgenders = new String[2];
            mgenders[0] = getString(R.string.male);
            mgenders[1] = getString(R.string.female);
            // The checked index is the stored gender minus one (1 gives 0, male; 2 gives 1,
            // female), and the choice is saved as which + 1, so both directions agree.
            builder.setSingleChoiceItems(mgenders, SpUtils.getInt(this, "user_gender", 2) - 1, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    SpUtils.setUserGender(FitActivity.this, which + 1);
                    loadSettings();
                    // The dismissal is wrapped so that a failure to close the dialog is only
                    // printed.
                    settingsAdapter.notifyDataSetChanged();
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            builder.create();
            builder.show();

        } else if (settingIndex == R.string.date_of_birth) {
            try {
                DatePickerFragment datePickerFragment = new DatePickerFragment();
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, 1990);
                calendar.set(Calendar.MONTH, 0);
                calendar.set(Calendar.DATE, 1);
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                // -1 marks "no date stored", so the picker then starts from the same 1990-01-01
                // default that loadSettings displays.
                long birthDay = SpUtils.getLong(this, "user_birth_date", -1L);
                datePickerFragment.setSelectedTime(birthDay == -1 ? TimeUtils.toStoredDate(calendar.getTimeInMillis()) : birthDay);
                datePickerFragment.setListener(new DatePickerFragment.OnDateSelectedListener() {
                    @Override
                    public void onDateSet(long date) {
                        // The picker's date value is stored as is and then read back through
                        // loadSettings for display.
                        SpUtils.setUserBirthDate(FitActivity.this, date);
                        loadSettings();
                        settingsAdapter.notifyDataSetChanged();
                    }
                });
                datePickerFragment.show(getSupportFragmentManager(), "DialogFragment");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The screen finishes here and the back event still goes on to the superclass handler.
            closeActivity();
        }
        return super.onKeyDown(keyCode, event);
    }

    public void initActionBar() {
        getSupportActionBar().setTitle(getString(R.string.setting_fit_health_data));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in initActionBar arrives as android.R.id.home and closes the
            // screen like back.
            case android.R.id.home:
                closeActivity();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void closeActivity() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_google_fit;
    }

    @Override
    public String getScreenName() {
        return "设置中健康数据页面";
    }

}
