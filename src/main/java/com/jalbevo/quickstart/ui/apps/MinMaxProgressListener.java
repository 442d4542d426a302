/*
 * Converts the SeekBar's zero-based progress back into the caller's range before forwarding it.
 */
package com.jalbevo.quickstart.ui.apps;

import android.widget.SeekBar;

class MinMaxProgressListener implements SeekBar.OnSeekBarChangeListener {
    final MinMaxSeekBar owner;

    MinMaxProgressListener(MinMaxSeekBar bar) {
        owner = bar;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // After setRange(10, 50), a raw progress of 15 reaches the ProgressListener as 25.
        // progressListener must be non-null here.
        owner.progressListener.onProgressChange(seekBar, progress + owner.minValue);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
