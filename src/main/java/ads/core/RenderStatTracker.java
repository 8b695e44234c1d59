/*
 * Subclass of p_2 that ignores the c and e callbacks and acts only in b. There it reports field a
 * and completeStat, each with a count of 1 using the view's context, then logs and calls d().
 */
package ads.core;

import android.view.View;

import com.my.target.a3_2;
import com.my.target.p_2;

public final class RenderStatTracker extends p_2 {

    private static final String TAG = "ViewabilityTracker: RenderStatTracker";
    public final DisplayUtils2 completeStat;

    public RenderStatTracker(a3_2 adSlotConfig, DisplayUtils2 showStat, DisplayUtils2 completeStat) {
        super(adSlotConfig, showStat);
        this.completeStat = completeStat;
    }

    public static RenderStatTracker create(a3_2 adSlotConfig, DisplayUtils2 showStat, DisplayUtils2 completeStat) {
        return new RenderStatTracker(adSlotConfig, showStat, completeStat);
    }

    @Override
    public void c(boolean isVisible, float visibilityChance, View view) {
        // do nothing
    }

    @Override
    public void b(View view) {
        // Both reports pass on the view's context, so b needs a non-null view.
        ErrorReporter.report(a, 1, view.getContext());
        ErrorReporter.report(completeStat, 1, view.getContext());
        Logger.debugWithTag(TAG, "Render tracked, kill self");
        d();
    }

    @Override
    public void e() {
        // do nothing
    }
}
