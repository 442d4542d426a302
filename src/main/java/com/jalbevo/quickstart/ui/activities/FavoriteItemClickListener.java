package com.jalbevo.quickstart.ui.activities;

import android.view.View;

import app.ui.adapter.DragItemViewHolder;
import com.jalbevo.quickstart.entity.FavoriteApp;
import com.jalbevo.quickstart.entity.MyPackageInfo;

class FavoriteItemClickListener implements View.OnClickListener {
    final FavoriteAppManageActivity.FavoriteAppAdapter holder;
    final MyPackageInfo info;
    final FavoriteApp app;
    final DragItemViewHolder adapter;

    FavoriteItemClickListener(FavoriteAppManageActivity.FavoriteAppAdapter holder, MyPackageInfo info, FavoriteApp app, DragItemViewHolder adapter) {
        this.holder = holder;
        this.info = info;
        this.app = app;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        FavoriteAppManageActivity.FavoriteAppAdapter.showActionDialog(holder, info, app, adapter);
    }
}
