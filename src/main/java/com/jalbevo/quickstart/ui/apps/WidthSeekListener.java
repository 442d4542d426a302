/*
 * Shows the width seek bar value in its hint and sets manualPosition, which makes the confirm and
 * start handlers refuse a dragged position.
 */
package com.jalbevo.quickstart.ui.apps;

import android.widget.SeekBar;

class WidthSeekListener implements MinMaxSeekBar.ProgressListener {
    final CustomWindowDialog host;

    WidthSeekListener(CustomWindowDialog dialog) {
        host = dialog;
    }

    @Override
    public void onProgressChange(SeekBar seekBar, int progress) {
        host.widthHint.setText(String.valueOf(progress));
        if (!host.manualPosition){
            host.manualPosition =true;
        }
    }
}
