/*
 * Runs SdkInitializer with this application right after the base context attaches, before
 * onCreate.
 */
package loseweight.weightloss.workout.fitness.base;

import android.content.Context;

import startup.SdkInitializer;

public class App extends BaseApp {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        SdkInitializer.init(this);
    }
}
