/*
 * A BaseStat that adds a float threshold, a trackOnce flag and a value starting at 0; create fixes
 * the type string to "mrcStat".
 */
package ads.core;

public class MrcStat extends BaseStat {

    public final float threshold;

    public final boolean trackOnce;
    /**
     * The only non-final field this class adds.
     */
    public float value = 0.0f;


    public MrcStat(String type, String event, float threshold, int id, boolean trackOnce, int period) {
        super(type, event, id, period);
        this.threshold = threshold;
        this.trackOnce = trackOnce;

    }

    public static MrcStat create(String event, float threshold, int id, boolean trackOnce, int period) {
        return new MrcStat("mrcStat", event, threshold, id, trackOnce, period);
    }

    public void setValue(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }

}
