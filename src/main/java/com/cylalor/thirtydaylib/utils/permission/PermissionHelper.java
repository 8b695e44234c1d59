/*
 * Declares only the callback through which permission request results reach a listener.
 */
package com.cylalor.thirtydaylib.utils.permission;

public class PermissionHelper {

    public interface PermissionCallback {
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }
}
