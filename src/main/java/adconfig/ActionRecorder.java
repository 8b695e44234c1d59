package adconfig;

import android.content.Context;

/**
 * Configuration of one third party interstitial source: the unit id it is requested with.
 */
public class ActionRecorder {
    private final Context context;
    private final String unitId;

    public ActionRecorder(Context context, String unitId) {
        this.context = context;
        this.unitId = unitId == null ? "" : unitId;
    }

    public Context getContext() {
        return context;
    }

    public String getUnitId() {
        return unitId;
    }
}
