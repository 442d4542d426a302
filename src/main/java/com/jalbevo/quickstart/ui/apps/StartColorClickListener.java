/*
 * Opens a color picker seeded with the gradient's current start color. The result returns through
 * StartColorPickListener, which updates the selector and repaints the preview.
 */
package com.jalbevo.quickstart.ui.apps;

import android.app.Activity;
import android.view.View;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import androidx.fragment.app.FragmentActivity;

class StartColorClickListener implements View.OnClickListener {
    final GradientSelector owner;
    final Activity activity;

    StartColorClickListener(GradientSelector selector, Activity activity) {
        owner = selector;
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        ColorPickerDialog.Builder builder = ColorPickerDialog.newBuilder();
        // The alpha slider and custom mode allow any ARGB color, transparent ones included.
        builder.setShowAlphaSlider(true);
        builder.setColor(owner.startColor);
        builder.setDialogType(ColorPickerDialog.TYPE_CUSTOM);
        builder.setAllowCustom(true);
        ColorPickerDialog dialog = builder.create();
        dialog.setColorPickerDialogListener(new StartColorPickListener(this));
        // The activity must be a FragmentActivity, or this cast throws ClassCastException.
        dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), null);
    }
}
