package com.jalbevo.quickstart.ui.activities;

import android.view.View;

import app.overlay.TagClickListener;

class KeySoundClickListener extends TagClickListener {
    final MainActivity activity;

    KeySoundClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClick(View v) {
        // The base tag click handling runs before the key text is appended.
        super.onViewClick(v);
        activity.appendKeyText(v);
    }
}
