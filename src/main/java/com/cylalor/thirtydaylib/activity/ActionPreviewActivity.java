/*
 * Shows one exercise at a time from the list built by AllExerciseActivity, with its frame
 * animation, title, description, a video entry and coach tips that can be spoken aloud. onCreate
 * restores the index from saved state, then setupData binds the views and setupViews picks the
 * current action and calls refreshPreview. Swipes on the image, handled by the gesture detector,
 * and the left and right buttons move currentIndex through showNextAction and showPreviousAction.
 * These clamp at the ends and otherwise rebuild the preview. Each refresh releases the previous
 * FrameAnimator and creates a new one, and onDestroy frees cached bitmaps, Glide memory and the
 * animator.
 */
package com.cylalor.thirtydaylib.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.avo.ActionFrame;
import com.google.gson.avo.ActionFrames;
import com.cylalor.thirtydaylib.R;
import com.cylalor.thirtydaylib.base.BaseActivity;

import listbanner.BannerAds;
import listinterstitial.InterstitialAds;
import exercise.ActionInfo;
import app.exercise.CoachTip;
import app.rates.WorkoutPlanUtils;
import repository.ActionRepository;
import im.StringDecoder;
import tts.TtsManager;
import app.recipes.EdgeToEdgeHelper;
import app.workout2.ExerciseHelper;
import app.workout2.ExerciseUnitCache;
import app.workout2.FrameAnimator;
import app.workout2.ScreenUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public class ActionPreviewActivity extends BaseActivity {

    /**
     * Serves as the key for the starting index read from the intent (setupViews) and for
     * currentIndex in saved state (onCreate, onSaveInstanceState).
     */
    public static final String EXTRA_POSITION = StringDecoder.decode("", "");
    public static final String EXTRA_TITLE = StringDecoder.decode("", "");
    /**
     * Index into actionList; the navigation methods clamp it back into 0..size-1 after each step.
     */
    private int currentIndex;
    private TextView titleView;
    private TextView contentView;
    private ImageView actionImageView;
    /**
     * Set in onCreate when saved state exists, so setupViews keeps the restored index instead of
     * reading the intent extra again.
     */
    private boolean restoredFromState;
    private LinearLayout videoLayout;
    private ScrollView scrollView;
    private boolean destroyed = false;
    private int unusedCounter = 0;
    private GestureDetector mGestureDetector;
    private LinearLayout tipsLayout;
    private FrameAnimator framePlayer;
    /**
     * Replaced in setupViews by the static list of AllExerciseActivity, so both screens refer to
     * the same list object.
     */
    private ArrayList<ActionInfo> actionList = new ArrayList<>();
    private ActionInfo currentAction;
    /**
     * Each non-null bitmap held here is recycled, and the map is cleared, when the activity is
     * destroyed.
     */
    private HashMap<String, Bitmap> bitmapCache = new HashMap<String, Bitmap>();
    private int frameDelayMs = 1000;

    /**
     * GestureTouchListener feeds this detector with every touch on the action image, and only
     * flings cause navigation.
     */
    private void initGestureDetector() {
        mGestureDetector = new GestureDetector(this, new GestureDetector.OnGestureListener() {

            private float minVelocity = 50;
            private float minMove = 100;

            @Override
            public void onShowPress(final MotionEvent e) {
            }

            @Override
            public boolean onDown(final MotionEvent e) {
                // Returning true from onDown lets the detector keep tracking the gesture, so it
                // can later report a fling.
                return true;
            }

            @Override
            public boolean onSingleTapUp(final MotionEvent e) {
                return false;
            }

            @Override
            public boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY) {
                // minMove is in dp and is converted to pixels here, so a fling that drifts more
                // than 100 dp vertically is ignored as not horizontal.
                float maxVerticalMove = ScreenUtils.dpToPx(ActionPreviewActivity.this, minMove);
                if (Math.abs(e1.getY() - e2.getY()) > maxVerticalMove) {
                    return false;
                }

                //左右滑动
                if (e1.getX() > e2.getX() && Math.abs(velocityX) > minVelocity) {
                    showNextAction();
                }
                if (e1.getX() < e2.getX() && Math.abs(velocityX) > minVelocity) {
                    showPreviousAction();
                }
                // Reports the fling as consumed even when neither speed test passes.
                return true;
            }

            @Override
            public boolean onScroll(final MotionEvent e1, final MotionEvent e2, final float distanceX, final float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(final MotionEvent e) {

            }
        });
    }

    /**
     * Recycles every non-null bitmap before clearing the map so their pixel memory is released.
     * Any exception is printed and not rethrown.
     */
    private synchronized void recycleBitmaps() {
        try {
            Set<String> keySet = bitmapCache.keySet();
            Iterator<String> iterator = keySet.iterator();
            while (iterator.hasNext()) {
                String next = iterator.next();
                Bitmap bitmap = bitmapCache.get(next);
                if (bitmap != null) {
                    bitmap.recycle();
                }
            }
            bitmapCache.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showNextAction() {
        // Increments first, then clamps: with 5 actions at index 4, the index becomes 5, is reset
        // to 4 and a toast is shown with no refresh.
        currentIndex++;
        if (currentIndex > actionList.size() - 1) {
            currentIndex = actionList.size() - 1;
            //是最后一个, tips
            Toast.makeText(this, StringDecoder.decode("", ""), Toast.LENGTH_SHORT).show();
        } else {
            currentAction = actionList.get(currentIndex);
            // Pauses the running animation before refreshPreview releases that animator and builds
            // a new one.
            framePlayer.pause(true);
            refreshPreview();
        }
    }

    private void showPreviousAction() {
        // Mirrors showNextAction: at index 0 it becomes -1, is reset to 0 and only the toast
        // appears.
        currentIndex--;
        if (currentIndex < 0) {
            currentIndex = 0;
            //是第一个
            Toast.makeText(this, StringDecoder.decode("", ""), Toast.LENGTH_SHORT).show();
        } else {
            currentAction = actionList.get(currentIndex);
            framePlayer.pause(true);
            refreshPreview();
        }
    }

    /**
     * Rebuilds the whole preview for currentAction. It replaces the animator, fills the title and
     * description, sets the video row and refreshes the action bar title and tips.
     */
    private void refreshPreview() {
        if (currentAction == null) {
            return;
        }
        if (framePlayer != null) {
            framePlayer.release(false);
        }

        int sWidth = getResources().getDisplayMetrics().widthPixels;
        ActionFrames frames = WorkoutPlanUtils.getFrames(this, currentAction.id);
        // The path check applies only to ids outside the WorkoutPlanUtils set. Each rewritten URL
        // needs at least two separator-delimited segments, or the sp.length - 2 index throws.
        if (!WorkoutPlanUtils.containsActionId(currentAction.id)) {
            // Rebuild the path from its last two segments when the frame file is missing
            for (ActionFrame frame : frames.mActionFrames) {
                if (!new File(frame.getUrl()).exists()) {
                    String[] sp = frame.getUrl().split(StringDecoder.decode("", ""));
                    frame.setUrl(sp[sp.length - 2] + StringDecoder.decode("", "") + sp[sp.length - 1] + StringDecoder.decode("", ""));
                }

            }
        }
        // The animation is square at a third of the screen width; on a 1080 px wide screen that is
        // 360 by 360 pixels.
        framePlayer = new FrameAnimator(this, actionImageView, frames, sWidth / 3, sWidth / 3);
        framePlayer.setPaused(true);
        framePlayer.restart();
        framePlayer.pause(false);
        // The title joins the id, the name, a text picked by whether unit equals a fixed value,
        // then after a newline the first frame's URL. get(0) needs a non-empty frame list.
        ExerciseHelper.setTextOrEmpty(titleView, currentAction.id + StringDecoder.decode("", "") + currentAction.name + StringDecoder.decode("", "") +

                (TextUtils.equals(currentAction.unit, StringDecoder.decode("", ""))? StringDecoder.decode("", "") :
                        StringDecoder.decode("", ""))+"\n"+frames.mActionFrames.get(0).getUrl());
        ExerciseHelper.setTextOrEmpty(contentView, currentAction.description);

        ExerciseUnitCache.getInstance(this).saveCache();
        // Video visibility comes from the repository's entry for this id, not from currentAction.
        // With no entry it returns before setupListeners and refreshTips, leaving the action bar
        // title and tips of the previous action.
        ActionInfo exerciseUnit = ActionRepository.getInstance(this).actionInfoMap.get(currentAction.id);

        if(exerciseUnit==null){
            return;
        }

        if (TextUtils.isEmpty(exerciseUnit.videoUrl)) {
            videoLayout.setVisibility(View.GONE);
        } else {
            videoLayout.setVisibility(View.VISIBLE);
        }

        // Here setupListeners only updates the action bar title to the current action's name.
        setupListeners();
        refreshTips();
    }

    @Override
    public int getLayoutId() {
        return R.layout.td_activity_action_preview;
    }

    @Override
    public String getScreenName() {
        return "";
    }

    @Override
    public void setupData() {
        titleView = findViewById(R.id.tv_introduce_title);
        contentView = findViewById(R.id.tv_introduce_content);
        actionImageView = findViewById(R.id.iv_action_imgs);
        videoLayout = findViewById(R.id.ly_video);
        scrollView = findViewById(R.id.scroll);
        tipsLayout = findViewById(R.id.ly_tips);
        EdgeToEdgeHelper.applyToolbarPadding(this,findViewById(R.id.ll_content));
    }

    @Override
    public void setupListeners() {
        if (currentAction == null) {
            return;
        }
        String dayName = currentAction.name;
        getSupportActionBar().setTitle(dayName);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void setupViews() {

        // Assumes the shared list is already filled and currentIndex lies inside it; otherwise the
        // get below throws.
        actionList = AllExerciseActivity.exerciseList;
        if (!restoredFromState) {
            currentIndex = getIntent().getIntExtra(EXTRA_POSITION, 0);
        }
        initGestureDetector();

        currentAction = actionList.get(currentIndex);

        refreshPreview();

        // Opens DebugWatchVideoActivity with currentAction's videoUrl and id, read at click time
        // so it follows later navigation.
        videoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(currentAction==null){
                    return;
                }
                Intent intent = new Intent(ActionPreviewActivity.this, DebugWatchVideoActivity.class);
                intent.putExtra(StringDecoder.decode("", ""), currentAction.videoUrl);
                intent.putExtra(StringDecoder.decode("", ""), currentAction.id);
                startActivity(intent);

            }
        });


        // Every touch on the image goes to the gesture detector.
        actionImageView.setOnTouchListener(new GestureTouchListener());
        findViewById(R.id.ly_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPreviousAction();
            }
        });
        findViewById(R.id.ly_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNextAction();
            }
        });

        refreshTips();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // The index is read before super.onCreate and the setup calls, so setupViews already sees
        // the restored value.
        if (savedInstanceState != null) {
            restoredFromState = true;
            currentIndex = savedInstanceState.getInt(EXTRA_POSITION);
        }
        super.onCreate(savedInstanceState);
        setupData();
        setupViews();

        BannerAds.load(this);
        InterstitialAds.load(this);
    }


    @Override
    protected void onDestroy() {
        destroyed = true;
        // Clears Glide's memory cache, recycles cached bitmaps and destroys the animator before
        // the superclass teardown.
        Glide.get(this).clearMemory();
        recycleBitmaps();
        if (framePlayer != null) {
            framePlayer.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The up button finishes the activity, yet the item is still passed to the superclass and
        // its result returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        // Saves the current index so a recreated activity reopens at the same action.
        outState.putInt(EXTRA_POSITION, currentIndex);
        super.onSaveInstanceState(outState);
    }

    class GestureTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(final View v, final MotionEvent event) {
            // The detector's result is ignored and true is always returned, so the image consumes
            // every touch and the detector gets the full event stream.
            mGestureDetector.onTouchEvent(event);
            return true;
        }
    };

    /**
     * Rebuilds the tip rows from scratch. removeAllViews comes first so repeated refreshes don't
     * stack duplicates. Each tip gets its own row and a speak button that reads its text.
     */
    private void refreshTips() {
        tipsLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);

        ExerciseUnitCache.getInstance(this).saveCache();
        java.util.List<CoachTip> coachTips = currentAction.coachTips;
        for (final CoachTip tip : coachTips) {
            View view = inflater.inflate(R.layout.ly_item_debug_coach_tip, null);
            TextView tvTip = view.findViewById(R.id.tv_tip);
            tvTip.setText(tip.getText());

            Button play = view.findViewById(R.id.btn_speak);
            play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TtsManager.getInstance().speak(ActionPreviewActivity.this, tip.getText(), true);
                }
            });

            tipsLayout.addView(view);
        }
    }
}
