package com.jalbevo.quickstart.ui.settings;

import android.content.DialogInterface;

import com.jalbevo.quickstart.other.App;

import app.info.LaunchHelper;

class ResetIconSizeListener implements DialogInterface.OnClickListener {
	final AppearanceSettingsFragment page;

	ResetIconSizeListener(AppearanceSettingsFragment page) {
		this.page = page;
	}

    /**
     * This method resets the icon size setting in the app's preferences to 65.
     *
     * @param dialog - The dialog box that was clicked.
     * @param which - The button that was clicked.
     */
	public void onClick(DialogInterface dialog, int which) {
		// 65 is written to App.iconSize at once so the running app uses it before the broadcast is
		// handled.
		App.prefs.edit().remove("iconSize").apply();
		App.iconSize = 65;
		LaunchHelper.broadcastConfigChanged(5);
	}
}
