package com.velvovex.pipcamera.camera.effects;

import android.app.Application;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

public class MainApplication extends Application {
    /**
     * The display's height in pixels. ImageSaveTask scales the saved picture to this size.
     */
    public static int screenHeight;
    /**
     * True on large and extra large screens.
     */
    public static boolean isTablet;

    @Override
    public void onCreate() {
        super.onCreate();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenHeight = metrics.heightPixels;
        int size = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        isTablet = size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
