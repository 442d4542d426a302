package com.jalbevo.quickstart.ui.activities;

import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

/**
 * Dismissals are ignored and `type` is not checked. Only a final pick sets bgColor and repaints the
 * swatch.
 */
class WidgetBackgroundColorListener implements ColorPickerDialogListener {
    final WidgetConfigActivity activity;
    WidgetBackgroundColorListener(WidgetConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogDismissed(int type) {

    }

    @Override
    public void onColorSelected(int type, int newColor) {
        activity.bgColor = newColor;
        activity.bgColorView.setBackgroundColor(newColor);
    }
}
