package com.jalbevo.quickstart.ui.activities;

import android.view.MotionEvent;
import android.view.View;

import app.ui.adapter.DragItemViewHolder;

class FavoriteTouchListener implements View.OnTouchListener {
    final DragItemViewHolder item;
    final FavoriteAppManageActivity.FavoriteAppAdapter holder;

    FavoriteTouchListener(FavoriteAppManageActivity.FavoriteAppAdapter holder, DragItemViewHolder item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) holder.activity.touchHelper.startDrag(item);
        return true;
    }
}
