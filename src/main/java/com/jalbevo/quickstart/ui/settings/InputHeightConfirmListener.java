/*
 * Confirms the input-height dialog. It stores the seek bar's pixel value under inputHeightVal,
 * then broadcasts the same value as the height extra with type 2, the form the pinInputHeight
 * change also uses.
 */
package com.jalbevo.quickstart.ui.settings;

import android.content.DialogInterface;
import android.content.Intent;

import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstart.ui.apps.MinMaxSeekBar;

class InputHeightConfirmListener implements DialogInterface.OnClickListener {
    final HandleSettingFragment fragment;
    final MinMaxSeekBar seekBar;

    InputHeightConfirmListener(HandleSettingFragment fragment, MinMaxSeekBar seekBar) {
        this.fragment = fragment;
        this.seekBar = seekBar;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The value is stored before the broadcast is sent.
        App.prefs.putInt("inputHeightVal", seekBar.getMyProgress());
        Intent intent = new Intent("com.jalbevo.quickstartpro.APP_UPDATE_INPUT_COLUMN_ROW");
        intent.putExtra("type", 2);
        intent.putExtra("height", seekBar.getMyProgress());
        App.instance.sendBroadcast(intent);
    }
}
