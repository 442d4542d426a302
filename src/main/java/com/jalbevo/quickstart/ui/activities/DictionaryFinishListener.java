package com.jalbevo.quickstart.ui.activities;

import android.view.View;

class DictionaryFinishListener implements View.OnClickListener {
	final DictionaryActivity activity;

	DictionaryFinishListener(DictionaryActivity activity) {
		this.activity = activity;
	}

    /**
     * This method calls the finish() method on the DictionaryActivity instance, which will close the activity and
     * return to the previous activity.
     *
     * @param v - The View that was clicked.
     */
	@Override
	public void onClick(View v) {
		// Closes the activity whenever the view is clicked.
		activity.finish();
	}
}
