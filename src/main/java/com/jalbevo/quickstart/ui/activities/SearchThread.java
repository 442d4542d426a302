/*
 * Thread that runs SearchActivity.loadApps, keeping the loading off the calling thread.
 */
package com.jalbevo.quickstart.ui.activities;

class SearchThread extends Thread {
    final SearchActivity activity;

    SearchThread(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadApps();
    }
}
