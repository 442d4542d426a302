/*
 * Opens a color picker seeded with the gradient's current end color. The picked color comes back
 * through EndColorPickListener, which writes it into the selector and repaints the preview.
 */
package com.jalbevo.quickstart.ui.apps;

import android.app.Activity;
import android.view.View;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import androidx.fragment.app.FragmentActivity;

class EndColorClickListener implements View.OnClickListener {
    final GradientSelector owner;
    final Activity activity;

    EndColorClickListener(GradientSelector selector, Activity activity) {
        owner = selector;
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        ColorPickerDialog.Builder builder = ColorPickerDialog.newBuilder();
        // The alpha slider and custom mode let any ARGB color be chosen, transparent ones
        // included.
        builder.setShowAlphaSlider(true);
        builder.setColor(owner.endColor);
        builder.setDialogType(ColorPickerDialog.TYPE_CUSTOM);
        builder.setAllowCustom(true);
        ColorPickerDialog dialog = builder.create();
        dialog.setColorPickerDialogListener(new EndColorPickListener(this));
        // The activity must be a FragmentActivity, or this cast throws ClassCastException.
        dialog.show(((FragmentActivity) activity).getSupportFragmentManager(),null);
    }
}
