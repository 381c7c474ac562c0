/*
 * Reads and writes two on/off switches, "cache" and "notifications", in the private "settings"
 * preferences file, reached through the context that ApplicationSingleton keeps.
 */
package com.cyrimex.electronics.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyrimex.electronics.ApplicationSingleton;

/**
 * The user's settings; both switches are on until the user turns them off.
 */
public class LocalStorageManager {

    public static boolean getCacheEnabled() {
        return preferences().getBoolean("cache", true);
    }

    public static void setCacheEnabled(boolean enabled) {
        // apply() writes to disk in the background, but the next get in this process already sees
        // the new value.
        preferences().edit().putBoolean("cache", enabled).apply();
    }

    public static boolean isNotificationsEnabled() {
        return preferences().getBoolean("notifications", true);
    }

    public static void setNotificationsEnable(boolean enabled) {
        preferences().edit().putBoolean("notifications", enabled).apply();
    }

    /**
     * Needs ApplicationSingleton.onCreate to have run; until then getContext() returns null and
     * this call throws.
     */
    private static SharedPreferences preferences() {
        return ApplicationSingleton.getContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }
}
