package com.jalbevo.quickstart.ui.activities;

import android.view.View;

import app.overlay.SwipeListener;

/**
 * Maps swipes on the setting button to their configured actions. An unset direction does nothing but still
 * returns true, so the gesture is treated as consumed.
 */
class MainPadAaTouchListener extends SwipeListener {

    final MainActivity activity;
    MainPadAaTouchListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean onSwipeUp(View v) {
        if (activity.setting2eListener.getOnTop()!=null){
            activity.setting2eListener.getOnTop().onGesture();
        }
        return true;
    }

    @Override
    public boolean onSwipeDown(View v) {
        if (activity.setting2eListener.getOnDown()!=null){
            activity.setting2eListener.getOnDown().onGesture();
        }
        return true;
    }

    @Override
    public boolean onSwipeLeft(View v) {
        if (activity.setting2eListener.getOnLeft()!=null){
            activity.setting2eListener.getOnLeft().onGesture();
        }
        return true;
    }

    @Override
    public boolean onSwipeRight(View v) {
        if (activity.setting2eListener.getOnRight()!=null){
            activity.setting2eListener.getOnRight().onGesture();
        }
        return true;
    }


}
