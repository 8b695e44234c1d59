/*
 * Opens a list of exercises for one page by hosting an ExerciseListFragment, and titles the action
 * bar for that page. setupViews runs initData before setupActionBar, because the title lookup
 * reads the position and title that initData takes from the intent. When ThirtyDayManager has a
 * backActivityClass, the home button, the back key and onBackPressed each start that class and
 * finish this activity.
 */
package com.cylalor.thirtydaylib.activity;

import android.content.Intent;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.cylalor.thirtydaylib.R;
import com.cylalor.thirtydaylib.ThirtyDayManager;
import com.cylalor.thirtydaylib.base.BaseActivity;
import com.cylalor.thirtydaylib.fragment.ExerciseListFragment;

public class ExerciseListActivity extends BaseActivity {
    /**
     * Intent extra keys: an int page index and an optional title string.
     */
    public static String PAGE_NAME_EXTRA = "page_name";
    public static String ACTIVITY_TITLE_TAG = "TAG_ACTIVITY_TITLE";
    private String title = "";
    private int position;
    public static int MODE_DEFAULT = 0;
    public static int MODE_SECOND = 1;
    public static int MODE_THIRD = 2;
    public static int MODE_FOURTH = 3;


    @Override
    public int getLayoutId() {
        return R.layout.td_activity_exercise_list;
    }

    @Override
    public void setupData() {
    }

    @Override
    public void setupViews() {
        initViews();
        initData();
        setupActionBar();
    }

    @Override
    public void setupListeners() {
    }

    public void initViews() {

    }

    public void initData() {
        // A missing page extra falls back to index 0.
        position = getIntent().getIntExtra(PAGE_NAME_EXTRA, 0);
        title = getIntent().getStringExtra(ACTIVITY_TITLE_TAG);
        // The fragment is added only when the container is empty, so a fragment the fragment
        // manager restores is not stacked with a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment) == null) {
            ExerciseListFragment fragment = new ExerciseListFragment();
            // The page index is set before the transaction commits, so the fragment has it when it
            // is attached.
            fragment.setPageIndex(position);
            FragmentTransaction fragmentManager = getSupportFragmentManager().beginTransaction();
            fragmentManager.add(R.id.fragment, fragment);
            fragmentManager.commit();
        }
    }

    public void setupActionBar() {
        // position must index an existing entry of pageList; that entry's title is the fallback
        // title.
        String action = ThirtyDayManager.getInstance(getApplicationContext()).pageList.get(position).title;
        // A null or empty title from the intent falls through to the page title.
        if (!TextUtils.isEmpty(title)) {
            getSupportActionBar().setTitle(title);
        } else {
            getSupportActionBar().setTitle(action);
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Without a backActivityClass, nothing is done here and super handles the home
                // item.
                if (ThirtyDayManager.getInstance(getApplicationContext()).backActivityClass != null) {
                    goBackToIndex();
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed only when a backActivityClass is set; otherwise the default
        // handling runs.
        if (ThirtyDayManager.getInstance(getApplicationContext()).backActivityClass != null) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                goBackToIndex();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void goBackToIndex() {

        // finish removes this screen so that back from the started activity does not return here.
        Intent intent = new Intent(this, ThirtyDayManager.getInstance(getApplicationContext()).backActivityClass);
        startActivity(intent);
        finish();
    }

    @Override
    public String getScreenName() {
        return "动作预览列表页面";
    }

    @Override
    public void onBackPressed() {
        if (ThirtyDayManager.getInstance(getApplicationContext()).backActivityClass != null) {
            goBackToIndex();
        }
        super.onBackPressed();
    }
}
