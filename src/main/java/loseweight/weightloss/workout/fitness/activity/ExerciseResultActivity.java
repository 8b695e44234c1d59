/*
 * Reads the day plan and the total time from the intent, loads the latest saved record and fills a
 * HeaderInfoVo from them. It then builds one list from the row adapters in a fixed order, each
 * given the same record. The Done button returns to MainActivity and closes this screen.
 * HeaderInfoVo moves header data through a Parcel, with its fields read back in the same order
 * they are written.
 */
package loseweight.weightloss.workout.fitness.activity;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylalor.thirtydaylib.base.BaseActivity;

import java.util.Arrays;

import app.adapters.ItemAdapter;
import app.rates.HistoryDao;
import app.training.DayPlan;
import app.training.SessionStats;
import app.ui.adapter.ActionAdapter;
import app.ui.adapter.BmiAdapter;
import app.ui.adapter.HeaderInfoAdapter;
import app.ui.adapter.HistoryAdapter;
import app.ui.adapter.RatingAdapter;
import app.ui.adapter.ReminderAdapter;
import app.ui.adapter.ResultAdapter;
import app.ui.adapter.TipAdapter;
import app.workout2.ExerciseHelper;
import loseweight.weightloss.workout.fitness.MainActivity;
import loseweight.weightloss.workout.fitness.R;

/**
 * Screen opened when a workout ends (the player has saved its record, totals and day progress):
 * it lists the result rows (the day's exercise count and the workout time the player sends, rating,
 * BMI, reminder, history, exercises, tips, judge) and brings the user back to the main screen.
 */
public class ExerciseResultActivity extends BaseActivity {

    /**
     * Id under which a workout's review prompt is counted.
     */
    public static long correctDuration(long workoutId) {
        // Negative ids, including the -1 used when no workout is known, become 0: -1 gives 0 and
        // 42 stays 42.
        return workoutId < 0 ? 0L : workoutId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.lw_activity_exercise_result;
    }

    @Override
    public String getScreenName() {
        return "ExerciseResultActivity";
    }

    @Override
    public void setupData() {
    }

    @Override
    public void setupViews() {
        // The "data" extra may be missing; then dayPlan is null, the title and count stay at their
        // defaults, and workoutId stays -1.
        DayPlan dayPlan = (DayPlan) getIntent().getSerializableExtra("data");
        // 0 when the player sent no total time.
        long totalTime = getIntent().getLongExtra(LWDoActionNewActivity.TAG_TOTAL_EXERCISE_TIME_KEY, 0L);
        // The record the player saved for this workout; the rows act on it.
        SessionStats record = HistoryDao.loadLatestRecord(this);
        HeaderInfoVo header = new HeaderInfoVo();
        header.visible = true;
        header.calories = record.getDistance(this);
        header.unitLabel = getString(R.string.exercises);
        header.timeText = ExerciseHelper.formatElapsedTime(totalTime);
        // -1 marks "no workout"; correctDuration turns it into 0 before it reaches ResultAdapter.
        long workoutId = -1;
        if (dayPlan != null) {
            header.titleText = ExerciseHelper.getDayLabel(this, ExerciseHelper.getLevelPosition(this), dayPlan.dayIndex);
            // The count is the number of actions in the day plan.
            header.repCount = dayPlan.getActions().size();
            if (dayPlan.workout != null) {
                workoutId = dayPlan.workout.getWorkoutId();
            }
        }
        RecyclerView list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Rows appear in the order of this list, header first and result last.
        list.setAdapter(new ItemAdapter(Arrays.<app.ui.adapter.ItemAdapter>asList(
                new HeaderInfoAdapter(record, header),
                new RatingAdapter(record),
                new BmiAdapter(record),
                new ReminderAdapter(record),
                new HistoryAdapter(record),
                new ActionAdapter(record),
                new TipAdapter(record),
                new ResultAdapter(correctDuration(workoutId), record))));
    }

    @Override
    public void setupListeners() {
        findViewById(R.id.btn_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ExerciseResultActivity.this, MainActivity.class);
                // With CLEAR_TOP and SINGLE_TOP, if MainActivity is already in the task, the
                // activities above it are closed and it receives the intent through onNewIntent
                // instead of being created again.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                // Finishing covers the case where MainActivity was not below this screen, so Back
                // from the main screen does not return here.
                finish();
            }
        });
    }

    /**
     * Header of the result and share screens: titles, calories, counts and times of the workout.
     */
    public static class HeaderInfoVo implements Parcelable {
        /**
         * Text fields start empty rather than null.
         */
        public String source = "";
        public String title = "";
        public String subtitle = "";
        public String prefixText = "";
        public String titleText = "";
        public String unitLabel = "";
        public String timeText = "";
        public String date = "";
        public String time = "";
        public boolean visible;
        public boolean showInfo;
        public double calories;
        public int repCount;
        public long duration;

        public HeaderInfoVo() {
        }

        /**
         * Fields must be read in exactly the order writeToParcel writes them; a new field has to
         * go into the same place in both methods.
         */
        protected HeaderInfoVo(Parcel in) {
            source = in.readString();
            title = in.readString();
            subtitle = in.readString();
            prefixText = in.readString();
            titleText = in.readString();
            unitLabel = in.readString();
            timeText = in.readString();
            date = in.readString();
            time = in.readString();
            // Booleans travel as one byte each, 1 for true and 0 for false.
            visible = in.readByte() != 0;
            showInfo = in.readByte() != 0;
            calories = in.readDouble();
            repCount = in.readInt();
            duration = in.readLong();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(source);
            dest.writeString(title);
            dest.writeString(subtitle);
            dest.writeString(prefixText);
            dest.writeString(titleText);
            dest.writeString(unitLabel);
            dest.writeString(timeText);
            dest.writeString(date);
            dest.writeString(time);
            dest.writeByte((byte) (visible ? 1 : 0));
            dest.writeByte((byte) (showInfo ? 1 : 0));
            dest.writeDouble(calories);
            dest.writeInt(repCount);
            dest.writeLong(duration);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The Parcelable CREATOR rebuilds a HeaderInfoVo when it is read from an intent or bundle.
         */
        public static final Creator<HeaderInfoVo> CREATOR = new Creator<HeaderInfoVo>() {
            @Override
            public HeaderInfoVo createFromParcel(Parcel in) {
                return new HeaderInfoVo(in);
            }

            @Override
            public HeaderInfoVo[] newArray(int size) {
                return new HeaderInfoVo[size];
            }
        };
    }
}
