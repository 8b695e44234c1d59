/*
 * Holds, for the whole process, a result callback, two flags and a pending ActionProgress in
 * static fields. INSTANCE only gives access to them, since the private constructor allows no other
 * instance. Each getter and setter reads or writes one field directly, and no call order is
 * enforced.
 */
package app.workout2;

import android.content.Intent;

import app.workout.ActionProgress;

public final class ActivityResultHolder {

    public static final ActivityResultHolder INSTANCE = new ActivityResultHolder();

    private static ResultCallback callback;

    private static boolean resultReceived;

    private static boolean resultHandled;

    private static ActionProgress pendingResult;

    private ActivityResultHolder() {}

    public final ResultCallback getCallback() {
        return callback;
    }

    public final ActionProgress getPendingResult() {
        return pendingResult;
    }

    public final boolean isResultHandled() {
        return resultHandled;
    }

    public final boolean isResultReceived() {
        return resultReceived;
    }

    public final void setCallback(ResultCallback callbackResult) {
        callback = callbackResult;
    }

    public final void setResultHandled(boolean z) {
        resultHandled = z;
    }

    public final void setResultReceived(boolean z) {
        resultReceived = z;
    }

    /**
     * Stores the value returned by result.copy() rather than the caller's object; null clears the
     * pending result.
     */
    public final void setPendingResult(ActionProgress result) {
        pendingResult = result != null ? result.copy() : null;
    }

    public interface ResultCallback {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
