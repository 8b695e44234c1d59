package adconfig;

/**
 * Name of an ad position (splash, result, global banner ...), the key of its remote group.
 */
public class AdPlacement {
    private final String name;

    public AdPlacement(String name) {
        this.name = name == null ? "" : name;
    }

    public String getName() {
        return name;
    }
}
