package admodel;

/**
 * Describes an ad that was loaded and is being shown; the type tells which kind it is, e.g.
 * "NB" (native banner) or "NC" (native card).
 */
public class AdInfo {
    private final String type;

    public AdInfo(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
