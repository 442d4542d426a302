/*
 * Shows the main seek bar's value and its complement as percentages, so 70 gives 70% and 30%.
 * While the link box is checked, it also copies the value to the landscape bar.
 */
package com.jalbevo.quickstart.ui.apps;

import android.widget.SeekBar;

class PercentSeekListener implements MinMaxSeekBar.ProgressListener {
    final CustomWindowDialog host;

    PercentSeekListener(CustomWindowDialog dialog) {
        host = dialog;
    }

    @Override
    public void onProgressChange(SeekBar seekBar, int progress) {
        host.mainHint.setText(progress + "%");
        host.keyHint.setText((100 - progress) + "%");
        if (host.relatedPortraitCheck.isChecked()) {
            host.landscapeSeekBar.setMyProgress(progress);
        }
    }
}
