package fragment;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.workout.ui.BaseActionFragment;
import loseweight.weightloss.workout.fitness.R;

/**
 * Rest between two actions of a workout: counts the rest seconds down, shows the next action
 * and tells the listener to start it when the time is up or the user skips.
 */
public class WorkoutActionFragment extends BaseActionFragment {
    private static final int REST_SECONDS = 30;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextView countdownText;
    private TextView nextText;
    private View skipButton;
    private int secondsLeft = REST_SECONDS;
    private boolean paused;
    private boolean finished;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!isAdded() || paused || finished) {
                return;
            }
            secondsLeft--;
            showSeconds();
            if (secondsLeft <= 0) {
                finishRest();
            } else {
                handler.postDelayed(this, 1000L);
            }
        }
    };

    public int getLayoutResId() {
        return R.layout.lw_fragment_rest;
    }

    public void bindViews() {
        countdownText = (TextView) findView(R.id.tv_countdown);
        nextText = (TextView) findView(R.id.tv_rest_step_name);
        skipButton = findView(R.id.btn_skip);
    }

    @Override
    public void initContent() {
        super.initContent();
        secondsLeft = REST_SECONDS;
        paused = false;
        finished = false;
        showSeconds();
        if (nextText != null && isReady()) {
            nextText.setText(workoutData.getCurrentName(getActivity()));
        }
        if (skipButton != null) {
            skipButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishRest();
                }
            });
        }
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, 1000L);
    }

    private void showSeconds() {
        if (countdownText != null) {
            countdownText.setText(String.valueOf(Math.max(secondsLeft, 0)));
        }
    }

    private void finishRest() {
        if (finished) {
            return;
        }
        finished = true;
        handler.removeCallbacks(tick);
        if (listener != null) {
            listener.onProgress(0);
        }
    }

    @Override
    public void pause() {
        paused = true;
        handler.removeCallbacks(tick);
    }

    @Override
    public void resume() {
        if (!paused || finished) {
            return;
        }
        paused = false;
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, 1000L);
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(tick);
        super.onDestroy();
    }
}
