/*
 * Runs a two-option choice screen in which tapping or flinging moves one image to the centre,
 * enlarged and fully opaque, while the other slides toward a screen edge and dims. The shared
 * ProfileState singleton stores the choice: selectedIndex is -1 (nothing picked yet), 0 or 1, and
 * lastIndex stops a repeated choice from replaying its animation. bindViews must run before
 * initContent, because initContent reads the views that bindViews stores. setupAnchors records
 * slide offsets after the first layout, and those offsets feed every later animation. onResume
 * posts restoreSelection, which re-applies the stored choice.
 */
package app.setup2;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

import he.AdTracker;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import loseweight.weightloss.workout.fitness.R;
import loseweight.weightloss.workout.fitness.activity.WelcomeActivityB;
import loseweight.weightloss.workout.fitness.views.FillingConstrainLayout;

import app.rates.ProfileState;
import app.workout2.CodeLabels;
import app.workout2.FontCache;
import app.workout2.ScreenUtils;
import im.StringDecoder;
import base.BaseFragment;

/**
 * Each choice changes ProfileState and AdTracker as soon as its 500 ms animation starts, not when
 * it ends, so touch filtering and later calls see the new index at once.
 */
public final class WelcomeSwitchFragment extends BaseFragment {

    /**
     * Receives the GestureDetector in initContent; the cast in bindViews requires ll_container to
     * be a FillingConstrainLayout.
     */
    private FillingConstrainLayout container;
    private ImageView centerImage;
    private ImageView leftOption;
    private ImageView rightOption;
    private ImageView leftOptionFrame;
    private View hintViewFirst;
    private View hintViewSecond;

    private TextView leftLabel;
    private TextView rightLabel;
    private View headerView;

    /**
     * Measured in parent pixels by setupAnchors; 0f means not yet measured. leftAnchorX is the
     * shift that centres leftOption on the screen, while leftAnchorY holds leftOption's absolute
     * centre x, not a y value.
     */
    private float leftAnchorY, leftAnchorX;
    /**
     * rightAnchorX is the shift that puts rightOption's centre on the right screen edge, and
     * rightAnchorY is the shift that puts it on the screen's centre line.
     */
    private float rightAnchorY, rightAnchorX;

    /**
     * Reused by every isPointInView call to avoid allocation, so its contents are only valid until
     * the next call.
     */
    private final Rect hitRect = new Rect();
    /**
     * The selected scales enlarge a view by about 22% horizontally and 21.6% vertically; the
     * normal scales restore it to its laid-out size.
     */
    private final float leftNormalScaleX = 1.0f, leftNormalScaleY = 1.0f, leftSelectedScaleX = 1.2195122f, leftSelectedScaleY = 1.2156863f;
    private final float rightSelectedScaleX = 1.2195122f, rightSelectedScaleY = 1.2156863f, rightNormalScaleX = 1.0f, rightNormalScaleY = 1.0f;

    /**
     * Both touch areas are optional: initContent attaches click listeners only when findView
     * returned a view.
     */
    private View leftTouchArea;
    private View rightTouchArea;

    /**
     * Returns false for points that the current state leaves to the option views, so the gesture
     * detector declines the down event there. With no choice yet, both touch areas are excluded;
     * after choice 1 only rightOption's area, and after choice 0 only leftOption's area. Every
     * other point returns true.
     */
    private boolean isPointInViews(int x, int y) {
        if (ProfileState.INSTANCE.getSelectedIndex() == -1) {
            if (isPointInView(leftTouchArea, x, y)) return false;
            if (isPointInView(rightTouchArea, x, y)) return false;
        }
        if (ProfileState.INSTANCE.getSelectedIndex() == 1 && isPointInView(rightOption, x, y)) {
            return false;
        }
        if (ProfileState.INSTANCE.getSelectedIndex() == 0 && isPointInView(leftOption, x, y)) {
            return false;
        }
        return true;
    }

    /**
     * x and y must be in the coordinate space of targetView's parent, because getHitRect reports
     * the view's bounds in that space. A null view fails the Kotlin null check with an exception
     * instead of returning false.
     */
    public final boolean isPointInView(View targetView, int x, int y) {
        Intrinsics.checkNotNullParameter(targetView, "view");
        targetView.getHitRect(hitRect);
        return hitRect.contains(x, y);
    }

