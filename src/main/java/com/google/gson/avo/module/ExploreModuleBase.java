package com.google.gson.avo.module;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * One module of the Discover page: it takes its data (initData), builds its view under the page
 * (onCreateView; null when it has nothing to show) and follows the page's life.
 */
public abstract class ExploreModuleBase<T> {
    protected Activity mActivity;

    public ExploreModuleBase(Activity activity) {
        this.mActivity = activity;
    }

    public abstract View onCreateView(ViewGroup parentView);

    public abstract void initData(T baseVo);

    public abstract int getModuleType();

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDistory() {
        mActivity = null;
    }
}
