package loseweight.weightloss.workout.fitness.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.cylalor.thirtydaylib.base.BaseActivity;

import app.adsdk.AdsManager;
import listener.OnSafeClickListener;
import loseweight.weightloss.workout.fitness.R;
import rating.RatingHelper;
import im.StringDecoder;
import app.workout2.StatusBarUtils;
import app.workout4.WorkoutUtils;

public final class PrivacyActivity extends BaseActivity {

    @Override
    public void setupListeners() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.w(R.string.privacy_policies);
        }
        ActionBar actionBar1 = getSupportActionBar();
        if (actionBar1 != null) {
            actionBar1.s(true);
        }
        StatusBarUtils.setTransparentStatusBar(this, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            RatingHelper.instance.restore(this);
        }
    }

    @Override
    public void setupData() {}

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fl_privacy;
    }

    @Override
    public String getScreenName() {
        return StringDecoder.decode("", "");
    }

    @Override
    public void setupViews() {
        // push the toolbar below the status bar
        int statusBarHeightId = getResources().getIdentifier(StringDecoder.decode("", ""),
                StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        int statusBarHeight = 0;
        if (statusBarHeightId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(statusBarHeightId);
        }
        WorkoutUtils.addTopMargin(toolbar, statusBarHeight);

        findViewById(R.id.settings_item_privacy).setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                AdsManager.openPolicy(
                        PrivacyActivity.this, getString(R.string.url_privacy_policy),
                        getResources().getColor(R.color.theme_pink), StringDecoder.decode("", ""));
            }
        });


        findViewById(R.id.settings_item_rating).setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                RatingHelper.instance.showRating(PrivacyActivity.this, true);
            }
        });
    }
}