    /**
     * Lets a horizontal swipe anywhere accepted by isPointInViews switch between the two choices.
     */
    private final class FlingGestureListener extends GestureDetector.SimpleOnGestureListener {
        FlingGestureListener() {
        }

        @Override
        public boolean onDown(MotionEvent motionEvent) {
            Intrinsics.checkNotNullParameter(motionEvent, "");
            // Returning false from onDown makes GestureDetector treat the whole gesture as
            // unhandled, so no fling is reported for it.
            return WelcomeSwitchFragment.this.isPointInViews((int) motionEvent.getX(), (int) motionEvent.getY());
        }

        /**
         * A negative x velocity (a leftward swipe) selects choice 0; zero or positive velocity
         * selects choice 1. Returns true only when a swipe caused a switch.
         */
        @Override
        public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
            Intrinsics.checkNotNullParameter(motionEvent2, "");
            // Swiping does nothing until a first choice has been made by tapping a touch area.
            if (ProfileState.INSTANCE.getSelectedIndex() == -1) return false;
            if (f < 0.0f) {
                WelcomeSwitchFragment.this.animateToFirst(false);
            } else {
                WelcomeSwitchFragment.this.animateToSecond(false);
            }

            return true;
        }
    }

    /**
     * Animates choice 0: rightOption and leftOptionFrame grow to the selected scale, turn fully
     * opaque and slide by rightAnchorY to the screen centre. leftOption dims to half opacity,
     * centerImage fades out, and both slide to translationX -leftAnchorY. Passing true replays the
     * animation even when lastIndex is already 0.
     */
    private void animateToFirst(boolean z) {
        if (ProfileState.INSTANCE.getLastIndex() != 0 || z) {
            hintViewFirst.setVisibility(View.GONE);
            hintViewSecond.setVisibility(View.GONE);
            // Only this choice reports an event through CodeLabels; animateToSecond makes no such
            // call.
            CodeLabels.logAndNotify(this.getContext(), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            AnimatorSet objectAnimatorSet = new AnimatorSet();
            List<Animator> arrayList = new ArrayList<>();
            ObjectAnimator objectAnimatorR9 = ObjectAnimator.ofFloat(
                    rightOption,
                    StringDecoder.decode("", ""),
                    rightOption.getScaleX(), rightSelectedScaleX
            );
            Intrinsics.checkNotNullExpressionValue(objectAnimatorR9, StringDecoder.decode("", ""));
            arrayList.add(objectAnimatorR9);

            ObjectAnimator objectAnimatorScaleY = ObjectAnimator.ofFloat(rightOption, StringDecoder.decode("", ""), rightOption.getScaleY(), rightSelectedScaleY);
            Intrinsics.checkNotNullExpressionValue(objectAnimatorScaleY, StringDecoder.decode("", ""));
            arrayList.add(objectAnimatorScaleY);
            ObjectAnimator objectAnimatorAlpha = ObjectAnimator.ofFloat(rightOption, StringDecoder.decode("", ""), rightOption.getAlpha(), 1.0f);
            Intrinsics.checkNotNullExpressionValue(objectAnimatorAlpha, StringDecoder.decode("", ""));
            arrayList.add(objectAnimatorAlpha);
            ObjectAnimator objectAnimatorTranslationX = ObjectAnimator.ofFloat(rightOption, StringDecoder.decode("", ""), rightOption.getTranslationX(), rightAnchorY);
            Intrinsics.checkNotNullExpressionValue(objectAnimatorTranslationX, StringDecoder.decode("", ""));
            arrayList.add(objectAnimatorTranslationX);
            rightLabel.setVisibility(View.GONE);

            ObjectAnimator leftFrameScaleX = ObjectAnimator.ofFloat(leftOptionFrame, StringDecoder.decode("", ""), leftOptionFrame.getScaleX(), rightSelectedScaleX);
            Intrinsics.checkNotNullExpressionValue(leftFrameScaleX, StringDecoder.decode("", ""));
            arrayList.add(leftFrameScaleX);

            ObjectAnimator leftFrameScaleY = ObjectAnimator.ofFloat(leftOptionFrame, StringDecoder.decode("", ""), leftOptionFrame.getScaleY(), rightSelectedScaleY);
            Intrinsics.checkNotNullExpressionValue(leftFrameScaleY, StringDecoder.decode("", ""));
            arrayList.add(leftFrameScaleY);

            ObjectAnimator leftFrameAlpha = ObjectAnimator.ofFloat(leftOptionFrame, StringDecoder.decode("", ""), leftOptionFrame.getAlpha(), 1.0f);
            Intrinsics.checkNotNullExpressionValue(leftFrameAlpha, StringDecoder.decode("", ""));
            arrayList.add(leftFrameAlpha);
            ObjectAnimator leftFrameTranslationX = ObjectAnimator.ofFloat(leftOptionFrame, StringDecoder.decode("", ""), leftOptionFrame.getTranslationX(), rightAnchorY);
            Intrinsics.checkNotNullExpressionValue(leftFrameTranslationX, StringDecoder.decode("", ""));
            arrayList.add(leftFrameTranslationX);

            // Worked example: if leftOption was laid out untranslated with its centre at x = 230,
            // leftAnchorY is 230, so translationX -230 puts its centre on the parent's left edge,
            // x = 0.
            ObjectAnimator objectAnimatorTranslationXLeft = ObjectAnimator.ofFloat(leftOption, StringDecoder.decode("", ""), leftOption.getTranslationX(), -leftAnchorY);
            Intrinsics.checkNotNullExpressionValue(objectAnimatorTranslationXLeft, StringDecoder.decode("", ""));
            arrayList.add(objectAnimatorTranslationXLeft);

            ObjectAnimator objectAnimatorAlphaLeft = ObjectAnimator.ofFloat(leftOption, StringDecoder.decode("", ""), leftOption.getAlpha(), 0.5f);
            Intrinsics.checkNotNullExpressionValue(objectAnimatorAlphaLeft, StringDecoder.decode("", ""));
            arrayList.add(objectAnimatorAlphaLeft);

            // Reads the index before it is overwritten at the end of the method, so the scale-back
            // to normal runs only when coming from choice 1, the state in which animateToSecond
            // enlarged leftOption.
            if (ProfileState.INSTANCE.getSelectedIndex() == 1) {
                ObjectAnimator objectAnimatorScaleXR = ObjectAnimator.ofFloat(leftOption, StringDecoder.decode("", ""), leftOption.getScaleX(), leftNormalScaleX);
                Intrinsics.checkNotNullExpressionValue(objectAnimatorScaleXR, StringDecoder.decode("", ""));
                arrayList.add(objectAnimatorScaleXR);
                ObjectAnimator objectAnimatorScaleYR = ObjectAnimator.ofFloat(leftOption, StringDecoder.decode("", ""), leftOption.getScaleY(), leftNormalScaleY);
                Intrinsics.checkNotNullExpressionValue(objectAnimatorScaleYR, StringDecoder.decode("", ""));
                arrayList.add(objectAnimatorScaleYR);
            }

            leftLabel.setVisibility(View.GONE);
            ObjectAnimator objectAnimatorTranslationXCenter = ObjectAnimator.ofFloat(centerImage, StringDecoder.decode("", ""), centerImage.getTranslationX(), -leftAnchorY);
            Intrinsics.checkNotNullExpressionValue(objectAnimatorTranslationXCenter, StringDecoder.decode("", ""));
            arrayList.add(objectAnimatorTranslationXCenter);
            ObjectAnimator objectAnimatorAlphaCenter = ObjectAnimator.ofFloat(centerImage, StringDecoder.decode("", ""), centerImage.getAlpha(), 0.0f);
            Intrinsics.checkNotNullExpressionValue(objectAnimatorAlphaCenter, StringDecoder.decode("", ""));
            arrayList.add(objectAnimatorAlphaCenter);

            // Same previous-state check for centerImage, which animateToSecond also enlarges.
            if (ProfileState.INSTANCE.getSelectedIndex() == 1) {
                ObjectAnimator objectAnimatorScaleXC = ObjectAnimator.ofFloat(centerImage, StringDecoder.decode("", ""), centerImage.getScaleX(), leftNormalScaleX);
                Intrinsics.checkNotNullExpressionValue(objectAnimatorScaleXC, StringDecoder.decode("", ""));
                arrayList.add(objectAnimatorScaleXC);
                ObjectAnimator objectAnimatorScaleYC = ObjectAnimator.ofFloat(centerImage, StringDecoder.decode("", ""), centerImage.getScaleY(), leftNormalScaleY);
                Intrinsics.checkNotNullExpressionValue(objectAnimatorScaleYC, StringDecoder.decode("", ""));
                arrayList.add(objectAnimatorScaleYC);
            }

            // All animators start from each view's current value, so a switch that interrupts a
            // running animation continues from where the views are rather than jumping.
            objectAnimatorSet.playTogether(arrayList);
            objectAnimatorSet.setDuration(500L);
            objectAnimatorSet.start();
            AdTracker.INSTANCE.setSecondStepShown(false);
            // selectedIndex drives touch filtering and the scale-back checks, while lastIndex
            // prevents the same choice from replaying.
            ProfileState.INSTANCE.setSelectedIndex(0);
            ProfileState.INSTANCE.setLastIndex(0);
        }
    }

    /**
     * Animates choice 1, the mirror of animateToFirst: leftOption and centerImage enlarge, turn
     * opaque and slide by leftAnchorX to the screen centre. rightOption dims to half opacity and
     * slides by rightAnchorX to the right edge. leftOptionFrame follows it there and fades out
     * completely. Passing true replays the animation even when lastIndex is already 1.
     */
    private void animateToSecond(boolean z) {
        if (ProfileState.INSTANCE.getLastIndex() != 1 || z) {
            hintViewFirst.setVisibility(View.GONE);
            hintViewSecond.setVisibility(View.GONE);
            AnimatorSet objectAnimatorSet = new AnimatorSet();
            List<Animator> arrayList = new ArrayList<>();
            ObjectAnimator objectAnimatorScaleX = ObjectAnimator.ofFloat(leftOption, StringDecoder.decode("", ""), leftOption.getScaleX(), leftSelectedScaleX);
            Intrinsics.checkNotNullExpressionValue(objectAnimatorScaleX, StringDecoder.decode("", ""));
            arrayList.add(objectAnimatorScaleX);
            ObjectAnimator objectAnimatorScaleY = ObjectAnimator.ofFloat(leftOption, StringDecoder.decode("", ""), leftOption.getScaleY(), leftSelectedScaleY);
            Intrinsics.checkNotNullExpressionValue(objectAnimatorScaleY, StringDecoder.decode("", ""));
            arrayList.add(objectAnimatorScaleY);
            ObjectAnimator objectAnimatorAlpha = ObjectAnimator.ofFloat(leftOption, StringDecoder.decode("", ""), leftOption.getAlpha(), 1.0f);
            Intrinsics.checkNotNullExpressionValue(objectAnimatorAlpha, StringDecoder.decode("", ""));
            arrayList.add(objectAnimatorAlpha);
            // Worked example on a 1081 px screen: a leftOption centred at 230 gives leftAnchorX =
            // 540.5 - 230 = 310.5, which puts its centre on the screen's centre line.
            ObjectAnimator objectAnimatorTranslationX = ObjectAnimator.ofFloat(leftOption, StringDecoder.decode("", ""), leftOption.getTranslationX(), leftAnchorX);
            Intrinsics.checkNotNullExpressionValue(objectAnimatorTranslationX, StringDecoder.decode("", ""));
            arrayList.add(objectAnimatorTranslationX);
            leftLabel.setVisibility(View.GONE);

            ObjectAnimator objectAnimatorScaleXCenter = ObjectAnimator.ofFloat(centerImage, StringDecoder.decode("", ""), leftOption.getScaleX(), leftSelectedScaleX);
            Intrinsics.checkNotNullExpressionValue(objectAnimatorScaleXCenter, StringDecoder.decode("", ""));
            arrayList.add(objectAnimatorScaleXCenter);
            ObjectAnimator objectAnimatorScaleYCenter = ObjectAnimator.ofFloat(centerImage, StringDecoder.decode("", ""), leftOption.getScaleY(), leftSelectedScaleY);
            Intrinsics.checkNotNullExpressionValue(objectAnimatorScaleYCenter, StringDecoder.decode("", ""));
            arrayList.add(objectAnimatorScaleYCenter);
            ObjectAnimator objectAnimatorAlphaCenter = ObjectAnimator.ofFloat(centerImage, StringDecoder.decode("", ""), centerImage.getAlpha(), 1.0f);
            Intrinsics.checkNotNullExpressionValue(objectAnimatorAlphaCenter, StringDecoder.decode("", ""));
            arrayList.add(objectAnimatorAlphaCenter);
            ObjectAnimator objectAnimatorTranslationXCenter = ObjectAnimator.ofFloat(centerImage, StringDecoder.decode("", ""), centerImage.getTranslationX(), leftAnchorX);
            Intrinsics.checkNotNullExpressionValue(objectAnimatorTranslationXCenter, StringDecoder.decode("", ""));
            arrayList.add(objectAnimatorTranslationXCenter);

            // Worked example: a rightOption spanning 700 to 1000 on a 1080 px screen gives
            // rightAnchorX = 150 + 1080 - 1000 = 230, which moves its centre from 850 to 1080, the
            // right edge.
            ObjectAnimator rightFrameTranslationXCenter = ObjectAnimator.ofFloat(rightOption, StringDecoder.decode("", ""), rightOption.getTranslationX(), rightAnchorX);
            Intrinsics.checkNotNullExpressionValue(rightFrameTranslationXCenter, StringDecoder.decode("", ""));
            arrayList.add(rightFrameTranslationXCenter);
            ObjectAnimator rightFrameTranslationXCenterAlpha = ObjectAnimator.ofFloat(rightOption, StringDecoder.decode("", ""), rightOption.getAlpha(), 0.5f);
            Intrinsics.checkNotNullExpressionValue(rightFrameTranslationXCenterAlpha, StringDecoder.decode("", ""));
            arrayList.add(rightFrameTranslationXCenterAlpha);

            // Scales go back to normal only when leaving choice 0, the state in which
            // animateToFirst enlarged rightOption and leftOptionFrame.
            if (ProfileState.INSTANCE.getSelectedIndex() == 0) {
                ObjectAnimator rightFrameScaleXR = ObjectAnimator.ofFloat(rightOption, StringDecoder.decode("", ""), rightOption.getScaleX(), rightNormalScaleX);
                Intrinsics.checkNotNullExpressionValue(rightFrameScaleXR, StringDecoder.decode("", ""));
                arrayList.add(rightFrameScaleXR);
                ObjectAnimator rightFrameScaleYR = ObjectAnimator.ofFloat(rightOption, StringDecoder.decode("", ""), rightOption.getScaleY(), rightNormalScaleY);
                Intrinsics.checkNotNullExpressionValue(rightFrameScaleYR, StringDecoder.decode("", ""));
                arrayList.add(rightFrameScaleYR);
            }

            rightLabel.setVisibility(View.GONE);

            ObjectAnimator leftFrameTranslationXCenter = ObjectAnimator.ofFloat(leftOptionFrame, StringDecoder.decode("", ""), leftOptionFrame.getTranslationX(), rightAnchorX);
            Intrinsics.checkNotNullExpressionValue(leftFrameTranslationXCenter, StringDecoder.decode("", ""));
            arrayList.add(leftFrameTranslationXCenter);
            ObjectAnimator leftFrameTranslationXCenterAlpha = ObjectAnimator.ofFloat(leftOptionFrame, StringDecoder.decode("", ""), leftOptionFrame.getAlpha(), 0.0f);
            Intrinsics.checkNotNullExpressionValue(leftFrameTranslationXCenterAlpha, StringDecoder.decode("", ""));
            arrayList.add(leftFrameTranslationXCenterAlpha);
            if (ProfileState.INSTANCE.getSelectedIndex() == 0) {
                ObjectAnimator leftFrameScaleXR = ObjectAnimator.ofFloat(leftOptionFrame, StringDecoder.decode("", ""), leftOptionFrame.getScaleX(), rightNormalScaleX);
                Intrinsics.checkNotNullExpressionValue(leftFrameScaleXR, StringDecoder.decode("", ""));
                arrayList.add(leftFrameScaleXR);
                ObjectAnimator leftFrameScaleYR = ObjectAnimator.ofFloat(leftOptionFrame, StringDecoder.decode("", ""), leftOptionFrame.getScaleY(), rightNormalScaleY);
                Intrinsics.checkNotNullExpressionValue(leftFrameScaleYR, StringDecoder.decode("", ""));
                arrayList.add(leftFrameScaleYR);
            }
            objectAnimatorSet.playTogether(arrayList);
            objectAnimatorSet.setDuration(500L);
            objectAnimatorSet.start();
            // The state is set after start(), and it is set whether or not the animation is still
            // running.
            ProfileState.INSTANCE.setSelectedIndex(1);
            ProfileState.INSTANCE.setLastIndex(1);
            AdTracker.INSTANCE.setSecondStepShown(true);
        }
    }

    /**
     * Does nothing unless the host activity is a WelcomeActivityB; otherwise it asks that activity
     * to show the given step.
     */
    public final void goToStep(int step) {
        if (getActivity() != null && getActivity() instanceof WelcomeActivityB) {
            FragmentActivity activity = getActivity();
            Intrinsics.checkNotNull(activity, StringDecoder.decode("", ""));
            ((WelcomeActivityB) activity).showStep(step);
        }
    }

    /**
     * Requires bindViews to have run, since it uses the stored views and dereferences container
     * unconditionally.
     */
    @Override
    public void initContent() {
        // Registers the layout listeners before any animation can run, so the anchors are normally
        // measured before the first tap; until then the offsets are 0 and views animate in place.
        setupAnchors();

        // The detector sees a touch only if the container passes its events to it.
        FlingGestureListener flingGestureListener = new FlingGestureListener();
        GestureDetector gestureDetector = new GestureDetector(this.getContext(), flingGestureListener);
        container.setGestureDetector(gestureDetector);
        Glide.with(this)
                .load(R.drawable.img_strong_male)
                .into(leftOption);


        // A tap on the left area selects choice 1, which brings leftOption to the centre. Each
        // handler checks isClickLocked and calls lockClicks before acting.
        if (leftTouchArea != null) {
            leftTouchArea.setOnClickListener(v -> {
                if (isClickLocked) {
                    // nếu đang bị khoá thì không làm gì nữa
                    return;
                }
                lockClicks();
                animateToSecond(false);
            });
        }
        // A tap on the right area selects choice 0, which brings rightOption to the centre.
        if (rightTouchArea != null) {
            rightTouchArea.setOnClickListener(v -> {
                if (isClickLocked) {
                    // nếu đang bị khoá thì không làm gì nữa
                    return;
                }
                lockClicks();
                animateToFirst(false);
            });
        }


        Glide.with(this)
                .load(R.drawable.carambola)
                .into(rightOption);

        if (rightLabel != null) {
            rightLabel.setTypeface(FontCache.getInstance().getPoppinsSemiBold(getContext()));
        }
        // The local leftLabel shadows the field of the same name: this one is tv_lose_weight,
        // while the field holds tv_slide_left. The null check throws if the layout lacks
        // tv_lose_weight.
        View loseWeightView = findView(R.id.tv_lose_weight);
        Intrinsics.checkNotNull(loseWeightView, StringDecoder.decode("", ""));
        TextView leftLabel = (TextView) loseWeightView;
        leftLabel.setTypeface(FontCache.getInstance().getPoppinsSemiBold(getContext()));
        leftLabel.setOnClickListener(v -> {
            if (isClickLocked) {
                // nếu đang bị khoá thì không làm gì nữa
                return;
            }
            lockClicks();
            // Leaves the choice screen for the step number supplied by WelcomeActivityB's
            // companion, through goToStep.
            goToStep(WelcomeActivityB.Companion.getStatusThirteen());
        });
    }


    /**
     * Only ll_container and tv_bottom fail fast when missing; every other lookup may yield null,
     * although several are later used without checks.
     */
    @Override
    public void bindViews() {
        headerView = findView(R.id.iv_header);
        View findViewById = findView(R.id.ll_container);
        Intrinsics.checkNotNull(findViewById, StringDecoder.decode("", ""));
        container = (FillingConstrainLayout) findViewById;

        centerImage = (ImageView) findView(R.id.iv_center);
        leftOption = (ImageView) findView(R.id.iv_left);
        leftOptionFrame = (ImageView) findView(R.id.iv_left_frame);
        rightOption = (ImageView) findView(R.id.iv_right);

        leftLabel = (TextView) findView(R.id.tv_slide_left);
        if (leftLabel != null) {
            FontCache fontCache = FontCache.getInstance();
            leftLabel.setTypeface(fontCache.getPoppinsSemiBold(this.getContext()));
        }

        rightLabel = (TextView) findView(R.id.tv_slide_right);
        hintViewFirst = findView(R.id.tv_choose_a_goal);
        hintViewSecond = findView(R.id.tv_choose_a_goal2);

        leftTouchArea = findView(R.id.v_left);
        rightTouchArea = findView(R.id.v_right);
        View findViewById2 = findView(R.id.tv_bottom);
        Intrinsics.checkNotNull(findViewById2, StringDecoder.decode("", ""));
        TextView textView = (TextView) findViewById2;
        FontCache instance = FontCache.getInstance();
        textView.setTypeface(instance.getPoppinsBold(this.getContext()));
    }


    /**
     * Each listener waits for its view's first global layout, records its anchors from the hit
     * rect and then unregisters. The listener is removed after that first call even when the width
     * was still 0, so the anchors then stay 0f.
     */
    public final void setupAnchors() {
        // 1. Lấy screen width
        Context ctx = getContext();
        int screenWidth = ScreenUtils.getScreenWidth(ctx);

        // 2. Anchor cho RIGHT
        if (rightOption != null) {
            ViewTreeObserver vto = rightOption.getViewTreeObserver();
            if (vto != null) {
                vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override public void onGlobalLayout() {
                        if (rightOption.getWidth() > 0) {
                            // hit-rect của button
                            Rect r = new Rect();
                            rightOption.getHitRect(r);

                            // Skipping non-zero anchors keeps the first measurement if
                            // setupAnchors is called again.
                            if (rightAnchorX == 0f) {
                                // khoảng cách từ tâm button right đến mép phải màn hình
                                rightAnchorX = (r.right - r.left) / 2f + screenWidth - r.right;
                            }

                            // screenWidth / 2 is integer division, so a 1081 px screen gives 540.
                            // With the rect from 700 to 1000, rightAnchorY = -(700 + 150 - 540) =
                            // -310, which moves the centre from 850 to 540.
                            if (rightAnchorY == 0f) {
                                // độ lệch từ tâm button right đến tâm màn hình
                                rightAnchorY = -(r.left + (r.right - r.left) / 2f - screenWidth / 2);
                            }
                        }
                        // gỡ listener
                        rightOption.getViewTreeObserver()
                                .removeOnGlobalLayoutListener(this);
                    }
                });
            }
        }

        // 2. Anchor cho LEFT
        if (leftOption != null) {
            ViewTreeObserver vto = leftOption.getViewTreeObserver();
            if (vto != null) {
                vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override public void onGlobalLayout() {
                        if (leftOption.getWidth() > 0) {
                            Rect r = new Rect();
                            leftOption.getHitRect(r);

                            // Uses float halving, unlike the right anchor, so odd screen widths
                            // give half-pixel offsets here.
                            if (leftAnchorX == 0f) {
                                // khoảng cách từ tâm button left đến tâm màn hình
                                float centerScreen = screenWidth / 2f;
                                float btnCenterX   = (r.left + r.right) / 2f;
                                leftAnchorX        = centerScreen - btnCenterX;
                            }

                            // Stores the left button's absolute centre x: for a rect from 80 to
                            // 380 this is 230. animateToFirst negates it to slide the button's
                            // centre to x = 0.
                            if (leftAnchorY == 0f) {
                                // tâm X tuyệt đối của button left
                                float centerY = (r.left + r.right) / 2f;
                                leftAnchorY   = centerY;
                            }
                        }
                        // Removal happens even if the width was 0, so each setupAnchors call
                        // measures at most once.
                        leftOption.getViewTreeObserver()
                                .removeOnGlobalLayoutListener(this);
                    }
                });
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_welcome_switch;
    }

    /**
     * Re-applies the stored choice whenever the fragment resumes, using the forced path so the
     * animations run even though lastIndex already matches.
     */
    @Override
    public void onResume() {
        super.onResume();
        // after the next layout, which places the anchors
        getView().post(this::restoreSelection);
    }
    /**
     * selectedIndex -1 matches neither branch, so a screen with no choice yet stays in its
     * laid-out state.
     */
    private void restoreSelection() {
        // The posted call can run after the fragment has been removed, and the animations need its
        // views.
        if (!isAdded()) return;  // tránh crash nếu Fragment đã bị detach

        if (ProfileState.INSTANCE.getSelectedIndex() == 1) {
            animateToSecond(true);
        } else if (ProfileState.INSTANCE.getSelectedIndex() == 0) {
            animateToFirst(true);
        }
    }



}
