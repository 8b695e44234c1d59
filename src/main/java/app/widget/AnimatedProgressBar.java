/*
 * Draws a rounded horizontal bar whose filled part is proportional to a progress value from 0 to
 * 100, and animates changes to that value. setTargetProgress records the target, the direction and
 * a tick period, then starts a Timer. Each AnimationTask tick moves progress one step on the timer
 * thread and posts invalidate through the handler so onDraw runs on the UI thread. When the target
 * is reached, the timer is cancelled and animationTask is cleared, so the next setTargetProgress
 * call creates a new Timer.
 */
package app.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.view.View;

import com.cylalor.thirtydaylib.base.BaseActivity;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 带动画的ProgressBar
 */
public class AnimatedProgressBar extends View {

    private int width;
    private int height;
    private float progress;
    private float targetProgress;
    private Paint paint = new Paint();
    private Handler handler = new Handler();
    private Timer timer;
    private AnimationTask animationTask;
    /**
     * Tick interval in milliseconds, recomputed on every target change but only used when a new
     * Timer is scheduled.
     */
    private int period = 2;
    private boolean decreasing;

    private int progressColor;
    private int trackColor;

    /**
     * The initial progress is clamped to 0..100 and shown at once, without animation.
     */
    public AnimatedProgressBar(BaseActivity activity, int progressColor, int trackColor, float progress) {
        super(activity);
        this.progressColor = progressColor;
        this.trackColor = trackColor;
        targetProgress = progress;
        targetProgress = Math.min(targetProgress, 100);
        targetProgress = Math.max(targetProgress, 0);
        this.progress = targetProgress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(null);
        // At exactly 100 the track takes the progress color, so the whole bar is drawn in one
        // color.
        paint.setColor(progress == 100 ? progressColor : trackColor);
        // Half the height gives fully rounded ends; for example, height 10 gives radius 5.5.
        float radius = (height + 1) / 2f;
        RectF rectF = new RectF(0, 0, width, height);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        if (progress > 0) {
            paint.setColor(progressColor);
            // Fill width scales with progress; for example, width 300 and progress 40 give 120.
            rectF = new RectF(0, 0, width * progress / 100, height);
            canvas.drawRoundRect(rectF, radius, radius, paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Stores the measured size that onDraw uses for the track and the fill.
        height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private void startTimer() {
        try {
            // While an animation is running, no new Timer is created; the running task simply
            // follows the updated target and direction.
            if (animationTask == null) {
                timer = new Timer();
                animationTask = new AnimationTask();
                timer.schedule(animationTask, 0, period);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setTargetProgress(float targetProgress) {
        if (this.targetProgress != targetProgress) {
            this.targetProgress = targetProgress;
            decreasing = targetProgress < progress;
            // Bigger jumps tick faster; for example, from 20 to 80 the gap is 60, so (100 - 60) /
            // 10 + 2 = 6 ms, while a gap of 100 gives 2 ms.
            period = Float.valueOf((100 - Math.abs(targetProgress - progress)) / 10f).intValue() + 2;
            startTimer();
        }
    }

    /**
     * 动画任务
     */
    class AnimationTask extends TimerTask {

        @Override
        public void run() {
            // 每次向目标进度移动1，并且不越过目标
            if (decreasing) {
                progress--;
                // Clamping keeps a fractional target from being overshot; for example, 10 toward
                // 12.5 goes 11, 12, then 12.5.
                progress = Math.max(progress, targetProgress);
            } else {
                progress++;
                progress = Math.min(progress, targetProgress);
            }

            if (progress == targetProgress) {
                timer.cancel();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // 允许下一次动画重新启动计时器
                        animationTask = null;
                    }
                });
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    invalidate();
                }
            });
        }
    }
}
