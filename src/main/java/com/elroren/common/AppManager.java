/*
 * Holds a single AppConfig in a static field for the whole process. initialize stores it without
 * using the context, and a later call replaces it. getConfig returns null until initialize has
 * run.
 */
package com.elroren.common;

import android.content.Context;

/**
 * Keeps the app's config for the app actions. Set once from Application.onCreate; nothing here
 * fetches or shows ads.
 */
public final class AppManager {

    private static AppConfig config;

    private AppManager() {
    }

    public static void initialize(Context context, AppConfig config) {
        AppManager.config = config;
    }

    public static AppConfig getConfig() {
        return config;
    }
}
