/*
 * Logs to Analytics, at onCreate, onResume, onPause and onDestroy, the subclass's screen name
 * followed by a suffix for that event. Subclasses supply the name through getScreenName.
 */
package recipes.ui;

import android.os.Bundle;

import base.BaseFragment;

import im.StringDecoder;

import app.recipes.Analytics;

public abstract class TrackedFragment extends BaseFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called during onCreate, so getScreenName must not depend on fields that are set later.
        Analytics.getInstance().log(getScreenName() + StringDecoder.decode("", ""));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Analytics.getInstance().log(getScreenName() + StringDecoder.decode("", ""));
    }

    @Override
    public void onPause() {
        super.onPause();
        Analytics.getInstance().log(getScreenName() + StringDecoder.decode("", ""));
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.getInstance().log(getScreenName() + StringDecoder.decode("", ""));
    }

    /**
     * Both subclasses shown return a static constant, which is safe to read this early in the
     * lifecycle.
     */
    protected abstract String getScreenName();
}
