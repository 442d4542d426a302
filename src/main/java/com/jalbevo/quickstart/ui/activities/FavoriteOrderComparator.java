/*
 * Orders favorite apps ascending by their stored order value, so a lower value sorts first, e.g.
 * order 2 before order 5.
 */
package com.jalbevo.quickstart.ui.activities;

import com.jalbevo.quickstart.entity.FavoriteApp;

import java.util.Comparator;

class FavoriteOrderComparator implements Comparator<FavoriteApp> {
    final FavoriteAppManageActivity activity;
    FavoriteOrderComparator(FavoriteAppManageActivity a){
        this.activity = a;
    }
    @Override
    public int compare(FavoriteApp o1, FavoriteApp o2) {
        return o1.getFavoriteAppOrder() - o2.getFavoriteAppOrder();
    }
}
