/*
 * Mirrors a MinMaxSeekBar's progress into a TextView as a bare number with no unit; for example,
 * progress 640 shows "640".
 */
package com.jalbevo.quickstart.ui.settings;

import android.widget.SeekBar;
import android.widget.TextView;

import com.jalbevo.quickstart.ui.apps.MinMaxSeekBar;

class SeekBarTextListener implements MinMaxSeekBar.ProgressListener {
    final HandleSettingFragment fragment;
    final TextView sizeText;

    SeekBarTextListener(HandleSettingFragment fragment, TextView sizeText) {
        this.fragment = fragment;
        this.sizeText = sizeText;
    }

    @Override
    public void onProgressChange(SeekBar seekBar, int progress) {
        sizeText.setText(String.valueOf(progress));
    }
}
