package com.jalbevo.quickstart.ui.activities;

import app.info.ContactLoader;

class DataLoadRunnable implements Runnable {
    final MainActivity activity;

    DataLoadRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ContactLoader.getContacts(true);
        // Message 3 is sent only after contact loading returns.
        activity.handler.sendEmptyMessage(3);
    }
}
