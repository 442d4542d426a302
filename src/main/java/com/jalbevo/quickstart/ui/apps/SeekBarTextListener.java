/*
 * Keeps the dialog's value label and its ValueListener in step with the bar.
 */
package com.jalbevo.quickstart.ui.apps;

import android.widget.SeekBar;

class SeekBarTextListener implements SeekBar.OnSeekBarChangeListener {
    final SeekBarDialog owner;

    SeekBarTextListener(SeekBarDialog dialog) {
        owner = dialog;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs for user and programmatic moves alike. With minValue 20 and progress 30, the label
        // reads "50%" and onValueChanged gets 50.
        owner.valueText.setText((owner.minValue + progress) + owner.suffix);
        owner.valueListener.onValueChanged(progress + owner.minValue);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
