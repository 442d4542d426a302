/*
 * Listens for App state events on behalf of a SearchActivity: an update reloads app data on a new
 * ReloadThread, and other changes refresh the dialog's adapter.
 */
package com.jalbevo.quickstart.ui.activities;

import com.jalbevo.quickstart.other.App;

class AppEventListener implements App.StateListener {
    final SearchActivity activity;

    AppEventListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdate() {
        new ReloadThread(this).start();
    }

    @Override
    public void onStateChanged(int whatChanged, boolean state) {
        // Changes with code 1 leave the dialog as it is.
        if (whatChanged != 1) {
            activity.dialog.refreshAdapter();
        }
    }
}
