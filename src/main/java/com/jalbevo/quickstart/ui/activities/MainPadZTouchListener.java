package com.jalbevo.quickstart.ui.activities;

import android.view.View;

import app.overlay.SwipeListener;

/**
 * Maps each swipe on padZView to the action set for that direction. A direction with no action
 * still returns true, so the gesture always counts as consumed.
 */
class MainPadZTouchListener extends SwipeListener {

    final MainActivity activity;
    MainPadZTouchListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean onSwipeLeft(View v) {
        if (activity.padZView.getOnLeft()!=null){
            activity.padZView.getOnLeft().onGesture();
        }
        return true;
    }
    @Override
    public boolean onSwipeUp(View v) {
        if (activity.padZView.getOnTop()!=null){
            activity.padZView.getOnTop().onGesture();
        }
        return true;
    }
    @Override
    public boolean onSwipeDown(View v) {
        if (activity.padZView.getOnDown()!=null){
            activity.padZView.getOnDown().onGesture();
        }
        return true;
    }
    @Override
    public boolean onSwipeRight(View v) {
        if (activity.padZView.getOnRight()!=null){
            activity.padZView.getOnRight().onGesture();
        }
        return true;
    }


}
