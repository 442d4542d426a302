/*
 * Keeps the landscape split hints in step with the seek bar, showing the progress and its
 * complement; progress 35 shows "35%" and "65%".
 */
package com.jalbevo.quickstart.ui.apps;

import android.widget.SeekBar;

class HorizontalProgressListener implements MinMaxSeekBar.ProgressListener{
    final CustomWindowDialog owner;

    HorizontalProgressListener(CustomWindowDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChange(SeekBar seekBar, int progress) {
        owner.landscapeHint.setText(progress + "%");
        owner.keyHintLandscape.setText(100 - progress +"%");
    }
}
