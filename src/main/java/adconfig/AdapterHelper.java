package adconfig;

/**
 * Size of a banner or native ad view: the factor its display height is scaled by (-1: default).
 */
public class AdapterHelper {
    private final float displayFactor;

    public AdapterHelper(float displayFactor) {
        this.displayFactor = displayFactor;
    }

    public float getDisplayFactor() {
        return displayFactor;
    }

    public boolean hasDisplayFactor() {
        return displayFactor > 0;
    }
}
