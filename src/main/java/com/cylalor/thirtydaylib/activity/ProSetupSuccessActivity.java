package com.cylalor.thirtydaylib.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.thirtyday.ThirtyDayManager;
import app.workout2.ScreenUtils;
import utils.UiPrefs;
import app.workout2.UserPrefs;

import com.cylalor.thirtydaylib.R;
import com.cylalor.thirtydaylib.base.BaseActivity;

import im.StringDecoder;

import collector.AppCollector;

import anim.SimpleAnimatorListener;

import ads.AdsUtil;

import events.EventReporter;

import utils.StatusBarStyler;

public class ProSetupSuccessActivity extends BaseActivity {

    public static final String EXTRA_SOURCE = StringDecoder.decode("", "");

    private ImageView boardImage;

    // Three line views
    private View line1RedView;

    private View line1WhiteView;

    private View line2RedView;

    private View line2WhiteView;

    private View line3RedView;

    private View line3WhiteView;

    private ImageView pencilImage;

    private ImageView checkImage;

    // Layout for creating animation (board + lines)
    private RelativeLayout creatingLayout;

    // Layout for complete state
    private LinearLayout completeLayout;

    // Container for line animations
    private LinearLayout lineContainer;

    // Text views
    private TextView workoutsPerWeekText;

    private TextView programLengthText;

    private TextView workoutPerWeekTagText;

    // Back button
    private ImageView backButton;

    // Calculated dimensions
    private int boardWidth;

    /**
     * These pixel sizes are all written by layoutBoard() and read by the animation chain; until it
     * runs they are 0.
     */
    private int boardHeight;

    private int boardTop;

    private int boardLeft;

    private int lineContainerWidth;

    private int lineContainerHeight;

    private int lineContainerX;

    private int lineContainerY;

    /**
     * Stroke thickness of every line view, 4 dp in pixels. It is also part of the pencil's
     * downward step between lines.
     */
    private int lineStrokeHeight;

    private int pencilMargin;

    /**
     * Gap that centres a stroke inside its third of the container. The pencil starts this far
     * below the container top.
     */
    private int pencilOffset;

    private int checkX;

    private int checkY;

    private int checkWidth;

    private int checkHeight;

    private int boardScaledHeight;

    /**
     * Counts calls to fadeOutLines(). The counter is raised before the fade, so the first end
     * callback sees 1.
     */
    private int animationCount;

    private int source;

    /**
     * Fades the whole line container out over 500 ms. On the first pass the checkmark appears. On
     * a later pass, the three white views jump back left by one container width (duration 0), the
     * container is made opaque again, and drawing restarts from movePencilToCheck().
     */
    private void fadeOutLines() {
        animationCount++;
        lineContainer.animate().alpha(0).setDuration(500).setListener(new SimpleAnimatorListener() {
            @Override
            public void onEnd() {
                if (animationCount == 1) {
                    // First pass: show the checkmark
                    revealCheckmark();
                    lineContainer.clearAnimation();
                } else {
                    // Later passes: reset everything for loop
                    line1WhiteView.animate().translationXBy(-lineContainerWidth).setDuration(0).start();
                    line2WhiteView.animate().translationXBy(-lineContainerWidth).setDuration(0).start();
                    line3WhiteView.animate().translationXBy(-lineContainerWidth).setDuration(0).start();
                    lineContainer.setVisibility(View.VISIBLE);
                    lineContainer.setAlpha(1f);
                    movePencilToCheck();
                }
            }
        }).start();
    }

    /**
     * Returns the pencil to the line-start X and moves it down one line pitch. Example: container
     * height 180 gives a pitch of 60; an 8 px stroke gives pencilOffset 26, so the step is 26*2+8
     * = 60 px. translationYBy is relative, so this adds to the current height.
     */
    private void movePencilToLine2() {
        // Move pencil diagonally to line 2 (one line length down)
        pencilImage.animate().translationX(lineContainerX + pencilMargin).translationYBy(pencilOffset * 2 + lineStrokeHeight).setDuration(500).setListener(new SimpleAnimatorListener() {
            @Override
            public void onEnd() {
                animateLine2();
            }
        }).start();
    }

    private void movePencilToLine3() {
        // Move pencil diagonally to line 3 (one line length down)
        pencilImage.animate().translationX(lineContainerX + pencilMargin).translationYBy(pencilOffset * 2 + lineStrokeHeight).setDuration(500).setListener(new SimpleAnimatorListener() {
            @Override
            public void onEnd() {
                animateLine3();
            }
        }).start();
    }

