package com.jalbevo.quickstart.ui.activities;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class AppCollectRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final AppCollectActivity activity;

    AppCollectRefreshListener(AppCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // loadFavorites runs synchronously here, so the spinner can be stopped right after.
        activity.adapter.setFavorites(activity.loadFavorites());
        activity.refreshLayout.setRefreshing(false);
    }
}
