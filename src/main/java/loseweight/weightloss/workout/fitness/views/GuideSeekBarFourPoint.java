/*
 * A four-stop horizontal slider built on ConstraintLayout that inflates a start label, three more
 * labels and a GuideProgressView, then adds a thumb view when addPoint runs. It intercepts every
 * touch. Dragging moves the thumb and stretches the progress bounds. On release, a fling or the
 * release position picks one of four stops; setSelectedPoint snaps the thumb there and reports
 * user-caused changes through OnPointSelectedListener. The public API and the listener use stops
 * 1..4, while layout and progress code use indices 0..3. initPoint must run first: it adds the
 * thumb and, after layout, selects the start stop and sets ready, which gates all progress
 * drawing.
 */
package loseweight.weightloss.workout.fitness.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;

import loseweight.weightloss.workout.fitness.R;

public class GuideSeekBarFourPoint extends ConstraintLayout {

    /**
     * Public stop identifiers run 1..4 (firstPoint 1 through forthPoint 4); selectPoint converts
     * them to the 0..3 indices used by moveToPoint and updateProgress.
     */
    public static int firstPoint = 1;
    public static int secondPoint = firstPoint + 1;
    public static int thirdPoint = secondPoint + 1;
    public static int forthPoint = thirdPoint + 1;
    private static final DecelerateInterpolator interpolator = new DecelerateInterpolator();
    public View labelOne;
    public View labelTwo;
    public View labelThree;
    public View endLabel;
    private View startLabel;
    private GuideProgressView progressView;

    private OnPointSelectedListener listener;

    private VelocityTracker velocityTracker;

    private int minFlingVelocity;
    private int maxFlingVelocity;

    private View thumbView;
    private ConstraintLayout container;
    /**
     * Holds one of the 1..4 constants; setSelectedPoint compares against it so the listener fires
     * only when the stop actually changes.
     */
    private int currentState = firstPoint;
    /**
     * Passed as the offset for the first stop in setSelectedPoint; the other stops compute their
     * own value.
     */
    private int thumbOffset = 0;
    private float downX = 0;
    private float lastX = 0;
    /**
     * Stays false until initPoint's posted selection has run, so drags and releases before then
     * move the thumb without redrawing progress.
     */
    private boolean ready = false;
    private final int invalidIndex = -1;
    /**
     * Chooses which side of the progress bar stays fixed: true spans from the thumb to maxX, false
     * from minX to the thumb.
     */
    private boolean movingLeft = false;
    /**
     * Thumb X captured after its first layout; during a drag the finger X is compared to it to
     * decide direction.
     */
    private float anchorX = 0;
    /**
     * Fixed edges of the progress bar, set by the setRange* methods for the start stop; a value of
     * 0 makes updateProgress skip drawing in that direction.
     */
    private float minX = 0;
    private float maxX = 0;
    /**
     * Both paddings are read in every constructor before initViews, because the setRange* methods
     * posted later depend on them.
     */
    private float pointPadding;
    private float edgePadding;
    private int previousIndex = -1;

    public GuideSeekBarFourPoint(Context context) {
        super(context);
        pointPadding = getContext().getResources().getDimensionPixelSize(R.dimen.dp_24);
        edgePadding = getContext().getResources().getDimensionPixelSize(R.dimen.dp_8);
        initViews();
    }

    public GuideSeekBarFourPoint(Context context, AttributeSet attrs) {
        super(context, attrs);
        pointPadding = getContext().getResources().getDimensionPixelSize(R.dimen.dp_24);
        edgePadding = getContext().getResources().getDimensionPixelSize(R.dimen.dp_8);
        initViews();
    }

    public GuideSeekBarFourPoint(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pointPadding = getContext().getResources().getDimensionPixelSize(R.dimen.dp_24);
        edgePadding = getContext().getResources().getDimensionPixelSize(R.dimen.dp_8);
        initViews();
    }

    // Consume all touches so the child views never receive them
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    private View createThumbView() {
        View view = new View(getContext());
        view.setId(R.id.idViewThumb);
        view.setBackgroundResource(R.drawable.seekbar_thumb);
        return view;
    }

