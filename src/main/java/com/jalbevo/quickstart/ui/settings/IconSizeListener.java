/*
 * Applies an icon size from the seek bar dialog only on confirm. Live value changes are ignored,
 * while a confirmed value is saved as iconSize, mirrored in App.iconSize and broadcast as a config
 * change.
 */
package com.jalbevo.quickstart.ui.settings;

import app.info.LaunchHelper;

import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstart.ui.apps.SeekBarDialog;

class IconSizeListener implements SeekBarDialog.ValueListener {
    final AppearanceSettingsFragment host;

    IconSizeListener(AppearanceSettingsFragment appearanceSettingsFragment) {
        this.host = appearanceSettingsFragment;
    }

    @Override
    public void onValueChanged(int value) {
    }

    @Override
    public void onValueConfirmed(int value) {
        App.prefs.edit().putInt("iconSize", value).apply();
        App.iconSize = value;
        LaunchHelper.broadcastConfigChanged(5);
    }
}
