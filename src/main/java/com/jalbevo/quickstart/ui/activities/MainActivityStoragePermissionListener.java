package com.jalbevo.quickstart.ui.activities;

import android.Manifest;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

class MainActivityStoragePermissionListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	MainActivityStoragePermissionListener(MainActivity activity) {
		this.activity = activity;
	}

    /**
     * This method requests the READ_EXTERNAL_STORAGE permission from the user with request code 6.
     *
     * @param dialog - The DialogInterface that was clicked.
     * @param which - The button that was clicked.
     */
	public void onClick(DialogInterface dialog, int which) {
		// Request code 6 keeps this result distinct from the CALL_PHONE request, which uses 7.
		ActivityCompat.requestPermissions(this.activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},6);
	}
}
