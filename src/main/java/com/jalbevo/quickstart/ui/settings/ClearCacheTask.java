/*
 * Deletes each direct entry of the app's external cache directory on whatever thread runs it. The
 * finally block then posts CacheClearedRunnable to the UI thread, whether or not listing or
 * deleting threw.
 */
package com.jalbevo.quickstart.ui.settings;

import com.jalbevo.quickstart.other.App;

import java.io.File;

class ClearCacheTask implements Runnable {
    final OtherSettingsFragment owner;
    ClearCacheTask(OtherSettingsFragment owner) {
        this.owner = owner;
    }
    @Override
    public void run() {
        try {
            for (File file : App.instance.getExternalCacheDir().listFiles()) {
                file.delete();
            }
        } catch (Exception e) {
        } finally {
            owner.getActivity().runOnUiThread(new CacheClearedRunnable(this));
        }
    }
}
