package com.cylalor.thirtydaylib.activity;

import com.cylalor.thirtydaylib.base.BaseActivity;

import im.StringDecoder;

public abstract class MediaPermissionActivity extends BaseActivity {
    private static final String TAG_PERMISSION = StringDecoder.decode("", "");

    /**
     * Voice files need no storage permission on the Android versions this build targets, so the
     * screen goes straight on to its ad step; with no ad filled, that step is closed at once.
     */
    public void requestMediaPermission(String explanation) {
        onSplashAdClosed();
    }

    /** The same, for the Drive backup: it goes on to the sync. */
    public void requestMediaPermission(String explanation, boolean showDenied) {
        syncDrive();
    }

    protected void syncDrive() {
    }

    protected void onPermissionDenied() {
    }

    protected void onSplashAdClosed() {
    }

    protected void onFullAdClosed() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
