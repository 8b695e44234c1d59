package com.zaldadex.workout.commonutils.framework;

import android.content.Context;

/**
 * The app's common preferences ("thirtyDayFit"), where a value's update time is kept beside it
 * under its key + "_update_time" (as ExercisePrefs.putLongAndUpdateTime writes it).
 */
public final class CommonSp {
    public static final CommonSp INSTANCE = new CommonSp();
    private Context appContext;

    private CommonSp() {
    }

    public void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** When the value under the key named by the string resource was last written, 0 if never. */
    public long getUpdateTime(int keyResId) {
        if (appContext == null) {
            return 0L;
        }
        return appContext.getSharedPreferences("thirtyDayFit", Context.MODE_PRIVATE)
                .getLong(appContext.getString(keyResId) + "_update_time", 0L);
    }
}
