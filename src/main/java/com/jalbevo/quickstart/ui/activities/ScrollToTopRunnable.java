package com.jalbevo.quickstart.ui.activities;

/**
 * Passes 0 to the activity's recycler view when run later.
 */
class ScrollToTopRunnable implements Runnable {
    final MainActivity activity;

    ScrollToTopRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.recyclerView.smoothScrollToPosition(0);
    }
}
