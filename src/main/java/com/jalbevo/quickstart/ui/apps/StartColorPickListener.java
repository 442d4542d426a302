/*
 * Stores the picked color as the gradient's start color and repaints the preview; the selector's
 * callback learns of it only on confirm.
 */
package com.jalbevo.quickstart.ui.apps;

import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

class StartColorPickListener implements ColorPickerDialogListener {
    final StartColorClickListener owner;

    StartColorPickListener(StartColorClickListener clickListener) {
        owner = clickListener;
    }

    @Override
    public void onDialogDismissed(int id) {

    }

    @Override
    public void onColorSelected(int id, int color) {
        owner.owner.startColor=color;
        owner.owner.applyGradient();
    }
}
