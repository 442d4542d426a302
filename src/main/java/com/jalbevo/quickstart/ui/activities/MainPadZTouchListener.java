package com.jalbevo.quickstart.ui.activities;

import android.view.View;

import app.overlay.SwipeListener;

/**
 * Maps each swipe on the back button to the action set for that direction. A direction with no action
 * still returns true, so the gesture always counts as consumed.
 */
class MainPadZTouchListener extends SwipeListener {

    final MainActivity activity;
    MainPadZTouchListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean onSwipeLeft(View v) {
        if (activity.back2eListener.getOnLeft()!=null){
            activity.back2eListener.getOnLeft().onGesture();
        }
        return true;
    }
    @Override
    public boolean onSwipeUp(View v) {
        if (activity.back2eListener.getOnTop()!=null){
            activity.back2eListener.getOnTop().onGesture();
        }
        return true;
    }
    @Override
    public boolean onSwipeDown(View v) {
        if (activity.back2eListener.getOnDown()!=null){
            activity.back2eListener.getOnDown().onGesture();
        }
        return true;
    }
    @Override
    public boolean onSwipeRight(View v) {
        if (activity.back2eListener.getOnRight()!=null){
            activity.back2eListener.getOnRight().onGesture();
        }
        return true;
    }


}
