/*
 * Keeps one application Context in a static field for code that has no Context at hand.
 * setAppContext must run before getAppContext, which otherwise throws Kotlin's
 * UninitializedPropertyAccessException for the name "ttsContext".
 */
package tts;

import android.annotation.SuppressLint;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class TtsContextHolder {

    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    public static final Context getAppContext() {
        Context context = appContext;
        if (context != null) {
            return context;
        }
        Intrinsics.throwUninitializedPropertyAccessException("ttsContext");
        return null;
    }

    public static final void setAppContext(Context contextParam) {
        // A null argument is rejected by Kotlin's parameter null check.
        Intrinsics.checkNotNullParameter(contextParam, "<set-?>");
        appContext = contextParam;
    }
}
