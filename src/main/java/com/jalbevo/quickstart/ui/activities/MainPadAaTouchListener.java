package com.jalbevo.quickstart.ui.activities;

import android.view.View;

import app.overlay.SwipeListener;

/**
 * Maps swipes on padAaView to their configured actions. An unset direction does nothing but still
 * returns true, so the gesture is treated as consumed.
 */
class MainPadAaTouchListener extends SwipeListener {

    final MainActivity activity;
    MainPadAaTouchListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean onSwipeUp(View v) {
        if (activity.padAaView.getOnTop()!=null){
            activity.padAaView.getOnTop().onGesture();
        }
        return true;
    }

    @Override
    public boolean onSwipeDown(View v) {
        if (activity.padAaView.getOnDown()!=null){
            activity.padAaView.getOnDown().onGesture();
        }
        return true;
    }

    @Override
    public boolean onSwipeLeft(View v) {
        if (activity.padAaView.getOnLeft()!=null){
            activity.padAaView.getOnLeft().onGesture();
        }
        return true;
    }

    @Override
    public boolean onSwipeRight(View v) {
        if (activity.padAaView.getOnRight()!=null){
            activity.padAaView.getOnRight().onGesture();
        }
        return true;
    }


}
