package com.drarano.coinbounce;

import android.app.Application;
import android.content.Context;

/**
 * Gives the code outside the Activities the application context.
 */
public class MyApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getAppContext() {
        // This is null until onCreate has run.
        return context;
    }
}
