package loseweight.weightloss.workout.fitness.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatActivity;

import loseweight.weightloss.workout.fitness.MainActivity;

/**
 * Screen opened when a workout ends: it brings the user back to the main screen.
 */
public class ExerciseResultActivity extends AppCompatActivity {

    /**
     * Id under which a workout's review prompt is counted.
     */
    public static long correctDuration(long workoutId) {
        return workoutId < 0 ? 0L : workoutId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Header of the result and share screens: titles, calories, counts and times of the workout.
     */
    public static class HeaderInfoVo implements Parcelable {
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
