package com.jalbevo.quickstart.ui.apps;

import android.app.Activity;
import android.view.View;

import com.jalbevo.quickstart.colorpicker.ColorPickerDialog;

class EndColorClickListener implements View.OnClickListener {
    final GradientSelector owner;
    final Activity activity;

    EndColorClickListener(GradientSelector selector, Activity activity) {
        owner = selector;
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        // Opens a color picker seeded with the current end color, with alpha and custom colors
        // allowed.
        ColorPickerDialog.ColorPickerDialogBuilder builder = ColorPickerDialog.newBuilder();
        builder.setShowAlphaSlider(true);
        builder.setColor(owner.endColor);
        builder.setDialogType(0);
        builder.setAllowCustom(true);
        ColorPickerDialog dialog = builder.create();
        // Each click gets a new pick listener that writes back endColor.
        dialog.setColorPickListener(new EndColorPickListener(this));
        dialog.show(activity.getFragmentManager(),null);
    }
}
