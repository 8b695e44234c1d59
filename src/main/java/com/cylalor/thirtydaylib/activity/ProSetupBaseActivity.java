/*
 * Declares the next-button enable and disable hooks that setup screens built on BaseActivity must
 * implement.
 */
package com.cylalor.thirtydaylib.activity;

import com.cylalor.thirtydaylib.base.BaseActivity;

public abstract class ProSetupBaseActivity extends BaseActivity {

    public abstract void disableNext();

    public abstract void enableNext();

}
