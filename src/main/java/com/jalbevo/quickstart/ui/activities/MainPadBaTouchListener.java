/*
 * Swipe listener that passes each direction to the matching handler in activity.enterGestures.
 * Both the field and the handler are read on every swipe, so a replaced gesture object or handler
 * takes effect without rebinding.
 */
package com.jalbevo.quickstart.ui.activities;

import android.view.View;

import app.overlay.SwipeListener;

/**
 * Maps swipes on the enter button to their configured actions. Unset directions do nothing yet still
 * return true, consuming the gesture.
 */
class MainPadBaTouchListener extends SwipeListener {

    final MainActivity activity;
    MainPadBaTouchListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean onSwipeUp(View v) {
        if (activity.enterGestures.getOnTop()!=null){
            activity.enterGestures.getOnTop().onGesture();
        }
        // Unlike MainPadCaTouchListener, this returns true when no handler is set.
        return true;
    }

    @Override
    public boolean onSwipeDown(View v) {
        if (activity.enterGestures.getOnDown()!=null){
            activity.enterGestures.getOnDown().onGesture();
        }
        return true;
    }

    @Override
    public boolean onSwipeLeft(View v) {
        if (activity.enterGestures.getOnLeft()!=null){
            activity.enterGestures.getOnLeft().onGesture();
        }
        return true;
    }

    @Override
    public boolean onSwipeRight(View v) {
        if (activity.enterGestures.getOnRight()!=null){
            activity.enterGestures.getOnRight().onGesture();
        }
        return true;
    }


}
