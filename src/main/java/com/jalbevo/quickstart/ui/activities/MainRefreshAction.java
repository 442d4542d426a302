package com.jalbevo.quickstart.ui.activities;

import com.jalbevo.quickstart.other.GestureListener;

/**
 * Gesture action 2: rescans the apps and shows the refreshed list.
 */
class MainRefreshAction implements GestureListener {
    final MainActivity activity;
    MainRefreshAction(MainActivity a) {
        this.activity = a;
    }
    @Override
    public void onGesture() {
        activity.refreshAppList();
    }
}
