/*
 * Default button of the slide-distance dialog. It removes the stored distance, then shows a
 * success toast.
 */
package com.jalbevo.quickstart.ui.settings;

import android.content.DialogInterface;

import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstartpro.R;

import app.info.ToastUtil;

class SlideDistanceResetListener implements DialogInterface.OnClickListener {
    final HandleSettingFragment fragment;

    SlideDistanceResetListener(HandleSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // With the key gone, the dialog's next opening falls back to the 80 that
        // HandleSettingFragment passes as the default.
        App.prefs.edit().remove("slideDistance").apply();
        ToastUtil.showShortResToast(R.string.set_success);
    }

}
