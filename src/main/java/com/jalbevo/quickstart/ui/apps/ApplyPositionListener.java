/*
 * Dialog button handler that passes the selector's show-icon switch state and its chosen gravity
 * to the location callback.
 */
package com.jalbevo.quickstart.ui.apps;

import android.content.DialogInterface;

class ApplyPositionListener implements DialogInterface.OnClickListener {
    final LocationSelector owner;

    ApplyPositionListener(LocationSelector selector) {
        owner = selector;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // listener is not null-checked here, so it must be set before the button can be pressed.
        owner.listener.onLocationSelected(owner.showIconSwitch.isChecked(), owner.gravity);
    }
}
