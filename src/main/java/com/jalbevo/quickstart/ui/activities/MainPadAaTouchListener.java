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
        if (activity.settingGestures.getOnTop()!=null){
            activity.settingGestures.getOnTop().onGesture();
        }
        return true;
    }

    @Override
    public boolean onSwipeDown(View v) {
        if (activity.settingGestures.getOnDown()!=null){
            activity.settingGestures.getOnDown().onGesture();
        }
        return true;
    }

    @Override
    public boolean onSwipeLeft(View v) {
        if (activity.settingGestures.getOnLeft()!=null){
            activity.settingGestures.getOnLeft().onGesture();
        }
        return true;
    }

    @Override
    public boolean onSwipeRight(View v) {
        if (activity.settingGestures.getOnRight()!=null){
            activity.settingGestures.getOnRight().onGesture();
        }
        return true;
    }


}