    /**
     * Forwards to updateProgress only after initPoint has finished; touch-release paths call it
     * after setSelectedPoint has already placed the thumb.
     */
    private void notifyIfChanged(float x, int index) {
        if (ready) {
            updateProgress(x, index);
        }
    }

    /**
     * newIndex is a stop index 0..3, or invalidIndex (-1) during a drag. Direction is judged
     * against previousIndex, which only createThumbParams sets, so it is the stop the thumb
     * started at. Example: thumb created at index 1, release picks index 3; 3 > 1 gives movingLeft
     * false, and the bar spans from minX (labelTwo X minus pointPadding) to the thumb's right
     * edge.
     */
    private void updateProgress(final float x, final int newIndex) {
        if (newIndex != invalidIndex) {
            // Landing back on the start stop collapses the bar to a zero-width line at the thumb's
            // centre.
            if (previousIndex == newIndex) {
                progressView.setProgressBounds(getThumbView().getX() + getThumbView().getWidth() / 2,
                        progressView.getY(),
                        getThumbView().getX() + getThumbView().getWidth() / 2,
                        progressView.getY() + progressView.getHeight());
                progressView.postInvalidate();
                return;
            }
            if (newIndex > previousIndex) {
                movingLeft = false;
            } else {
                movingLeft = true;
            }
        } else {
            // During a drag x is only used here: left or right of the anchor picks direction, and
            // exactly on it collapses the bar like the same-stop case.
            if (x < anchorX) {
                movingLeft = true;
            } else if (x > anchorX) {
                movingLeft = false;
            } else {
                progressView.setProgressBounds(getThumbView().getX() + getThumbView().getWidth() / 2,
                        progressView.getY(),
                        getThumbView().getX() + getThumbView().getWidth() / 2,
                        progressView.getY() + progressView.getHeight());
                progressView.postInvalidate();
                return;
            }
        }
        if (movingLeft) {
            // maxX is 0 only when the thumb started at stop 0 (setRangeZero), where there is
            // nothing to the left to fill.
            if (maxX == 0) {
                return;
            }
            progressView.setProgressBounds(getThumbView().getX(),
                    progressView.getY(),
                    maxX,
                    progressView.getY() + progressView.getHeight());
            progressView.postInvalidate();
        } else {
            // minX is 0 only when the thumb started at stop 3 (setRangeThree), so a rightward span
            // has no left edge.
            if (minX == 0) {
                return;
            }
            progressView.setProgressBounds(minX,
                    progressView.getY(),
                    getThumbView().getX() + getThumbView().getWidth(),
                    progressView.getY() + progressView.getHeight());
            progressView.postInvalidate();
        }
    }

    /**
     * Builds 25dp-square constraints that place the thumb at the given start stop and records that
     * stop in previousIndex. Each branch posts a setRange* call so label positions are read after
     * layout, when getX is no longer 0. An index of -1 is laid out like index 1 and uses
     * setRangeOne, but is recorded as previousIndex 2.
     */
    private ConstraintLayout.LayoutParams createThumbParams(int index) {
        LayoutParams params = new LayoutParams(
                getContext().getResources().getDimensionPixelSize(R.dimen.dp_25),
                getContext().getResources().getDimensionPixelSize(R.dimen.dp_25));

        if (index == -1) {
            previousIndex = 2;
        } else {
            previousIndex = index;
        }

        if (index == 0) {
            params.leftToLeft = R.id.root;
            params.topToTop = R.id.root;
            params.bottomToBottom = R.id.root;
            startLabel.post(this::setRangeZero);
        }
        if (index == 1 || index == -1) {
            params.leftToLeft = R.id.idTVLabelOne;
            params.rightToRight = R.id.idTVLabelThree;
            params.topToTop = R.id.root;
            params.bottomToBottom = R.id.root;
            labelTwo.post(this::setRangeOne);
        }
        if (index == 2) {
            params.leftToRight = R.id.idTVLabelTwo;
            params.rightToRight = R.id.idTVLabelEndPoint;
            params.topToTop = R.id.root;
            params.bottomToBottom = R.id.root;
            labelThree.post(this::setRangeTwo);
        }
        if (index == 3) {
            params.rightToRight = R.id.root;
            params.topToTop = R.id.root;
            params.bottomToBottom = R.id.root;
            startLabel.post(this::setRangeThree);
        }
        return params;
    }

