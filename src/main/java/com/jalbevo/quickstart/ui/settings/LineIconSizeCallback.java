package com.jalbevo.quickstart.ui.settings;

import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstart.ui.apps.SeekBarDialog;

import app.info.LaunchHelper;

class LineIconSizeCallback implements SeekBarDialog.ValueListener {
	final AppearanceSettingsFragment page;

	LineIconSizeCallback(AppearanceSettingsFragment page) {
		this.page = page;
	}

    /**
     * Does nothing.
     *
     * @param value The new value of the seek bar.
     */
	public void onValueChanged(int value) {
	}

    /**
     * This method is called when the user confirms a value.
     * It updates the line icon size preference and the static variable lineIconSize in the App class,
     * and then broadcasts a configuration change.
     *
     * @param value - The new line icon size selected by the user.
     */
	public void onValueConfirmed(int value) {
		// The preference is stored and the static copy updated before the broadcast, so receivers
		// of code 5 see the new size.
		App.prefs.edit().putInt("lineIconSize", value).apply();
		App.lineIconSize = value;
		LaunchHelper.broadcastConfigChanged(5);
	}
}
