/*
 * Background thread started by AppEventListener.onUpdate that refreshes app data, with
 * ListRefreshCallback reporting when it is done.
 */
package com.jalbevo.quickstart.ui.activities;

import app.info.AppDataManager;

class ReloadThread extends Thread {
    final AppEventListener listener;

    ReloadThread(AppEventListener listener) {
        this.listener = listener;
    }


    @Override
    public void run() {
        AppDataManager.refresh(new ListRefreshCallback(this));
    }
}
