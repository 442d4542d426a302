/*
 * Sorts AppFavorite entries by their stored favourite order, so a lower order value comes first.
 */
package com.jalbevo.quickstart.ui.activities;

import com.jalbevo.quickstart.entity.AppFavorite;

import java.util.Comparator;

final class AppFavoriteOrderComparator implements Comparator<AppFavorite> {
    @Override
    public int compare(AppFavorite o1, AppFavorite o2) {
        return o1.getAppFavouriteOrder() - o2.getAppFavouriteOrder();
    }
}
