package loseweight.weightloss.workout.fitness.activity;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cylalor.thirtydaylib.utils.SpUtils;

/**
 * Developer page about Google Fit: whether the Google Fit app is installed (and its version) and
 * whether this app is connected to it (the flag SettingActivity saves once Fit is authorised).
 */
public class GoogleFitAppInfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String fitApp;
        try {
            PackageInfo info = getPackageManager().getPackageInfo("com.google.android.apps.fitness", 0);
            fitApp = "Google Fit " + info.versionName;
        } catch (Exception e) {
            fitApp = "Google Fit is not installed";
        }
        TextView text = new TextView(this);
        text.setText(fitApp + "\nConnected: " + SpUtils.getBoolean(this, "google_fit_authed", false));
        setContentView(text);
    }
}
