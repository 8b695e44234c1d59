package startup;

import android.content.Context;

import com.zaldadex.workout.commonutils.framework.CommonSp;

import j8.Logger;
import store.WorkoutDataStore;
import wj.NetworkUtils;

/**
 * Sets up the app's own helpers as soon as the application has its context.
 */
public final class SdkInitializer {

    private SdkInitializer() {
    }

    public static void init(Context context) {
        if (context == null) {
            return;
        }
        NetworkUtils.init(context);
        Logger.init(context);
        WorkoutDataStore.init(context);
        CommonSp.INSTANCE.init(context);
    }
}
