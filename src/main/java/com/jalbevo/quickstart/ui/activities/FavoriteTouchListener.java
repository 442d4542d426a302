/*
 * Touch listener on a favourite row's view that starts an ItemTouchHelper drag as soon as a finger
 * goes down, with no long press needed.
 */
package com.jalbevo.quickstart.ui.activities;

import android.view.MotionEvent;
import android.view.View;

import app.ui.adapter.DragItemViewHolder;

class FavoriteTouchListener implements View.OnTouchListener {
    final DragItemViewHolder holder;
    final FavoriteAppManageActivity.FavoriteAppAdapter adapter;

    FavoriteTouchListener(FavoriteAppManageActivity.FavoriteAppAdapter adapter, DragItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) adapter.activity.touchHelper.startDrag(holder);
        // Returning true consumes every touch, so this view gets no click or long click from these
        // events.
        return true;
    }
}
