/*
 * Refresh callback for ReloadThread that sends message 0 to the SearchActivity's handler once
 * AppDataManager finishes.
 */
package com.jalbevo.quickstart.ui.activities;

import app.info.AppDataManager;

class ListRefreshCallback implements AppDataManager.AppRefreshListener {
    final ReloadThread thread;

    ListRefreshCallback(ReloadThread thread) {
        this.thread = thread;
    }

    @Override
    public void onRefresh() {
        thread.listener.activity.handler.sendEmptyMessage(0);
    }
}
