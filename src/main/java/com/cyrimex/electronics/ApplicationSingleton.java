package com.cyrimex.electronics;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context for the code that has no activity at hand.
 */
public class ApplicationSingleton extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
