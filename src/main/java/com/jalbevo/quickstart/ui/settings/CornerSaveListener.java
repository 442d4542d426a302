package com.jalbevo.quickstart.ui.settings;

import android.content.DialogInterface;
import android.os.Bundle;

import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstart.ui.apps.MinMaxSeekBar;
import com.jalbevo.quickstartpro.R;

import app.info.LaunchHelper;
import app.info.ToastUtil;

class CornerSaveListener implements DialogInterface.OnClickListener {
	final AppearanceSettingsFragment page;
	final String key;
	final MinMaxSeekBar leftTopBar;
	final MinMaxSeekBar rightTopBar;
	final MinMaxSeekBar leftBottomBar;
	final MinMaxSeekBar rightBottomBar;

	CornerSaveListener(AppearanceSettingsFragment page, String key, MinMaxSeekBar leftTopBar, MinMaxSeekBar rightTopBar, MinMaxSeekBar leftBottomBar, MinMaxSeekBar rightBottomBar) {
		this.leftTopBar = leftTopBar;
		this.rightTopBar = rightTopBar;
		this.leftBottomBar = leftBottomBar;
		this.rightBottomBar = rightBottomBar;
		this.page = page;
		this.key = key;
	}

    /**
     * It saves the four corner values to the preferences and broadcasts a configuration change.
     *
     * @param dialog The dialog that was clicked.
     * @param which  The button that was clicked.
     */
	public void onClick(DialogInterface dialog, int which) {
		// Each key is the base key plus a corner suffix, for example "k_lt" for left top; all four
		// are written in one apply.
		App.prefs.edit().putInt(this.key + "_lt",
				this.leftTopBar.getMyProgress())
				.putInt(this.key + "_rt",
						this.rightTopBar.getMyProgress())
				.putInt(this.key + "_lb",
						this.leftBottomBar.getMyProgress())
				.putInt(this.key + "_rb", this.rightBottomBar.getMyProgress())
				.apply();
		Bundle extras = new Bundle();
		extras.putString("key", this.key);
		// Code 8 with the key tells listeners which corner set changed; ResetCornersListener
		// sends the same code.
		LaunchHelper.broadcastConfigChangedWithExtras(8, extras);
		ToastUtil.showShortResToast(R.string.set_success);
	}
}
