/*
 * Calls refresh on the given AppCollectDialogActivity when run, keeping a reference to that
 * activity until then.
 */
package com.jalbevo.quickstart.ui.activities;

/**
 * Wraps refresh so it can be posted and run later.
 */
class CollectRefreshRunnable implements Runnable {
    final AppCollectDialogActivity activity;

    CollectRefreshRunnable(AppCollectDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refresh();
    }
}
