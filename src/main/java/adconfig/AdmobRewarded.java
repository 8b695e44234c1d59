package adconfig;

import android.content.Context;

/**
 * Configuration of one AdMob rewarded video source: the unit id it is requested with.
 */
public class AdmobRewarded {
    private final Context context;
    private final String unitId;

    public AdmobRewarded(Context context, String unitId) {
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
