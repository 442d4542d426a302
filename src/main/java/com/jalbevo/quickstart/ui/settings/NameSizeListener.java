/*
 * Connects a SeekBarDialog to the appearance page. Moves of the bar are ignored and only a
 * confirmed value is acted on. A confirmed value is persisted, copied into one of two App statics
 * that the running app uses, and announced with a broadcast.
 */
package com.jalbevo.quickstart.ui.settings;

import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstart.ui.apps.SeekBarDialog;
import com.jalbevo.quickstartpro.R;

import app.info.LaunchHelper;
import app.info.ToastUtil;

class NameSizeListener implements SeekBarDialog.ValueListener {
	final AppearanceSettingsFragment page;
	/**
	 * Preference name the value is written under; confirming again under the same key replaces the
	 * earlier value.
	 */
	final String key;
	/**
	 * Set at construction and decides which App static a confirmed value replaces, so a listener
	 * built with true never touches listNameSize.
	 */
	final boolean gridMode;

	NameSizeListener(AppearanceSettingsFragment page, String key, boolean gridMode) {
		this.page = page;
		this.key = key;
		this.gridMode = gridMode;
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
     * It stores the value under the key, updates the name size or list name size, and broadcasts a configuration change.
     *
     * @param value - The new value selected by the user.
     */
	public void onValueConfirmed(int value) {
		// Stored through the fragment's prefs under the given key; gridMode picks which static
		// size follows it.
		this.page.prefs.edit().putInt(this.key, value).apply();
		if (this.gridMode) {
			App.nameSize = value;
		}
		else {
			App.listNameSize = value;
		}
		// Code 5, as for the icon sizes, is sent after the static is updated.
		LaunchHelper.broadcastConfigChanged(5);
		// The toast comes last, after the preference, the static and the broadcast have all been
		// handled.
		ToastUtil.showShortResToast(R.string.set_success);
	}
}
