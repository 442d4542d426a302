/*
 * Positive-button handler of the gradient dialog that reports the selector's current start color,
 * end color and orientation to its callback, if one is set.
 */
package com.jalbevo.quickstart.ui.apps;

import android.content.DialogInterface;

class GradientConfirmListener implements DialogInterface.OnClickListener {
    final GradientSelector owner;

    GradientConfirmListener(GradientSelector selector) {
        owner = selector;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (owner.listener != null) {
            owner.listener.onGradientChanged(owner.startColor, owner.endColor, owner.orientation);
        }
    }
}
