/*
 * Ignores slider moves and, only on confirm, stores the value as "otherAreaAlpha" in the owning
 * fragment's preferences, then broadcasts config change 1.
 */
package com.jalbevo.quickstart.ui.settings;

import com.jalbevo.quickstart.ui.apps.SeekBarDialog;

import app.info.LaunchHelper;

class AlphaChangeListener implements SeekBarDialog.ValueListener{
    final AppearanceSettingsFragment owner;

    AlphaChangeListener(AppearanceSettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onValueChanged(int value) {

    }

    @Override
    public void onValueConfirmed(int value) {
        owner.prefs.edit().putInt("otherAreaAlpha", value).apply();
        LaunchHelper.broadcastConfigChanged(1);
    }
}
