package adconfig;

import android.content.Context;

/**
 * Configuration of one Ad Manager native source: the unit id it is requested with.
 */
public class ManagerNative {
    private final Context context;
    private final String unitId;

    public ManagerNative(Context context, String unitId) {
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