    /**
     * The thumb's own X cancels out, leaving the X that centres the thumb on v. Example: v at 100
     * wide 40, thumb 25 wide: 100 + 20 - 12.5 = 107.5.
     */
    private float calcThumbOffset(View v) {
        float vHalf = v.getWidth() / 2.0f;
        float thumbHalf = getThumbView().getWidth() / 2.0f;
        return getThumbView().getX() + ((v.getX() + vHalf) - (getThumbView().getX() + thumbHalf));
    }

    /**
     * The layout is attached to this view; its root, with id root, is the container that addPoint
     * later adds the thumb to. Fling thresholds come from the platform's scaled ViewConfiguration
     * values.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.guide_seekbar_four_view, this, true);
        container = this.findViewById(R.id.root);
        startLabel = findViewById(R.id.idTVStartPoint);
        progressView = (GuideProgressView) findViewById(R.id.idPBGuideProgress);
        labelOne = findViewById(R.id.idTVLabelOne);
        labelTwo = findViewById(R.id.idTVLabelTwo);
        labelThree = findViewById(R.id.idTVLabelThree);
        endLabel = findViewById(R.id.idTVLabelEndPoint);
        minFlingVelocity = ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity();
        maxFlingVelocity = ViewConfiguration.get(getContext()).getScaledMaximumFlingVelocity();
        thumbOffset = (int) getResources().getDimension(R.dimen.dp_2);
    }

    private void updateAnchor(final View view) {
        anchorX = view.getX();
    }

    /**
     * The bar for start stop 0 can only grow rightward from just before the first label, so maxX
     * stays 0.
     */
    private void setRangeZero() {
        minX = labelOne.getX() - edgePadding;
        maxX = 0;
    }

    /**
     * For the middle stops both edges sit pointPadding outside the stop's label, so the bar can
     * grow either way.
     */
    private void setRangeOne() {
        minX = labelTwo.getX() - pointPadding;
        maxX = labelTwo.getX() + labelTwo.getWidth() + pointPadding;
    }

    private void setRangeTwo() {
        minX = labelThree.getX() - pointPadding;
        maxX = labelThree.getX() + labelThree.getWidth() + pointPadding;
    }

