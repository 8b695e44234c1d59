/*
 * Both purchase overloads ignore the activity and sku, and report the outcome through a task
 * posted to the main looper, so the callback runs after purchase has returned, never inside it.
 */
package billing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Starts subscription purchases. No billing service is bundled with this build, so every
 * purchase ends as cancelled and nothing is bought.
 */
public class BillingManager {
    private static BillingManager instance;

    private BillingManager() {
    }

    /**
     * Synchronized so two threads calling it first cannot each create an instance.
     */
    public static synchronized BillingManager getInstance() {
        if (instance == null) {
            instance = new BillingManager();
        }
        return instance;
    }

    public void purchase(Activity activity, String sku, final PurchaseCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCancel();
            }
        });
    }

    public void purchase(Activity activity, String sku, final BillingCallback callback) {
        if (callback == null) {
            return;
        }
        // Called directly on the caller's thread before the cancel is posted, so a listener sees
        // start and then cancel.
        callback.onBillingStart();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onBillingCancel();
            }
        });
    }
}
