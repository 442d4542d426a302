/*
 * Handles an icon pack chosen in IconPackPicker. It saves the pack's title, not its package name,
 * as iconPackName, broadcasts a config change and sets the clear-icon flag in ShortcutPrefs.
 */
package com.jalbevo.quickstart.ui.settings;

import android.preference.Preference;

import app.info.LaunchHelper;
import app.info.ShortcutPrefs;

import com.jalbevo.quickstart.ui.apps.IconPackPicker;

class IconPackChangeListener implements IconPackPicker.OnPackSelectedListener {
    final AppearanceSettingsFragment host;
    final Preference preference;

    IconPackChangeListener(AppearanceSettingsFragment appearanceSettingsFragment, Preference preference) {
        this.host = appearanceSettingsFragment;
        this.preference = preference;
    }

    @Override
    public boolean onPackSelected(String packageName, String packTitle) {
        preference.getEditor().putString("iconPackName", packTitle).apply();
        LaunchHelper.broadcastConfigChanged(10);
        ShortcutPrefs.setClearIcon(true);
        return true;
    }
}
