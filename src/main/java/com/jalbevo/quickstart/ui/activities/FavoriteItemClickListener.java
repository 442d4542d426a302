/*
 * Click listener for a row in the favourite apps list. It holds that row's adapter, package info,
 * favourite entry and view holder, and passes all four to the adapter's static showActionDialog
 * when the row is tapped.
 */
package com.jalbevo.quickstart.ui.activities;

import android.view.View;

import app.ui.adapter.DragItemViewHolder;
import com.jalbevo.quickstart.entity.FavoriteApp;
import com.jalbevo.quickstart.entity.MyPackageInfo;

class FavoriteItemClickListener implements View.OnClickListener {
    /**
     * The fields are fixed in the constructor, so each row needs its own listener instance.
     */
    final FavoriteAppManageActivity.FavoriteAppAdapter adapter;
    final MyPackageInfo info;
    final FavoriteApp app;
    final DragItemViewHolder holder;

    FavoriteItemClickListener(FavoriteAppManageActivity.FavoriteAppAdapter adapter, MyPackageInfo info, FavoriteApp app, DragItemViewHolder holder) {
        this.adapter = adapter;
        this.info = info;
        this.app = app;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        FavoriteAppManageActivity.FavoriteAppAdapter.showActionDialog(adapter, info, app, holder);
    }
}
