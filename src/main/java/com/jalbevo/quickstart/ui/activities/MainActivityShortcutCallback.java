/*
 * Gesture handler that opens the shortcut manager dialog on the main activity, the same dialog one
 * shortcut menu item shows.
 */
package com.jalbevo.quickstart.ui.activities;

import app.info.LaunchHelper;

import com.jalbevo.quickstart.other.GestureListener;

class MainActivityShortcutCallback implements GestureListener {
    final MainActivity activity;

    MainActivityShortcutCallback(MainActivity a) {
        this.activity = a;
    }

    @Override
    public void onGesture() {
        LaunchHelper.showShortcutManagerDialog(activity);
    }
}
