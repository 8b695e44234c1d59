package app.workout4;

import android.content.Context;

import speech.SpeechCallback;

/**
 * Speaks the coach texts of a workout. canShow is true while the voice is off, so the workout
 * plays its sound effects instead.
 */
public interface ToastDelegate {

    boolean canShow(Context context);

    boolean shouldShow(Context context, String text, boolean isFailedRecover);

    void show(Context context, String text, boolean flush, SpeechCallback callback, boolean isFailedRecover);

    void cancel(Context context);

    int getState();
}
