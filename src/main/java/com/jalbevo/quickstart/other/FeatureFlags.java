/*
 * Copies two booleans from App.prefs into static fields, both defaulting to true when unset. init
 * must run only after App.prefs is available.
 */
package com.jalbevo.quickstart.other;

/**
 * Whether the app list marks recently updated and newly installed apps; backed by the prefs
 * "enableUpdate" and "enableInstall", which the appearance settings also set here on change.
 */
public class FeatureFlags {
    public static boolean showUpdateTag, showNewTag;

    public static void init() {
        showUpdateTag = App.prefs.getBoolean("enableUpdate", true);
        showNewTag = App.prefs.getBoolean("enableInstall", true);
    }
}
