/*
 * Validates the typed width; an in-range value moves the width seek bar and closes the input
 * dialog.
 */
package com.jalbevo.quickstart.ui.apps;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.info.ToastUtil;
import com.jalbevo.quickstartpro.R;

class WidthInputConfirmListener implements View.OnClickListener {
    final WidthInputClickListener owner;
    final EditText input;
    final AlertDialog dialog;

    WidthInputConfirmListener(WidthInputClickListener clickListener, EditText editText, AlertDialog alertDialog) {
        owner = clickListener;
        input=editText;
        dialog=alertDialog;
    }

    @Override
    public void onClick(View v) {
        try {
            // Empty or non-numeric text throws NumberFormatException and ends in the same error
            // toast as an out-of-range value.
            int value = Integer.valueOf(input.getText().toString());
            // The range is inclusive: with width 1080 and ratio 0.5, both 540 and 1080 pass, while
            // 539 fails.
            if (value< owner.host.width*owner.host.widthRatio||value> owner.host.width){
                throw new Exception();
            }
            owner.host.widthSeekBar.setMyProgress(value);
            dialog.dismiss();
        } catch (Exception e) {
            // On error the dialog stays open for correction.
            ToastUtil.showShortResToast(R.string.input_error);
        }
    }
}
