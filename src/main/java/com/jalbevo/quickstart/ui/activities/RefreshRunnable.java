/*
 * Runnable that calls MainActivity.loadPackageList when run.
 */
package com.jalbevo.quickstart.ui.activities;

class RefreshRunnable implements Runnable {
    final MainActivity activity;

    RefreshRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadPackageList();
    }
}
