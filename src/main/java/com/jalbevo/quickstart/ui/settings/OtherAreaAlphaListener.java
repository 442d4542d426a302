/*
 * Click handler that saves the alpha dialog's current value as otherAreaAlpha, broadcasts a config
 * change, starts the main activity and then closes the dialog.
 */
package com.jalbevo.quickstart.ui.settings;

import android.content.Intent;
import android.view.View;

import app.info.LaunchHelper;

import com.jalbevo.quickstart.ui.activities.MainActivity;
import com.jalbevo.quickstart.ui.apps.SeekBarDialog;

class OtherAreaAlphaListener implements View.OnClickListener {
    final AppearanceSettingsFragment host;

    final SeekBarDialog alphaDialog;

    OtherAreaAlphaListener(AppearanceSettingsFragment fragment, SeekBarDialog alphaDialog) {
        this.host = fragment;
        this.alphaDialog = alphaDialog;
    }

    @Override
    public void onClick(View v) {
        host.prefs.edit().putInt("otherAreaAlpha", alphaDialog.getValue()).apply();
        LaunchHelper.broadcastConfigChanged(1);
        host.startActivity(new Intent(host.getActivity(), MainActivity.class));
        // Dismiss failures are ignored because the value is already saved and broadcast by this
        // point.
        try {
            alphaDialog.getDialog().dismiss();
        } catch (Exception ignored) {
        }
    }
}
