package common;

import android.content.Intent;

/**
 * Shared state of the quit page: whether it is open, and who wants its result when it closes.
 */
public class SavedStateHolder {
    public static final SavedStateHolder INSTANCE = new SavedStateHolder();

    private boolean active;
    private ResultCallback callback;

    public interface ResultCallback {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    private SavedStateHolder() {
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public ResultCallback getCallback() {
        return callback;
    }

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }
}
