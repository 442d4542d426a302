/*
 * Filters the favorites list on every change to the query text. Submit returns false, so the
 * search view keeps its default submit handling.
 */
package com.jalbevo.quickstart.ui.settings;

import androidx.appcompat.widget.SearchView;

class SearchQueryListener implements SearchView.OnQueryTextListener {
    final FavoriteListFragment owner;

    SearchQueryListener(FavoriteListFragment favoriteListFragment) {
        this.owner = favoriteListFragment;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        owner.filterFavorites(query);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }
}
