/*
 * Shows a full-screen guide layer that dims the screen, leaves a clear circle around an anchor
 * view, and draws a white arrow and rounded card below it holding explanatory text. init measures
 * the screen, derives every size from it and inflates the content. showAt waits for the anchor's
 * layout, places the content, records that the guide was shown and makes the layer visible.
 * dispatchDraw paints the overlay under the children, and the layer consumes all touches until the
 * content is tapped.
 */
package loseweight.weightloss.workout.fitness.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.Html;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylalor.explore.util.ExploreUtils;
import com.cylalor.thirtydaylib.utils.SpUtils;
import app.workout2.ScreenUtils;

import loseweight.weightloss.workout.fitness.R;

/**
 * User guide layer
 */
public class GuideUserView extends RelativeLayout {

    private Paint overlayPaint;
    private Paint highlightPaint;

    private int screenWidth;
    private int screenHeight;
    private int centerX;
    private int centerY;
    private int contentWidth;
    private int contentHeight;
    private int circleRadius;
    private int cornerRadius;
    private int spacing;
    /**
     * Set when the content width is under 360 pixels; it hides the content's icon.
     */
    private boolean compactMode = false;

    private View contentView;

    public GuideUserView(Context context) {
        super(context);
        init(context);
    }

    public GuideUserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GuideUserView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The layer starts hidden. With a non-Activity context it returns early, leaving the content
     * uninflated and all sizes at zero.
     */
    private void init(Context context) {
        setVisibility(GONE);
        if (!(context instanceof Activity)) {
            return;
        }
        try {
            DisplayMetrics dm = new DisplayMetrics();
            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay();
            // getRealMetrics includes the system bars, so screenHeight is the full display height.
            // The fallback comes from ScreenUtils.
            display.getRealMetrics(dm);
            screenHeight = dm.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
            screenHeight = ScreenUtils.getScreenHeight(context);
        }
        screenWidth = ScreenUtils.getScreenWidth((Activity) context);
        circleRadius = ScreenUtils.dpToPx(context, 40f);
        // The card is three quarters of the screen width and half its height; a 1080 x 1920 screen
        // gives 810 x 960.
        contentWidth = (screenWidth / 4) * 3;
        contentHeight = screenHeight / 2;
        cornerRadius = ScreenUtils.dpToPx(context, 4f);
        spacing = ScreenUtils.dpToPx(context, 6f);
        if (contentWidth < 360) {
            // compact mode
            compactMode = true;
        }
        inflateContent(context);
        initPaints();
    }

    private void inflateContent(Context context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.guide_user_content, this, false);
        if (compactMode) {
            contentView.findViewById(R.id.icon).setVisibility(GONE);
        }
        TextView textView = (TextView) contentView.findViewById(R.id.content_tv);
        // The discover tab's name is wrapped in a bold tag, placed into the description string and
        // rendered by Html.fromHtml.
        textView.setText(Html.fromHtml(context.getString(R.string.new_workouts_des,
                "<b>" + context.getString(R.string.tab_discover) + "</b>")));
        // The content is smaller than the drawn card by spacing in each direction, so the white
        // card shows a margin around it.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                contentWidth - spacing, contentHeight - spacing);
        contentView.setLayoutParams(params);
        // Tapping the content hides the whole layer; touches elsewhere are swallowed by
        // onTouchEvent.
        contentView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setVisibility(GONE);
            }
        });
        addView(contentView);
    }

    private void initPaints() {
        overlayPaint = new Paint();
        overlayPaint.setColor(0x8F000000);
        overlayPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        overlayPaint.setAntiAlias(true);

        highlightPaint = new Paint();
        highlightPaint.setColor(Color.WHITE);
        highlightPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        highlightPaint.setAntiAlias(true);
    }

    public void showAt(final View anchor) {
        if (anchor == null) {
            return;
        }
        // Posting waits until the anchor has been laid out, so its screen position and size are
        // real.
        anchor.post(new Runnable() {
            @Override
            public void run() {
                try {
                    int[] location = new int[2];
                    anchor.getLocationOnScreen(location);
                    centerX = location[0] + anchor.getWidth() / 2;
                    centerY = location[1] + anchor.getHeight() / 2;
                    LayoutParams params = (LayoutParams) contentView.getLayoutParams();
                    // centerY + radius + 20 dp + 3% of the screen height is the card's top edge in
                    // dispatchDraw, so the content starts at the card.
                    params.topMargin = (int) (centerY + circleRadius + screenHeight * 0.03f
                            + ScreenUtils.dpToPx(getContext(), 20f));
                    // The card's left edge plus half the spacing centres the narrower content
                    // horizontally inside it.
                    params.leftMargin = (screenWidth - contentWidth) / 2 + spacing / 2;
                    invalidate();
                    // The shown flag is saved before the layer becomes visible.
                    SpUtils.putBoolean(getContext(), "guide_is_showed", true);
                    ExploreUtils.markGuideShown();
                    setVisibility(VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // draw overlay
        Path path = new Path();
        // The rectangle runs the opposite way to the clockwise circle. Under the default winding
        // fill the circle stays unpainted, leaving the anchor visible through the overlay.
        path.moveTo(0, 0);
        path.lineTo(0, screenHeight);
        path.lineTo(screenWidth, screenHeight);
        path.lineTo(screenWidth, 0);
        path.addCircle(centerX, centerY, circleRadius, Path.Direction.CW);
        canvas.drawPath(path, overlayPaint);
        // draw arrow
        int arrowY = centerY + circleRadius + ScreenUtils.dpToPx(getContext(), 20f);
        int arrowWidth = (int) (screenHeight * 0.03f);
        int arrowHeight = arrowWidth;
        Path path2 = new Path();
        path2.moveTo(centerX - arrowHeight, arrowY);
        path2.lineTo(centerX - arrowHeight - arrowHeight * 1.5f, arrowY + arrowHeight);
        path2.lineTo(centerX - arrowHeight, arrowY + arrowHeight);
        path2.lineTo(centerX - arrowHeight, arrowY);
        canvas.drawPath(path2, highlightPaint);
        try {
            // The card spans the same horizontal range as contentWidth and is contentHeight tall,
            // starting just below the arrow.
            RectF rectF = new RectF((screenWidth - contentWidth) / 2, arrowY + arrowHeight,
                    screenWidth - (screenWidth - contentWidth) / 2, arrowY + arrowHeight + contentHeight);
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, highlightPaint);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // draw content
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consuming every touch keeps taps from reaching the views beneath the overlay.
        return true;
    }
}
