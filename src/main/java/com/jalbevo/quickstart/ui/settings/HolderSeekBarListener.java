/*
 * Mirrors slider movement in FunPosFragment's percentage label on every change, but saves
 * "fun_percent" and broadcasts only when the finger lifts, so one drag causes a single write and a
 * single broadcast.
 */
package com.jalbevo.quickstart.ui.settings;

import android.widget.SeekBar;

import app.info.LaunchHelper;
import com.jalbevo.quickstart.other.App;

class HolderSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final FunPosFragment holder;

    @Override
    public void onProgressChanged(SeekBar seekBar, int number, boolean b) {
        holder.sizeHint.setText(number + "%");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        App.otherPrefs.putInt("fun_percent", seekBar.getProgress());
        LaunchHelper.broadcastConfigChanged(20);
    }

    HolderSeekBarListener(FunPosFragment fun) {
        this.holder = fun;
    }
}
