/*
 * On the confirm button, passes the bar's progress plus minValue to onValueConfirmed. AlertDialog
 * then dismisses the dialog.
 */
package com.jalbevo.quickstart.ui.apps;

import android.content.DialogInterface;

class ValueConfirmListener implements DialogInterface.OnClickListener {
    final SeekBarDialog owner;

    ValueConfirmListener(SeekBarDialog dialog) {
        owner = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.valueListener.onValueConfirmed(owner.seekBar.getProgress() + owner.minValue);
    }
}
