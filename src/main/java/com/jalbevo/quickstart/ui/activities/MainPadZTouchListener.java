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
        if (activity.backGestures.getOnLeft()!=null){
            activity.backGestures.getOnLeft().onGesture();
        }
        return true;
    }
    @Override
    public boolean onSwipeUp(View v) {
        if (activity.backGestures.getOnTop()!=null){
            activity.backGestures.getOnTop().onGesture();
        }
        return true;
    }
    @Override
    public boolean onSwipeDown(View v) {
        if (activity.backGestures.getOnDown()!=null){
            activity.backGestures.getOnDown().onGesture();
        }
        return true;
    }
    @Override
    public boolean onSwipeRight(View v) {
        if (activity.backGestures.getOnRight()!=null){
            activity.backGestures.getOnRight().onGesture();
        }
        return true;
    }


}
