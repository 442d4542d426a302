/*
 * Orders favorite apps by ascending favorite order value, so a lower order sorts first: orders 3
 * and 1 give 2, which places the second app first.
 */
package com.jalbevo.quickstart.ui.settings;

import com.jalbevo.quickstart.entity.FavoriteApp;

import java.util.Comparator;

class FavoriteAppComparator implements Comparator<FavoriteApp> {
    final FavoriteListFragment owner;

    FavoriteAppComparator(FavoriteListFragment favoriteListFragment) {
        this.owner = favoriteListFragment;
    }

    @Override
    public int compare(FavoriteApp o1, FavoriteApp o2) {
        return o1.getFavoriteAppOrder() - o2.getFavoriteAppOrder();
    }
}
