/*
 * Viewability tracker that acts only in its visibility callback. Once the visible percentage
 * compares above zero, it fires one tracking call with the inherited field a. The other two
 * overrides do nothing.
 */
package ads.core;

import android.view.View;

import com.my.target.a3_2;
import com.my.target.p_2;

final public class ShowStatTracker extends p_2 {

    public static ShowStatTracker create(a3_2 privateCallback, ItemQueue tasks) {
        return new ShowStatTracker(privateCallback, tasks);
    }

    public ShowStatTracker(a3_2 privateCallback, ItemQueue tasks) {
        super(privateCallback, tasks);
    }

    @Override
    public void b(View view) {

    }

    @Override
    public void c(boolean isOnScreen, float percentage, View view) {
        // Reports once as soon as any part of the view is visible, then stops tracking.
        int result = FloatUtils.compare(percentage, 0f);
        // Visibility of exactly zero, or any compare result other than 1, leaves the tracker
        // running.
        if (result == 1) {
            ItemRenderer.track(a, 1, view.getContext());
            Logger.debugWithTag("ViewabilityTracker: ShowStatTracker", "ViewIn tracked, kill self");
            d();
        }
    }

    @Override
    public void e() {
    }
}
