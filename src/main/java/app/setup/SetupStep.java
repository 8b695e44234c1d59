/*
 * Abstract fragment for one setup-wizard step, requiring validation, tip text and submit; canSkip
 * defaults to true.
 */
package app.setup;

import android.app.Activity;

import base.BaseFragment;

public abstract class SetupStep extends BaseFragment {

    public boolean canSkip() {
        return true;
    }

    public abstract boolean validate(Activity activity);

    public abstract String getTipText();

    public abstract boolean submit();
}
