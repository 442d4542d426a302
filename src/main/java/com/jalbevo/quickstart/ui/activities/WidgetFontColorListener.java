package com.jalbevo.quickstart.ui.activities;

import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

/**
 * Dismissals are ignored and `type` is not checked. Only a final pick sets fontColor and repaints
 * the swatch.
 */
class WidgetFontColorListener implements ColorPickerDialogListener {
    final WidgetConfigActivity activity;
    WidgetFontColorListener(WidgetConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogDismissed(int type) {

    }

    @Override
    public void onColorSelected(int type, int newColor) {
        activity.fontColor = newColor;
        activity.fontColorView.setBackgroundColor(newColor);
    }
}
