/*
 * Supplies a new LottieAnimationView built on the stored context each time it is invoked, as a
 * no-argument function that a lazy holder can call once.
 */
package com.cytevex.widget;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AnimationViewFactory extends Lambda<LottieAnimationView> implements Function0<LottieAnimationView> {
    final Context context;

    @Override
    public final LottieAnimationView invoke() {
        return new LottieAnimationView(context);
    }

    AnimationViewFactory(Context context) {
        // Arity zero matches the no-argument invoke of Function0.
        super(0);
        this.context = context;
    }
}
