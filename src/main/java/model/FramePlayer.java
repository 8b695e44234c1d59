package model;

import org.json.JSONObject;

import util.WorkoutUtils;

/**
 * Data of one Discover module: init reads the module's entry of the page config and what its
 * listener L hands it; false when the module has nothing to show.
 */
public abstract class FramePlayer<L> {

    public abstract int getModuleType();

    public abstract boolean init(int modulePosition, JSONObject json, WorkoutUtils workoutUtils, L listener);
}
