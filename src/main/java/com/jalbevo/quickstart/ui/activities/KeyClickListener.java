package com.jalbevo.quickstart.ui.activities;

import android.view.View;

import app.overlay.VibrateClickListener;

class KeyClickListener extends VibrateClickListener {
    final MainActivity activity;

    KeyClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClick(View v) {
        // The base vibrate click handling runs first, then the view's key text is appended.
        super.onViewClick(v);
        activity.appendKeyText(v);
    }
}
