package adconfig;

import android.content.Context;

/**
 * Configuration of one AdMob interstitial source: the unit id it is requested with.
 */
public class AdmobInterstitial {
    private final Context context;
    private final String unitId;

    public AdmobInterstitial(Context context, String unitId) {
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
