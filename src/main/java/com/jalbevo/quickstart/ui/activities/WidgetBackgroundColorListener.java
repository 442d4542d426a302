package com.jalbevo.quickstart.ui.activities;

import com.jalbevo.quickstart.colorpicker.ColorPickListener;

/**
 * Previews are ignored and `type` is not checked. Only a final pick sets bgColor and repaints the
 * swatch.
 */
class WidgetBackgroundColorListener implements ColorPickListener {
    final WidgetConfigActivity activity;
    WidgetBackgroundColorListener(WidgetConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorPreview(int type) {

    }

    @Override
    public void onColorSelected(int type, int newColor) {
        activity.bgColor = newColor;
        activity.bgColorView.setBackgroundColor(newColor);
    }
}
