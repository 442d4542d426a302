package com.jalbevo.quickstart.ui.settings;

/**
 * Posted to the main looper after the IceBox call, so the adapter is refreshed on the UI thread.
 */
class RefreshAfterIconRunnable implements Runnable {
    final IceboxLaunchRunnable owner;

    RefreshAfterIconRunnable(IceboxLaunchRunnable owner) {
        this.owner = owner;
    }

    /**
     * Refreshes the package in the favorite list adapter.
     */
    @Override
    public void run() {
        this.owner.parent.owner.enableAndFinish(this.owner.parent.info);
    }
}
