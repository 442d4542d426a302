/*
 * Applies the icon size live as the seek bar moves: the percent is divided by 100, saved as
 * floatIconSize and sent to the floating ball, so 150 becomes 1.5. Confirming adds nothing,
 * because every move is already saved.
 */
package com.jalbevo.quickstart.ui.settings;

import android.content.SharedPreferences;

import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstart.ui.apps.SeekBarDialog;

import app.overlay.FloatingBall;

/**
 * 更改悬浮图标大小
 */
class IconSizeChangeListener implements SeekBarDialog.ValueListener {
    final FloatSettingsFragment fragment;

    IconSizeChangeListener(FloatSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValueChanged(int value) {
        SharedPreferences.Editor edit = App.prefs.edit();
        float size = value / 100f;
        edit.putFloat("floatIconSize", size).apply();
        FloatingBall.getInstance().setFloatSize(size);
    }

    @Override
    public void onValueConfirmed(int value) {

    }
}
