package adconfig;

/**
 * Extra layout value of a native ad (0: none).
 */
public class WorkoutDataStore {
    private final float value;

    public WorkoutDataStore(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }
}
