/*
 * Gesture handler that opens search through LaunchHelper.openSearch, the same call the shortcut
 * menu makes for its search item.
 */
package com.jalbevo.quickstart.ui.activities;

import app.info.LaunchHelper;

import com.jalbevo.quickstart.other.GestureListener;

class MainActivitySearchCallback implements GestureListener {
    final MainActivity activity;
    MainActivitySearchCallback(MainActivity a){
        this.activity = a;
    }

    @Override
    public void onGesture() {
        LaunchHelper.openSearch(activity);
    }
}
