/*
 * Applies the slide distance only when it is confirmed, not while dragging. The dp value is
 * stored, converted to pixels for SwipeListener, and a success toast is shown.
 */
package com.jalbevo.quickstart.ui.settings;

import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstart.ui.apps.SeekBarDialog;
import com.jalbevo.quickstartpro.R;

import app.overlay.SwipeListener;
import app.info.DensityUtil;
import app.info.ToastUtil;

class SlideDistanceListener implements SeekBarDialog.ValueListener {
    final HandleSettingFragment fragment;

    SlideDistanceListener(HandleSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValueChanged(int value) {

    }

    @Override
    public void onValueConfirmed(int value) {
        //更新距离
        App.prefs.putInt("slideDistance", value);
        // Stored in dp but handed to SwipeListener after DensityUtil's conversion to pixels.
        SwipeListener.setSlideDistance(DensityUtil.dpToPx(value));
        ToastUtil.showShortResToast(R.string.set_success);
    }

}
