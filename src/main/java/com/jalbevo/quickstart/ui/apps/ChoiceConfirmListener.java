/*
 * Applies the gradient preset chosen from a list dialog to the owner that PresetButtonListener
 * refers to.
 */
package com.jalbevo.quickstart.ui.apps;

import android.content.DialogInterface;

/**
 * 预设列表点击监听器，取出所选预设的两个值并应用
 */
class ChoiceConfirmListener implements DialogInterface.OnClickListener {
    final PresetButtonListener listener;

    ChoiceConfirmListener(PresetButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the index of the tapped row; column 0 of that preset is the start color and
        // column 1 the end color, both set before applyGradient.
        listener.owner.startColor = listener.owner.presets[which][0];
        listener.owner.endColor = listener.owner.presets[which][1];
        listener.owner.applyGradient();
    }
}
