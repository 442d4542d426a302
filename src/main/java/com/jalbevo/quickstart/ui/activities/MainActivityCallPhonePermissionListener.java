package com.jalbevo.quickstart.ui.activities;

import android.Manifest;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

class MainActivityCallPhonePermissionListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	MainActivityCallPhonePermissionListener(MainActivity activity) {
		this.activity = activity;
	}

    /**
     * This method requests the CALL_PHONE permission from the user with request code 7.
     *
     * @param dialog The dialog that was clicked.
     * @param which  The button that was pressed.
     */
	public void onClick(DialogInterface dialog, int which) {
		// Request code 7 keeps this result distinct from the storage request, which uses 6; the
		// two must stay different.
		ActivityCompat.requestPermissions(this.activity, new String[]{Manifest.permission.CALL_PHONE},7);
	}
}
