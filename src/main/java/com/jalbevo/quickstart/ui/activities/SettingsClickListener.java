/*
 * Vibrating click listener for MainActivity: a click opens SettingActivity with argument 0, and a
 * long press runs the configured settings gesture if one is set.
 */
package com.jalbevo.quickstart.ui.activities;

import android.view.View;

import app.overlay.VibrateClickListener;

class SettingsClickListener extends VibrateClickListener {
    final MainActivity activity;

    SettingsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClick(View v) {
        SettingActivity.start(activity, 0);
    }

    @Override
    protected boolean onViewLongClick(View v) {
        if(activity.settingGestures.getOnLongPress() != null) activity.settingGestures.getOnLongPress().onGesture();
        return true;
    }
}
