package com.jalbevo.quickstart.ui.activities;

import android.view.View;

/**
 * Click listener that reaches the activity through its adapter and opens the sort dialog.
 */
class SortDialogClickListener implements View.OnClickListener {
	final MainActivity.PackageAdapter owner;

	SortDialogClickListener(MainActivity.PackageAdapter owner) {
		this.owner = owner;
	}

    /**
     * Opens the sort dialog of the main activity.
     *
     * @param v - The View that was clicked.
     */
	public void onClick(View v) {
		this.owner.activity.showSortDialog();
	}
}
