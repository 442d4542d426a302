/*
 * Relays the app data refresh notice to the main activity's handler as message 1, handled on that
 * handler's looper thread.
 */
package com.jalbevo.quickstart.ui.activities;

import app.info.AppDataManager;

class MainActivityRefreshCallback implements AppDataManager.AppRefreshListener {
	final MainActivity activity;

	MainActivityRefreshCallback(MainActivity activity) {
		this.activity = activity;
	}

    /**
     * Sends message 1 to the activity's handler.
     */
	@Override
	public void onRefresh() {
		this.activity.handler.sendEmptyMessage(1);
	}
}
