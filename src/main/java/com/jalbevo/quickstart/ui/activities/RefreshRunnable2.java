package com.jalbevo.quickstart.ui.activities;

/**
 * Wraps refresh so it can be posted and run later.
 */
class RefreshRunnable2 implements Runnable {
    final AppCollectDialogActivity activity;

    RefreshRunnable2(AppCollectDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refresh();
    }
}
