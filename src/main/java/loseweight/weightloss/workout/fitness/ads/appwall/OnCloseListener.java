/*
 * Callback through which AppWallView reports that its wall has closed.
 */
package loseweight.weightloss.workout.fitness.ads.appwall;

public interface OnCloseListener {
    void onClose();
}
