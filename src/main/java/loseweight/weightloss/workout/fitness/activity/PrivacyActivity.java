/*
 * A settings-style screen with a privacy policy row and a rating row, each wired in setupViews.
 * The privacy row opens the policy URL tinted with the theme colour. The rating row opens the
 * rating prompt through RatingHelper. When the activity is recreated with saved state, onCreate
 * calls RatingHelper to restore.
 */
package loseweight.weightloss.workout.fitness.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.cylalor.thirtydaylib.base.BaseActivity;

import com.obrobex.baseadlib.PrivacyPolicyHelper;
import listeners.ClickListener;
import loseweight.weightloss.workout.fitness.R;
import rating.RatingHelper;
import im.StringDecoder;
import app.workout2.StatusBarUtils;
import app.workout4.WorkoutUtils;

public final class PrivacyActivity extends BaseActivity {

    @Override
    public void setupListeners() {
        // Each getSupportActionBar result is null-checked before the title and up arrow are set.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.privacy_policies);
        }
        ActionBar actionBar1 = getSupportActionBar();
        if (actionBar1 != null) {
            actionBar1.setDisplayHomeAsUpEnabled(true);
        }
        StatusBarUtils.setTransparentStatusBar(this, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // savedInstanceState is non-null only on recreation, so the restore runs only then.
        if (savedInstanceState != null) {
            RatingHelper.INSTANCE.restore(this);
        }
    }

    @Override
    public void setupData() {}

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up finishes the screen and returns true, so super does not handle it.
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
        // Stays 0 when the status bar dimension identifier is not found, leaving the toolbar
        // margin unchanged.
        int statusBarHeight = 0;
        if (statusBarHeightId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(statusBarHeightId);
        }
        WorkoutUtils.addTopMargin(toolbar, statusBarHeight);

        findViewById(R.id.settings_item_privacy).setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Passes the policy URL string resource and the theme pink colour to
                // PrivacyPolicyHelper.
                PrivacyPolicyHelper.showPrivacyPolicy(
                        PrivacyActivity.this, getString(R.string.url_privacy_policy),
                        getResources().getColor(R.color.theme_pink), StringDecoder.decode("", ""));
            }
        });


        findViewById(R.id.settings_item_rating).setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                RatingHelper.INSTANCE.showRating(PrivacyActivity.this, true);
            }
        });
    }
}
