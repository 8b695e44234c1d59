package locale;

import android.content.Context;

/** Gives screens of the explore library the app locale. */
public final class WorkoutDataMerger {

    private static final WorkoutDataMerger INSTANCE = new WorkoutDataMerger();

    private WorkoutDataMerger() {
    }

    public static WorkoutDataMerger getInstance() {
        return INSTANCE;
    }

    public Context wrapContext(Context base) {
        return LocaleManager.wrapContext(base);
    }
}
