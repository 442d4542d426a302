/*
 * Gesture handler that opens BookmarkListActivity from the main activity each time the gesture
 * fires.
 */
package com.jalbevo.quickstart.ui.activities;

import android.content.Intent;

import com.jalbevo.quickstart.other.GestureListener;

class MainActivityBookmarkCallback implements GestureListener {
    final MainActivity activity;

    MainActivityBookmarkCallback(MainActivity a) {
        this.activity = a;
    }

    @Override
    public void onGesture() {
        activity.startActivity(new Intent(activity, BookmarkListActivity.class));
    }
}
