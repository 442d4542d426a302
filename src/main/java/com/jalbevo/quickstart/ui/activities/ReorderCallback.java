/*
 * Drag-to-reorder support for the favorites list in AppCollectActivity. While a row is dragged,
 * onMove keeps swapFavorites and the adapter's list in step. When the drag ends, onSelectedChanged
 * writes every favorite to the database and broadcasts code 301. Pull-to-refresh is turned off for
 * the length of a drag and turned back on afterwards.
 */
package com.jalbevo.quickstart.ui.activities;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.info.LaunchHelper;
import com.jalbevo.quickstart.other.DaoManager;

import java.util.Collections;

class ReorderCallback extends ItemTouchHelper.Callback {
    final AppCollectActivity activity;

    ReorderCallback(AppCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) { }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int sourcePos = source.getAdapterPosition();
        int targetPos = target.getAdapterPosition();
        // Move the item one step at a time so every neighbour swaps its order too.
        if (sourcePos < targetPos) {
            // Example: dragging from 1 to 3 swaps 1 with 2, then 2 with 3, so the item lands at 3
            // and the items between move up by one.
            for (int i = sourcePos; i < targetPos; i++) {
                AppCollectActivity.swapFavorites(activity, i, i + 1);
                Collections.swap(activity.adapter.favorites, i, i + 1);
            }
        } else {
            for (int i = sourcePos; i > targetPos; i--) {
                // swapFavorites always gets the lower index first, in both directions.
                AppCollectActivity.swapFavorites(activity, i - 1, i);
                Collections.swap(activity.adapter.favorites, i, i - 1);
            }
        }
        // A single notifyItemMoved covers the whole multi-step shift.
        activity.adapter.notifyItemMoved(sourcePos, targetPos);
        return true;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN |
                ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        // The swipe flags are 0, so onSwiped is never called and can stay empty.
        return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, 0);
    }

    @Override
    public void onSelectedChanged(final RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            // updateInTx writes the reordered list in one transaction.
            DaoManager.getInstance().getAppFavoriteDao().updateInTx(activity.adapter.favorites);
            activity.refreshLayout.setEnabled(true);
            LaunchHelper.broadcastConfigChanged(301);
        } else if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            activity.refreshLayout.setEnabled(false);
        }
    }
}
