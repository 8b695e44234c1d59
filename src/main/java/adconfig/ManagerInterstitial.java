package adconfig;

import android.content.Context;

/**
 * Configuration of one Ad Manager interstitial source: the unit id it is requested with.
 */
public class ManagerInterstitial {
    private final Context context;
    private final String unitId;

    public ManagerInterstitial(Context context, String unitId) {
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
