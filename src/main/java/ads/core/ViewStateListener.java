/*
 * Callback interface that receives an ad view and its new int state.
 */
package ads.core;

import android.view.View;

public interface ViewStateListener {
    void onStateChanged(View adView, int state);
}
