/*
 * Gesture handler that flips the activity's demoMode flag and then passes the new value to
 * setDemoMode, so the field is updated before the call.
 */
package com.jalbevo.quickstart.ui.activities;

import com.jalbevo.quickstart.other.GestureListener;

class MainActivityToggleCallback implements GestureListener {
    final MainActivity activity;

    MainActivityToggleCallback(MainActivity a) {
        this.activity = a;
    }

    @Override
    public void onGesture() {
        activity.demoMode = !activity.demoMode;
        activity.setDemoMode(activity.demoMode);
    }
}
