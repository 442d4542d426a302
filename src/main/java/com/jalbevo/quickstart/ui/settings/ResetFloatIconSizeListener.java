/*
 * Removes the stored floating icon size and resizes the floating ball at once. The change shows
 * immediately, without waiting for the preference to be read again.
 */
package com.jalbevo.quickstart.ui.settings;

import android.content.DialogInterface;

import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstartpro.R;

import app.info.ToastUtil;
import app.overlay.FloatingBall;

/**
 * 恢复悬浮图标大小
 */
class ResetFloatIconSizeListener implements DialogInterface.OnClickListener {
    final FloatSettingsFragment fragment;

    ResetFloatIconSizeListener(FloatSettingsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Readers default to 1 when the key is absent, which matches the size 1 applied to the window
     * here.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        App.prefs.edit().remove("floatIconSize").apply();
        // getInstance() returns the shared FloatingBall, so this resizes the window that is
        // already on screen.
        FloatingBall.getInstance().setFloatSize(1);
        ToastUtil.showShortResToast(R.string.set_success);
    }
}
