/*
 * Refreshes app data through AppDataManager; ShowMainViewCallback then sends message 1 to
 * MainActivity's handler.
 */
package com.jalbevo.quickstart.ui.activities;

import app.info.AppDataManager;

class InitMainRunnable implements Runnable {
    final MainActivity activity;

    InitMainRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppDataManager.refresh(new ShowMainViewCallback(this));
    }
}
