package com.jalbevo.quickstart.ui.settings;

import android.content.DialogInterface;

import com.jalbevo.quickstart.other.App;

import app.info.LaunchHelper;

class ResetLineIconSizeListener implements DialogInterface.OnClickListener {
	final AppearanceSettingsFragment page;

	ResetLineIconSizeListener(AppearanceSettingsFragment page) {
		this.page = page;
	}

    /**
     * It will reset the line icon size to 80 and broadcast a configuration change.
     *
     * @param dialog The AlertDialog that was clicked.
     * @param which  The button that was clicked.
     */
	public void onClick(DialogInterface dialog, int which) {
		// The key is removed and the static set to 80 before code 5 is broadcast, so listeners see
		// the reset size.
		App.prefs.edit().remove("lineIconSize").apply();
		App.lineIconSize = 80;
		LaunchHelper.broadcastConfigChanged(5);
	}
}
