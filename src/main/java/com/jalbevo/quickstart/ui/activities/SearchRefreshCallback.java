/*
 * AppDataManager refresh callback that sends message 0 to SearchActivity's handler once the
 * refresh is done.
 */
package com.jalbevo.quickstart.ui.activities;

import app.info.AppDataManager;

class SearchRefreshCallback implements AppDataManager.AppRefreshListener {
    final SearchActivity activity;

    SearchRefreshCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.handler.sendEmptyMessage(0);
    }
}
