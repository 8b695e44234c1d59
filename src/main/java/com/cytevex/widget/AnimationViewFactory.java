package com.cytevex.widget;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

import ll.Function0;

import ml.Lambda;

final class AnimationViewFactory extends Lambda<LottieAnimationView> implements Function0<LottieAnimationView> {
    final Context context;

    @Override
    public final LottieAnimationView e() {
        return new LottieAnimationView(context);
    }

    AnimationViewFactory(Context context) {
        super(0);
        this.context = context;
    }
}