    /**
     * The bar for start stop 3 can only grow leftward up to just past the end label, so minX stays
     * 0.
     */
    private void setRangeThree() {
        minX = 0;
        maxX = endLabel.getX() + endLabel.getWidth() + edgePadding;
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Moves the thumb instantly to the absolute X; nothing is animated.
     */
    private void setThumbPosition(int offset, int x) {
        getThumbView().setX(x);
    }

    /**
     * View width minus 15dp; the tap zones, stop distances and fling distance threshold are all
     * fractions of it.
     */
    private float getRealWidth() {
        return (float) getWidth() - getResources().getDimension(R.dimen.dp_15);
    }

    /**
     * Must be called before getThumbView returns anything, since the thumb is found later by its
     * id. The anchor is read in a post so it holds the laid-out X.
     */
    public void addPoint(int index) {
        View view = createThumbView();
        view.setLayoutParams(createThumbParams(index));
        view.post(() -> {
            updateAnchor(view);
        });
        container.addView(view);
    }

    /**
     * updateProgress reads x only for index -1, so here the index alone chooses the bounds; the
     * thumb itself is moved by setSelectedPoint.
     */
    public void moveToPoint(final int index) {
        if (index == 0) {
            updateProgress(0, index);
        } else if (index == 1) {
            updateProgress(labelTwo.getX() + (labelTwo.getWidth() / 2) - (getThumbView().getWidth() / 2), index);
        } else if (index == 2) {
            updateProgress(labelThree.getX() + (labelThree.getWidth() / 2) - (getThumbView().getWidth() / 2), index);
        } else if (index == 3) {
            updateProgress(getWidth() - getThumbView().getWidth(), index);
        }
    }

    /**
     * Order matters: ready is cleared so the posted selection does not draw progress.
     * setCurrentState records the start stop, so the selection sees no change and fromUser is
     * false anyway. Setting ready last enables progress drawing for later gestures.
     */
    public void initPoint(int index) {
        ready = false;
        addPoint(index);
        setCurrentState(index);
        getThumbView().post(new Runnable() {
            @Override
            public void run() {
                selectByIndex(index, index, -800);
                ready = true;
            }
        });
    }

    /**
     * Expects a 1..4 constant. A value outside that range leaves newIndex 0, and setSelectedPoint
     * falls through to placing the thumb at X 0.
     */
    public void selectPoint(int index, boolean fromUser) {
        setSelectedPoint(index, fromUser);
        int newIndex = 0;
        if (index == firstPoint) {
            newIndex = 0;
        } else if (index == secondPoint) {
            newIndex = 1;
        } else if (index == thirdPoint) {
            newIndex = 2;
        } else if (index == forthPoint) {
            newIndex = 3;
        }
        if (ready) {
            moveToPoint(newIndex);
        }
    }

    // An index of -1 selects the second point
    public void selectByIndex(int index, int targetIndex, int velocity) {
        switch (index) {
            case 0:
                selectPoint(GuideSeekBarFourPoint.firstPoint, false);
                break;
            case 1:
            case -1:
                selectPoint(GuideSeekBarFourPoint.secondPoint, false);
                break;
            case 2:
                selectPoint(GuideSeekBarFourPoint.thirdPoint, false);
                break;
            case 3:
                selectPoint(GuideSeekBarFourPoint.forthPoint, false);
                break;
        }
    }

    /**
     * moveTo is the thumb's X: 0 for the first stop, centred on labelTwo or labelThree for the
     * middle stops, flush right for the last. The listener is told before currentState updates,
     * and only when the change came from the user and differs from the current stop.
     */
    public void setSelectedPoint(final int circleIndex, final boolean fromUser) {
        int distance = thumbOffset;
        int moveTo = 0;
        if (circleIndex == firstPoint) {
            if (currentState != circleIndex && listener != null && fromUser) {
                listener.onPointSelected(firstPoint);
            }
        } else if (circleIndex == secondPoint) {
            distance = (int) (getRealWidth() / 3.0f);
            moveTo = (int) calcThumbOffset(labelTwo);
            if (currentState != circleIndex && listener != null && fromUser) {
                listener.onPointSelected(secondPoint);
            }
        } else if (circleIndex == thirdPoint) {
            distance = (int) (getRealWidth() * 2.0f / 3.0f);
            moveTo = (int) calcThumbOffset(labelThree);
            if (currentState != circleIndex && listener != null && fromUser) {
                listener.onPointSelected(thirdPoint);
            }
        } else if (circleIndex == forthPoint) {
            distance = (int) (getRealWidth() - getThumbView().getWidth());
            moveTo = getWidth() - getThumbView().getWidth();
            if (currentState != circleIndex && listener != null && fromUser) {
                listener.onPointSelected(forthPoint);
            }
        }
        setThumbPosition(distance, moveTo);
        currentState = circleIndex;
    }

    /**
     * Converts a 0..3 index into the stop constant; -1 maps to thirdPoint, and any other value
     * leaves the state unchanged.
     */
    public void setCurrentState(int currentState) {
        if (currentState == 0) {
            this.currentState = firstPoint;
        } else if (currentState == 1) {
            this.currentState = secondPoint;
        } else if (currentState == 2 || currentState == -1) {
            this.currentState = thirdPoint;
        } else if (currentState == 3) {
            this.currentState = forthPoint;
        }
    }

    /**
     * Lazily finds the thumb that addPoint added; returns null until then.
     */
    public View getThumbView() {
        if (thumbView == null) {
            this.thumbView = this.findViewById(R.id.idViewThumb);
        }
        return thumbView;
    }

    /**
     * Release zones come from getRealWidth. Example with width 400px and 1px per dp: real width
     * 385, edge1 = 64 + 12 = 76, edge2 = 128 + 76 = 204, edge4 = 400 - 76 = 324, so a slow release
     * at x = 250 picks the third stop.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        int edge1 = (int) (getRealWidth() / 6.0f) + getContext().getResources().getDimensionPixelSize(R.dimen.dp_12);
        int edge2 = (int) (getRealWidth() / 3.0f) + edge1;
        int edge4 = getWidth() - edge1;

        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                setMoveProgress(x);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                VelocityTracker track = velocityTracker;
                final int pointerId = ev.getPointerId(0);
                // Units of 1000 give pixels per second, capped at the platform maximum fling
                // speed.
                track.computeCurrentVelocity(1000, maxFlingVelocity);
                float velocity = track.getXVelocity(pointerId);
                lastX = ev.getX();
                float motionDeltaX = Math.abs(lastX - downX);

                // A fling must be both fast and longer than an eighth of the real width. It then
                // moves one stop in the velocity's direction within the label region where the
                // finger lifted.
                if (Math.abs(velocity) > minFlingVelocity && motionDeltaX > getRealWidth() / 8.0f) {
                    if (x <= labelTwo.getX() + labelTwo.getWidth()) {
                        if (velocity > 0) {
                            setSelectedPoint(secondPoint, true);
                            notifyIfChanged(x, 1);
                        } else {
                            setSelectedPoint(firstPoint, true);
                            notifyIfChanged(x, 0);
                        }
                    } else if (x >= labelTwo.getX() + labelTwo.getWidth() && x < labelThree.getX() + labelThree.getWidth()) {
                        if (velocity > 0) {
                            setSelectedPoint(thirdPoint, true);
                            notifyIfChanged(x, 2);
                        } else {
                            setSelectedPoint(secondPoint, true);
                            notifyIfChanged(x, 1);
                        }
                    } else {
                        if (velocity > 0) {
                            setSelectedPoint(forthPoint, true);
                            notifyIfChanged(x, 3);
                        } else {
                            setSelectedPoint(thirdPoint, true);
                            notifyIfChanged(x, 2);
                        }
                    }
                } else {
                    // A slow or short release snaps to the zone containing the lift point.
                    if (x < edge1) {
                        setSelectedPoint(firstPoint, true);
                        notifyIfChanged(x, 0);
                    } else if (x >= edge1 && x < edge2) {
                        setSelectedPoint(secondPoint, true);
                        notifyIfChanged(x, 1);
                    } else if (x >= edge2 && x < edge4) {
                        setSelectedPoint(thirdPoint, true);
                        notifyIfChanged(x, 2);
                    } else if (x >= edge4) {
                        setSelectedPoint(forthPoint, true);
                        notifyIfChanged(x, 3);
                    }
                }
                // Releasing the tracker at the end of each gesture means the next ACTION_DOWN
                // obtains a fresh one.
                recycleVelocityTracker();
                break;
        }
        // Returning true for every action keeps the rest of the gesture coming to this view.
        return true;
    }

    /**
     * Positions outside 0..width minus thumb width are ignored rather than clamped, so the thumb
     * stays at its last in-range spot.
     */
    public void setMoveProgress(final float rawX) {
        if (rawX < 0) {
            return;
        }
        if (rawX > getWidth() - getThumbView().getWidth()) {
            return;
        }
        getThumbView().setX(rawX);
        if (ready) {
            updateProgress(rawX, -1);
        }
    }

    public void setOnSelectedListener(OnPointSelectedListener _listener) {
        listener = _listener;
    }

    /**
     * Receives the 1..4 stop constant, only for user-driven changes.
     */
    public interface OnPointSelectedListener {
        void onPointSelected(int circleIndex);
    }
}
