/*
 * Refresh listener that, when AppDataManager reports a refresh, sends empty message 1 to the main
 * activity's handler, reached through the runnable's receiver.
 */
package com.jalbevo.quickstart.ui.activities;

import app.info.AppDataManager;

class HandlerMessageCallback implements AppDataManager.AppRefreshListener{
    final AsyncCallbackRunnable task;

    HandlerMessageCallback(AsyncCallbackRunnable task) {
        this.task = task;
    }

    @Override
    public void onRefresh() {
        this.task.receiver.activity.handler.sendEmptyMessage(1);
    }
}
