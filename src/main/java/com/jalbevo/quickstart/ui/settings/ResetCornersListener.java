/*
 * Clears the per-corner values stored for one preference key when a dialog button is clicked. It
 * then broadcasts that key, so anything listening for code 8 knows which set of corners to
 * re-read.
 */
package com.jalbevo.quickstart.ui.settings;

import android.content.DialogInterface;
import android.os.Bundle;

import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstartpro.R;

import app.info.LaunchHelper;
import app.info.ToastUtil;

class ResetCornersListener implements DialogInterface.OnClickListener {
	final AppearanceSettingsFragment page;
	/**
	 * Base name shared by all four corner entries, and also sent in the broadcast extras so the
	 * receiver can tell which set was cleared.
	 */
	final String key;

	ResetCornersListener(AppearanceSettingsFragment page, String key) {
		this.page = page;
		this.key = key;
	}

    /**
     * It removes all of the stored corner values for this key and broadcasts a configuration change.
     *
     * @param dialog - The Dialog instance that was clicked.
     * @param which - The button that was clicked.
     */
	public void onClick(DialogInterface dialog, int which) {
		// Removes the four suffixed keys that CornerSaveListener writes; for key "k" these are
		// k_lt, k_rt, k_lb and k_rb.
		App.prefs.edit()
				.remove(this.key + "_lt")
				.remove(this.key + "_rt")
				.remove(this.key + "_lb")
				.remove(this.key + "_rb")
				.apply();
		// The key travels in a Bundle under "key" because broadcastConfigChangedWithExtras takes
		// extras rather than a bare string.
		Bundle extras = new Bundle();
		extras.putString("key", this.key);
		// Code 8 carries the key, the same as the save path.
		LaunchHelper.broadcastConfigChangedWithExtras(8, extras);
		ToastUtil.showShortResToast(R.string.set_success);
	}
}
