/*
 * Shows the height seek bar value in its hint and sets manualPosition, which makes the confirm and
 * start handlers refuse a dragged position.
 */
package com.jalbevo.quickstart.ui.apps;

import android.widget.SeekBar;

class HeightSeekListener implements MinMaxSeekBar.ProgressListener {
    final CustomWindowDialog host;

    HeightSeekListener(CustomWindowDialog dialog) {
        host = dialog;
    }

    @Override
    public void onProgressChange(SeekBar seekBar, int progress) {
        host.heightHint.setText(String.valueOf(progress));
        if (!host.manualPosition){
            host.manualPosition =true;
        }
    }
}
