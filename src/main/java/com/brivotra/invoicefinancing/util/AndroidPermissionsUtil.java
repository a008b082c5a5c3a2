/*
 * Checks runtime permissions for an activity and, when one is missing, starts the system request
 * dialog. Each check returns true only if the permission is already granted. False means a request
 * has been started, or for write storage possibly skipped. The answer arrives later in the
 * activity's onRequestPermissionsResult with the matching request code. Every call made while the
 * permission is missing starts a new request.
 */
package com.brivotra.invoicefinancing.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class AndroidPermissionsUtil {

    // The request code used in ActivityCompat.requestPermissions()
    // and returned in the Activity's onRequestPermissionsResult()
    public static final int MY_PERMISSIONS_REQUEST_CAMERA = 4450;
    /**
     * The codes are distinct so the result callback can tell which permission was answered.
     */
    public static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 4451;
    public static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 4452;
    public static final int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 4453;

    /* To check if we have camera permission */
    public static boolean haveCameraPermission(Activity activity) {
        // Starts true and becomes false only when the permission is missing.
        boolean status = true;
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {

            // Permission is not granted; request the permission
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.CAMERA},
                    MY_PERMISSIONS_REQUEST_CAMERA);
            // Returns false at once because the request is asynchronous; the caller must wait for
            // the result callback.
            status = false;
        }

        return status;
    }

    /**
     * With requestPermission false this is a silent check that returns the grant state and shows
     * no dialog.
     */
    public static boolean haveWriteExternalStoragePermission(Activity activity, boolean requestPermission) {
        boolean status = true;
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            // Permission is not granted; request it only if asked to
            if (requestPermission) {
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
            }
            status = false;
        }

        return status;
    }

    public static boolean haveReadExternalStoragePermission(Activity activity) {
        boolean status = true;
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            // Permission is not granted; request the permission
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
            status = false;
        }

        return status;
    }

    public static boolean haveReadContactPermission(Activity activity) {
        boolean status = true;
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {

            // Permission is not granted; request the permission
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.READ_CONTACTS},
                    MY_PERMISSIONS_REQUEST_READ_CONTACTS);
            status = false;
        }

        return status;
    }

}
