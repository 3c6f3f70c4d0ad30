/*
 * Checks, and where needed asks for, read and write access to external storage in one step.
 */
package com.talvebex.lock.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class Permissionutils {

    public static class PermissionUtils {
        /**
         * Both permissions are always requested together, even when only one is missing.
         */
        private static final String[] STORAGE = {
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        /**
         * Returns whether external storage may be read and written; if not, asks for both with
         * requestCode.
         */
        public static boolean isGrantExternalRW(Activity activity, int requestCode) {
            for (String permission : STORAGE) {
                // Stops at the first permission not granted, so one missing permission is enough
                // to trigger the request.
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    // The answer arrives later in the activity's onRequestPermissionsResult with
                    // this requestCode, so a false return means the caller must wait for that
                    // callback.
                    ActivityCompat.requestPermissions(activity, STORAGE, requestCode);
                    return false;
                }
            }
            // Reached only when both permissions are already granted; no request is made then.
            return true;
        }
    }
}
