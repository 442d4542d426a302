/*
 * Runnable that starts an AppDataManager refresh. When the refresh reports back, the
 * HandlerMessageCallback reaches the main activity through the stored receiver.
 */
package com.jalbevo.quickstart.ui.activities;

import app.info.AppDataManager;

class AsyncCallbackRunnable implements Runnable{
    final MainBroadcastReceiver receiver;

    AsyncCallbackRunnable(MainBroadcastReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        AppDataManager.refresh(new HandlerMessageCallback(this));
    }
}
