/*
 * Dialog button handler that deletes the stored "otherAreaAlpha" key from the owning fragment's
 * preferences, then broadcasts config change 1 so the new setting is picked up.
 */
package com.jalbevo.quickstart.ui.settings;

import android.content.DialogInterface;

import app.info.LaunchHelper;

class AlphaResetListener implements DialogInterface.OnClickListener{
    final AppearanceSettingsFragment owner;

    AlphaResetListener(AppearanceSettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.prefs.edit().remove("otherAreaAlpha").apply();
        LaunchHelper.broadcastConfigChanged(1);
    }
}
