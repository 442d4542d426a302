/*
 * Swipe listener that passes each direction to the matching handler in activity.contactGestures,
 * which is read on every swipe. A set handler runs and the method returns true. A direction with
 * no handler returns false, reporting the swipe as not handled.
 */
package com.jalbevo.quickstart.ui.activities;

import android.view.View;

import app.overlay.SwipeListener;

class MainPadCaTouchListener extends SwipeListener {

    final MainActivity activity;
    MainPadCaTouchListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean onSwipeUp(View v) {
        if (activity.contactGestures.getOnTop()!=null){
            activity.contactGestures.getOnTop().onGesture();
        }else{
            // All four directions return false in the same way when their handler is null.
            return false;
        }
        return true;
    }

    @Override
    public boolean onSwipeDown(View v) {
        if (activity.contactGestures.getOnDown()!=null){
            activity.contactGestures.getOnDown().onGesture();
        }else{
            return false;
        }
        return true;
    }

    @Override
    public boolean onSwipeLeft(View v) {
        if (activity.contactGestures.getOnLeft()!=null){
            activity.contactGestures.getOnLeft().onGesture();
        }else{
            return false;
        }
        return true;
    }

    @Override
    public boolean onSwipeRight(View v) {
        if (activity.contactGestures.getOnRight()!=null){
            activity.contactGestures.getOnRight().onGesture();
        }else{
            return false;
        }
        return true;
    }


}
