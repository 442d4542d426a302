package com.jalbevo.quickstart.ui.activities;

import com.jalbevo.quickstart.colorpicker.ColorPickListener;

/**
 * Previews are ignored and `type` is not checked. Only a final pick sets fontColor and repaints
 * the swatch.
 */
class WidgetAltColorListener implements ColorPickListener {
    final WidgetConfigActivity activity;
    WidgetAltColorListener(WidgetConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorPreview(int type) {

    }

    @Override
    public void onColorSelected(int type, int newColor) {
        activity.fontColor = newColor;
        activity.fontColorView.setBackgroundColor(newColor);
    }
}
