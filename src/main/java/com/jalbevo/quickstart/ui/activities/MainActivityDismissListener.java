package com.jalbevo.quickstart.ui.activities;

import android.content.DialogInterface;

/**
 * Dialog button listener that lets the click close the dialog; it keeps the activity but never
 * uses it.
 */
class MainActivityDismissListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	MainActivityDismissListener(MainActivity activity) {
		this.activity = activity;
	}

    /**
     * Does nothing; the click only closes the dialog.
     *
     * @param dialog The dialog that received the click.
     * @param which The button that was clicked.
     */
	public void onClick(DialogInterface dialog, int which) {
	}
}
