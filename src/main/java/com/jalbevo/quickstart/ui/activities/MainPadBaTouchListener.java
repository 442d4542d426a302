package com.jalbevo.quickstart.ui.activities;

import android.view.View;

import app.overlay.SwipeListener;

/**
 * Maps swipes on padBaView to their configured actions. Unset directions do nothing yet still
 * return true, consuming the gesture.
 */
class MainPadBaTouchListener extends SwipeListener {

    final MainActivity activity;
    MainPadBaTouchListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean onSwipeUp(View v) {
        if (activity.padBaView.getOnTop()!=null){
            activity.padBaView.getOnTop().onGesture();
        }
        return true;
    }

    @Override
    public boolean onSwipeDown(View v) {
        if (activity.padBaView.getOnDown()!=null){
            activity.padBaView.getOnDown().onGesture();
        }
        return true;
    }

    @Override
    public boolean onSwipeLeft(View v) {
        if (activity.padBaView.getOnLeft()!=null){
            activity.padBaView.getOnLeft().onGesture();
        }
        return true;
    }

    @Override
    public boolean onSwipeRight(View v) {
        if (activity.padBaView.getOnRight()!=null){
            activity.padBaView.getOnRight().onGesture();
        }
        return true;
    }


}
