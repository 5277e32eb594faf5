package com.elroren.common.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small flags kept in the private "ConfigManager" preferences file (mode 0).
 */
public class ConfigPreferences {

    private final Context context;
    public final SharedPreferences hasRatedApp;

    public ConfigPreferences(Context context) {
        this.context = context;
        hasRatedApp = context.getSharedPreferences("ConfigManager", 0);
    }

    ///--------------------HAS_RATE_APP--------------------
    public boolean getHasRatedApp() {
        // Returns false until setHasRatedApp has stored a value.
        return hasRatedApp.getBoolean("has_rate_app", false);
    }

    public void setHasRatedApp(boolean hasRatedApp) {
        // apply() writes to disk in the background, but reads in this process see the value at
        // once.
        this.hasRatedApp.edit().putBoolean("has_rate_app", hasRatedApp).apply();
    }

}
