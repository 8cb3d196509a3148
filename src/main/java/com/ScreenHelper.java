/*
 * Requests the storage permissions from an activity when they are missing, using REQUEST_STORAGE
 * as the request code that comes back in the activity's permission result.
 */
package com;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class ScreenHelper {

    public static final int REQUEST_STORAGE = 100;

    /**
     * Asks for the storage permission when it is not granted yet.
     */
    public static void setup(Activity activity){
        // Only the write permission is checked, but read and write are requested together in one
        // request.
        if(ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(activity, new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
        }
    }
}
