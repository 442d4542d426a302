/*
 * Loads the visible packages into App.instance, then sends message 1 to MainActivity's handler.
 */
package com.jalbevo.quickstart.ui.activities;

import app.info.AppDataManager;
import com.jalbevo.quickstart.other.App;

class LoadDataRunnable implements Runnable {
    final MainActivity activity;

    LoadDataRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        App.instance.setInstalledApps(AppDataManager.loadVisiblePackages());
        // Sent after setInstalledApps, so the handler sees the new list.
        activity.handler.sendEmptyMessage(1);
    }
}
