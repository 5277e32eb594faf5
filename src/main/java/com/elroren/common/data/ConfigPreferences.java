/*
 * Wraps one SharedPreferences file and stores whether the user has rated the app, which reads
 * false until it is set.
 */
package com.elroren.common.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small flags kept in the private "ConfigManager" preferences file.
 */
public class ConfigPreferences {

    private final Context context;
    public final SharedPreferences preferences;

    public ConfigPreferences(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("ConfigManager", Context.MODE_PRIVATE);
    }

    ///--------------------HAS_RATE_APP--------------------
    public boolean getHasRatedApp() {
        return preferences.getBoolean("has_rate_app", false);
    }

    public void setHasRatedApp(boolean hasRatedApp) {
        // apply updates the in-memory value at once and writes to disk in the background, so a
        // following getHasRatedApp already sees the new flag.
        preferences.edit().putBoolean("has_rate_app", hasRatedApp).apply();
    }

}
