package com.jalbevo.quickstart.ui.activities;

/**
 * Posted once the window has its size: lays the box out at the current left/top, kept inside the
 * screen.
 */
class LayoutRunnable implements Runnable {
    final DragPosActivity activity;

    LayoutRunnable(DragPosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.moveView(0, 0);
    }
}
