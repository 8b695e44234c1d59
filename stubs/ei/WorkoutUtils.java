// Stands in for the rewarded video ad of the unlock offer (ads: no fill): no video is ever ready, a start fails.
package ei;

import android.app.Activity;

public class WorkoutUtils {
    private static WorkoutUtils instance;
    private ResultListener listener;

    public interface ResultListener {
        void onFailed();

        void close();

        void onShown();

        void onRewarded();
    }

    public static synchronized WorkoutUtils getInstance() {
        if (instance == null) {
            instance = new WorkoutUtils();
        }
        return instance;
    }

    public boolean isAdReady(Activity activity) {
        return false;
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    public void startAd(Activity activity, boolean show, ResultListener listener) {
        this.listener = listener;
        if (listener != null) {
            listener.onFailed();
        }
    }

    public void cancelAd(Activity activity) {
        listener = null;
    }

    public void pauseAd(Activity activity) {
    }

    public void resumeAd(Activity activity) {
    }
}
