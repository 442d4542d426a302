package com.jalbevo.quickstart.ui.activities;

import app.info.AppDataManager;

/**
 * Runs when AppDataManager finishes a refresh started by AsyncCallbackRunnable.
 */
class HandlerMessageCallback implements AppDataManager.AppRefreshListener{
    final AsyncCallbackRunnable handlerMessageCallback2Parent;

    HandlerMessageCallback(AsyncCallbackRunnable handlerMessageCallback2Parent) {
        this.handlerMessageCallback2Parent = handlerMessageCallback2Parent;
    }

    @Override
    public void onRefresh() {
        // Sends message 1 to the activity's handler, so the result is handled there and not on the
        // thread that reports the refresh.
        this.handlerMessageCallback2Parent.receiver.activity.handler.sendEmptyMessage(1);
    }
}
