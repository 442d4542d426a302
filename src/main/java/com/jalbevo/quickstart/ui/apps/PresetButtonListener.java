/*
 * Opens a list dialog of the gradient_color_preset array entries and hands a tapped entry to
 * ChoiceConfirmListener together with this listener.
 */
package com.jalbevo.quickstart.ui.apps;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.jalbevo.quickstartpro.R;

class PresetButtonListener implements View.OnClickListener {
    final GradientSelector owner;
    final Activity activity;

    PresetButtonListener(GradientSelector selector, Activity activity) {
        owner = selector;
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // A setItems list closes itself on a tap, so no buttons are added.
        builder.setItems(R.array.gradient_color_preset, new ChoiceConfirmListener(this));
        builder.show();
    }
}
