/*
 * Gesture handler that empties the main search field, doing nothing when the field is already
 * empty.
 */
package com.jalbevo.quickstart.ui.activities;

import com.jalbevo.quickstart.other.GestureListener;

class MainActivityClearCallback implements GestureListener {
    final MainActivity activity;

    MainActivityClearCallback(MainActivity a) {
        this.activity = a;
    }

    @Override
    public void onGesture() {
        if (activity.searchEt.length() > 0) {
            activity.searchEt.setText(null);
        }
    }
}
