/*
 * Vibrating click listener for MainActivity that runs the configured back gestures: a click runs
 * the onClick gesture and a long press runs the onLongPress one, each only when it is set.
 */
package com.jalbevo.quickstart.ui.activities;

import android.view.View;

import app.overlay.VibrateClickListener;

class MainCardClickListener extends VibrateClickListener {
    final MainActivity activity;

    MainCardClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        if (activity.backGestures.getOnClick() != null) activity.backGestures.getOnClick().onGesture();
    }

    @Override
    protected boolean onViewLongClick(View v) {
        if (activity.backGestures.getOnLongPress() != null) activity.backGestures.getOnLongPress().onGesture();
        // The long press is consumed even when no gesture is set.
        return true;
    }
}
