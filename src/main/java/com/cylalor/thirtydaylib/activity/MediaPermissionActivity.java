package com.cylalor.thirtydaylib.activity;

import com.cylalor.thirtydaylib.base.BaseActivity;

import im.StringDecoder;

public abstract class MediaPermissionActivity extends BaseActivity {
    private static final String TAG_PERMISSION = StringDecoder.decode("", "");

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
