/*
 * Refresh callback for InitMainRunnable that sends message 1 to MainActivity's handler after
 * AppDataManager finishes.
 */
package com.jalbevo.quickstart.ui.activities;

import app.info.AppDataManager;

class ShowMainViewCallback implements AppDataManager.AppRefreshListener {
    final InitMainRunnable task;

    ShowMainViewCallback(InitMainRunnable task) {
        this.task = task;
    }

    @Override
    public void onRefresh() {
        task.activity.handler.sendEmptyMessage(1);
    }
}
