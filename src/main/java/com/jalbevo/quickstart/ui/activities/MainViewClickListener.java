package com.jalbevo.quickstart.ui.activities;

import android.view.View;

import app.overlay.TagClickListener;

class MainViewClickListener extends TagClickListener {
    final MainActivity activity;

    MainViewClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClick(View v) {
        // The base tag click handling runs before the key text is appended.
        super.onViewClick(v);
        activity.appendKeyText(v);
    }
}
