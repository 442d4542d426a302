/*
 * On pull-to-refresh, reloads the fragment's favorites for its current favoriteId in sorted order
 * and hands the list to the adapter. It then stops the spinner and shows the empty hint only when
 * the adapter holds no items.
 */
package com.jalbevo.quickstart.ui.settings;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final FavoriteListFragment owner;

     RefreshListener(FavoriteListFragment favoriteListFragment) {
        this.owner = favoriteListFragment;
    }

    @Override
    public void onRefresh() {
        owner.favoriteApps.clear();
        owner.favoriteApps.addAll(owner.loadSortedFavorites(owner.favoriteId));
        owner.adapter.setItems(owner.favoriteApps);
        owner.refreshLayout.setRefreshing(false);
        owner.emptyHint.setVisibility(owner.adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
