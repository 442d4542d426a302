/*
 * Validates the typed height; an in-range value moves the height seek bar and closes the input
 * dialog.
 */
package com.jalbevo.quickstart.ui.apps;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.info.ToastUtil;
import com.jalbevo.quickstartpro.R;

class HeightInputConfirmListener  implements View.OnClickListener {
    final HeightInputClickListener owner;
    final EditText input;
    final AlertDialog dialog;

    HeightInputConfirmListener(HeightInputClickListener clickListener, EditText editText, AlertDialog alertDialog) {
        owner = clickListener;
        input = editText;
        dialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        try {
            // Empty or non-numeric text throws NumberFormatException and ends in the same error
            // toast as an out-of-range value.
            int value = Integer.valueOf(input.getText().toString());
            // The range is inclusive: with height 2000 and ratio 0.5, both 1000 and 2000 pass,
            // while 999 fails.
            if (value< owner.host.height*owner.host.heightRatio||value> owner.host.height){
                throw new Exception();
            }
            owner.host.heightSeekBar.setMyProgress(value);
            dialog.dismiss();
        } catch (Exception e) {
            // On error the dialog stays open for correction.
            ToastUtil.showShortResToast(R.string.input_error);
        }
    }
}
