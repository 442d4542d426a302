/*
 * Handles a color chosen in the color picker for a background preference. It stores the color and
 * a mode value of 1 under keys built from the preference key, then broadcasts a config change and
 * shows a success toast.
 */
package com.jalbevo.quickstart.ui.settings;

import app.info.LaunchHelper;
import app.info.ToastUtil;

import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.jalbevo.quickstartpro.R;

class BackgroundColorListener implements ColorPickerDialogListener {
    final BackgroundModeDialogListener owner;

    BackgroundColorListener(BackgroundModeDialogListener backgroundModeDialogListener) {
        this.owner = backgroundModeDialogListener;
    }

    @Override
    public void onDialogDismissed(int dialogId) {
    }

    @Override
    public void onColorSelected(int code, int color) {
        owner.preference.getEditor().putInt(owner.preference.getKey() + "BgColor", color).putInt(owner.preference.getKey() + "Mode", 1).apply();
        LaunchHelper.broadcastConfigChanged(2);
        ToastUtil.showShortResToast(R.string.set_bg_success_hint);
    }
}
