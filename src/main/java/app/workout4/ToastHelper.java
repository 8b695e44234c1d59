/*
 * Sends toast requests to one ToastDelegate held in a static field. The show methods all end in
 * showWithRecover, which ignores a null context and shows the text only when the delegate's
 * shouldShow agrees. The speak flag, callback and recovery flag are passed through. canShow and
 * cancel are forwarded only for a non-null context.
 */
package app.workout4;

import android.content.Context;

import im.StringDecoder;

import speech.SpeechCallback;

import kotlin.jvm.internal.Intrinsics;

import tts.SpeechRequest;

/**
 * Toast 帮助类。
 */
public final class ToastHelper {
    public static final ToastHelper INSTANCE = new ToastHelper();

    /**
     * 默认使用 ToastImpl。
     */
    private static ToastDelegate impl = new ToastImpl();

    private ToastHelper() {

    }

    public final ToastDelegate getImpl() {
        return impl;
    }

    public final boolean canShow(Context context) {
        return context == null ? false : impl.canShow(context);
    }

    public final void show(Context context, String text, boolean needSpeak) {
        Intrinsics.checkNotNullParameter(text, "text");
        showWithCallback(context, text, needSpeak, null);
    }

    public final void showWithCallback(Context context, String text, boolean needSpeak, SpeechCallback speechCallback) {
        Intrinsics.checkNotNullParameter(text, "text");
        showWithRecover(context, text, needSpeak, speechCallback, false);
    }

    public final void showWithRecover(Context context, String text, boolean needSpeak, SpeechCallback speechCallback, boolean isFailedRecover) {
        Intrinsics.checkNotNullParameter(text, "text");

        if (context == null) {
            return;
        }

        // 由实现类判断是否需要展示
        if (impl.shouldShow(context, text, isFailedRecover)) {
            impl.show(context, text, needSpeak, speechCallback, isFailedRecover);
        }
    }

    public final void showRequest(Context context, SpeechRequest text, boolean needSpeak, SpeechCallback speechCallback, boolean isFailedRecover) {
        Intrinsics.checkNotNullParameter(text, "text");
        // Unlike the other show methods, this one requires a non-null listener, and it needs the
        // request's text to be non-null.
        Intrinsics.checkNotNullParameter(speechCallback, "listener");
        String content = text.getText();
        Intrinsics.checkNotNullExpressionValue(content, StringDecoder.decode("",""));
        showWithRecover(context, content, needSpeak, speechCallback, isFailedRecover);
    }

    public final void cancel(Context context) {
        if (context != null) {
            impl.cancel(context);
        }
    }
}