    /**
     * Unlike the line-to-line moves, this uses absolute translationY, so the pencil goes back to
     * the first line's height however far down it has moved.
     */
    private void movePencilToCheck() {
        // Move pencil back to the start of line 1
        pencilImage.animate().translationX(lineContainerX + pencilMargin).translationY(lineContainerY + pencilOffset).setDuration(500).setListener(new SimpleAnimatorListener() {
            @Override
            public void onEnd() {
                animateLine1();
            }
        }).start();
    }

    /**
     * Writes the stroke height into the existing layout params of all six line views. The
     * setLayoutParams call on lineContainer later in layoutBoard() then requests a fresh layout.
     */
    private void setLineHeight(int height) {
        line1RedView.getLayoutParams().height = height;
        line2RedView.getLayoutParams().height = height;
        line3RedView.getLayoutParams().height = height;
        line1WhiteView.getLayoutParams().height = height;
        line2WhiteView.getLayoutParams().height = height;
        line3WhiteView.getLayoutParams().height = height;
    }

    private void proceedToNext() {
        // Launch next activity
        launchNextActivity();
    }

    /**
     * Fades the checkmark in over 500 ms at the spot computed in layoutBoard(), then calls
     * proceedToNext() 200 ms later. The no-argument Handler binds to the looper of the thread
     * running the callback, which is the UI thread for animator callbacks.
     */
    private void revealCheckmark() {
        checkImage.setVisibility(View.VISIBLE);
        checkImage.setAlpha(0f);
        checkImage.animate().alpha(1f).setDuration(500).setListener(new SimpleAnimatorListener() {
            @Override
            public void onEnd() {
                // Auto-proceed after 0.2 second
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        proceedToNext();
                    }
                }, 200);
                checkImage.clearAnimation();
            }
        }).start();
    }

    private void animateLine1() {
        // Draw line 1 left to right
        line1WhiteView.animate().translationXBy(lineContainerWidth).setDuration(500).start();

        pencilImage.animate().translationXBy(lineContainerWidth - pencilMargin * 2).setDuration(500).setListener(new SimpleAnimatorListener() {
            @Override
            public void onEnd() {
                // Move pencil to line 2
                movePencilToLine2();
            }

        }).start();
    }

    private void animateLine2() {
        line2WhiteView.animate().translationXBy(lineContainerWidth).setDuration(500).start();

        pencilImage.animate().translationXBy(lineContainerWidth - pencilMargin * 2).setDuration(500).setListener(new SimpleAnimatorListener() {
            @Override
            public void onEnd() {
                // Move pencil to line 3
                movePencilToLine3();
            }
        }).start();
    }

    /**
     * The last line. Its end callback fades the lines out instead of moving the pencil.
     */
    private void animateLine3() {
        line3WhiteView.animate().translationXBy(lineContainerWidth).setDuration(500).start();

        pencilImage.animate().translationXBy(lineContainerWidth - pencilMargin * 2).setDuration(500).setListener(new SimpleAnimatorListener() {
            @Override
            public void onEnd() {
                // Fade out lines
                fadeOutLines();
            }
        }).start();
    }

    /**
     * Acts only when UserPrefs reports pro as bought. It then posts the finish event, saves level
     * position 1 and opens ThirtyDayManager's main class with an int extra of 7. Otherwise nothing
     * happens, from both the auto-proceed and the next button. This activity is not finished here.
     */
    private void launchNextActivity() {
        if (UserPrefs.hasBoughtPro(this)) {
            postFinishEvent();
            UiPrefs.saveLevelPosition(this, 1);
            ThirtyDayManager manager = ThirtyDayManager.getInstance(this);
            Intent mainIntent = new Intent(this, manager.mainClass);
            mainIntent.putExtra(StringDecoder.decode("", ""), 7);
            startActivity(mainIntent);
        }
    }



    @Override
    public void setupListeners() {

    }

    public void layoutBoard() {
        // Convert dp to px
        lineStrokeHeight = ScreenUtils.dpToPx(this, 4);
        pencilMargin = ScreenUtils.dpToPx(this, 4);
        setLineHeight(lineStrokeHeight);
        // Calculate lineContainer dimensions:
        // Width: 90/130 of board width
        // Height: 100/172 of board height, then scaled to 90%
        boardWidth = boardImage.getWidth();
        boardHeight = boardImage.getHeight();

        // getX()/getY() give the board's position in its parent, including translation, so every
        // position below is in that parent's coordinates.
        boardTop = (int) boardImage.getY();
        boardLeft = (int) boardImage.getX();

        // Example: a 260x344 px board gives a container width of 260*90/130 = 180, a scaled height
        // of 344*100/172 = 200 and a container height of 180. Integer division rounds down odd
        // sizes.
        lineContainerWidth = (boardWidth * 90) / 130;
        boardScaledHeight = (boardHeight * 100) / 172;
        lineContainerHeight = (int) (boardScaledHeight * 0.9);

        RelativeLayout.LayoutParams lineLayoutParams = new RelativeLayout.LayoutParams(lineContainerWidth, lineContainerHeight);
        lineContainer.setLayoutParams(lineLayoutParams);

        // Calculate position
        lineContainerX = boardLeft + (boardWidth - lineContainerWidth) / 2;
        // Centres the container horizontally and places its top 51/172 of the board height down,
        // plus half the spare scaled height. Continuing the example: X = left + 40 and Y = top +
        // 102 + 10 = top + 112.
        lineContainerY = boardTop + (boardHeight * 51) / 172 + (boardScaledHeight - lineContainerHeight) / 2;

        lineContainer.setY(lineContainerY);
        lineContainer.setX(lineContainerX);

        // Calculate checkmark position (centered in line container)
        checkWidth = checkImage.getWidth();
        checkHeight = checkImage.getHeight();
        // Centres the checkmark on the container using its measured size. Example: a 60x60 check
        // in the 180x180 container sits 60 px in from each edge.
        checkX = lineContainerX + (lineContainerWidth - checkWidth) / 2;
        checkY = lineContainerY + (lineContainerHeight - checkHeight) / 2;

        checkImage.setX(checkX);
        checkImage.setY(checkY);

        // Calculate line positions
        int lineHeight = lineContainerHeight / 3;
        // Each line owns one third of the container, and the offset centres the stroke in that
        // third. Example: 180/3 = 60, and an 8 px stroke gives (60-8)/2 = 26.
        pencilOffset = (lineHeight - lineStrokeHeight) / 2;
        // Move pencil to top and fade in
        pencilImage.setX(lineContainerX + pencilMargin);
        pencilImage.setY(lineContainerY + pencilOffset);
        // Alpha is set to 0 before the view becomes visible, so the pencil fades in instead of
        // appearing at once.
        pencilImage.setAlpha(0f);
        pencilImage.setVisibility(View.VISIBLE);

        // Show pencil and start line animations
        pencilImage.animate().alpha(1f).setDuration(300).setListener(new SimpleAnimatorListener() {
            @Override
            public void onEnd() {
                // Start line 1 animation
                animateLine1();
            }
        });
    }


    @Override
    public void setupData() {
        // Every view must be bound here before setupViews(), which posts layoutBoard() and sets
        // click listeners on these views.
        boardImage = findViewById(R.id.iv_board);
        line1RedView = findViewById(R.id.view_line1_red);
        line1WhiteView = findViewById(R.id.view_line1_white);
        line2RedView = findViewById(R.id.view_line2_red);
        line2WhiteView = findViewById(R.id.view_line2_white);
        line3RedView = findViewById(R.id.view_line3_red);
        line3WhiteView = findViewById(R.id.view_line3_white);
        lineContainer = findViewById(R.id.ly_line_container);
        pencilImage = findViewById(R.id.iv_pencil);
        checkImage = findViewById(R.id.iv_check);

        creatingLayout = findViewById(R.id.ly_creating);
        completeLayout = findViewById(R.id.ly_complete);

        workoutsPerWeekText = findViewById(R.id.tv_workouts_per_week);
        programLengthText = findViewById(R.id.tv_program_length);
        workoutPerWeekTagText = findViewById(R.id.tv_workout_per_week_tag);

        backButton = findViewById(R.id.iv_back);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_pro_setup_success;
    }

    @Override
    public String getScreenName() {
        return StringDecoder.decode("", "");
    }

    @Override
    public void setupViews() {
       AppCollector.getInstance().add(this);
        StatusBarStyler.applyStatusBarColor(this, getResources().getColor(R.color.td_white), false);
        StatusBarStyler.setStatusBarLightMode(true, this);
        source = getIntent().getIntExtra(EXTRA_SOURCE, 0);
        UserPrefs.putBoolean2(this, StringDecoder.decode("", ""), true);

        // Delay before calculating dimensions so layout sizes are ready
        lineContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                layoutBoard();

            }
        }, 200);

        // Lets the user skip the animation through the same pro-gated launch that the auto-proceed
        // uses.
        findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchNextActivity();

            }
        });

        // Back button click
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back only closes this screen; it posts no event and launches nothing.
                finish();
            }
        });
        AdsUtil.init(this);
        EventReporter.init(this);

    }
}
