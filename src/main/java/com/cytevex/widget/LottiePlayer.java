/*
 * Plays an action as a Lottie animation inside an ActionPlayView. The animation view is created
 * lazily on first access through getAnimationView, using the factory bound to the constructor's
 * context, so each player keeps one view. play records the container, may add a full-size
 * watermark image first, then adds the animation view, so the animation is drawn over the
 * watermark. It then sizes the view and sets it to loop.
 */
package com.cytevex.widget;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.ui.widget.play.ActionPlayView;
import com.google.gson.avo.ActionFrames;
import com.cytevex.widget.lottieplayer.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class LottiePlayer extends BaseActionPlayer {

    public static final Companion Companion = new Companion(null);
    private static final Map<String, String> pathCache = new LinkedHashMap();
    private ActionFrames actionFrames = new ActionFrames(CollectionsKt.emptyList());
    private ActionPlayView actionPlayView;
    private final Lazy animationView$delegate;
    /**
     * Bound to the looper of the thread that constructs the player.
     */
    private final Handler handler = new Handler();
    private PlayerListener listener;

    public LottiePlayer(Context context) {
        super(context);
        // The view is not built here, only on the first getAnimationView call.
        this.animationView$delegate = LazyKt.lazy(new AnimationViewFactory(context));
    }

    @Override
    public void play(ActionPlayView actionPlayView) {
        Intrinsics.checkNotNullParameter(actionPlayView, "actionPlayView");
        this.actionPlayView = actionPlayView;
        if (actionPlayView.getShow2DWatermark()) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(R.drawable.img_2d_player_watermark);
            ViewGroup viewGroup = this.actionPlayView;
            if (viewGroup != null) {
                viewGroup.addView(imageView);
            }
            // Layout params exist only once the image has been added to a parent. -1 is
            // MATCH_PARENT, so the watermark fills the container.
            imageView.getLayoutParams().width = -1;
            imageView.getLayoutParams().height = -1;
        }
        ViewGroup viewGroup2 = this.actionPlayView;
        if (viewGroup2 != null) {
            viewGroup2.addView(getAnimationView());
        }
        // Must follow addView, because configureAnimationView changes the layout params the view
        // gets when it joins the container.
        configureAnimationView();
        this.listener = new PlayerListener() {
        };
    }

    public final LottieAnimationView getAnimationView() {
        // The first call runs the factory, and later calls return the same cached view.
        return (LottieAnimationView) this.animationView$delegate.getValue();
    }

    public void configureAnimationView() {
        // -1 is the Lottie infinite repeat count, so the animation loops until stopped.
        getAnimationView().setRepeatCount(-1);
        getAnimationView().getLayoutParams().width = -1;
        getAnimationView().getLayoutParams().height = -1;
    }


    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

    }

    public interface PlayerListener {
    }
    
}
