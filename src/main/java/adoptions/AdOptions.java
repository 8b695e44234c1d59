/*
 * Mutable holder passed along with an ad list request. Until its setters run, the level reads 0
 * and the two helpers read null, so readers must allow for that.
 */
package adoptions;

import adconfig.AdapterHelper;
import adconfig.WorkoutDataStore;

/**
 * Options an ad list is requested with.
 */
public class AdOptions {
    /**
     * Plain int field: 0 unless setLevel is called.
     */
    private int level;
    private AdapterHelper adapterHelper;
    private WorkoutDataStore workoutDataStore;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public AdapterHelper getAdapterHelper() {
        return adapterHelper;
    }

    public void setAdapterHelper(AdapterHelper adapterHelper) {
        this.adapterHelper = adapterHelper;
    }

    public WorkoutDataStore getWorkoutDataStore() {
        return workoutDataStore;
    }

    public void setWorkoutDataStore(WorkoutDataStore workoutDataStore) {
        this.workoutDataStore = workoutDataStore;
    }
}
