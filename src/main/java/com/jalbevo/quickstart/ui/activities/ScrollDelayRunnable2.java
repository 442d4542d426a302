package com.jalbevo.quickstart.ui.activities;

class ScrollDelayRunnable2 implements Runnable {
    final PullRefreshTouchListener touchListener;

    ScrollDelayRunnable2(PullRefreshTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public void run() {
        // Reached through the touch listener; passes 0 to the recycler view.
        touchListener.activity.recyclerView.scrollToPosition(0);
    }
}
