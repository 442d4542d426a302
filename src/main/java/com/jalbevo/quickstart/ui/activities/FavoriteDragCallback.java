/*
 * Drag-to-reorder support for the favourite apps list, with vertical drags only. onMove walks the
 * dragged item one step at a time to the target. At each step it swaps both the stored order
 * values, through activity.swapOrder, and the apps list entries, so the two stay in step. When the
 * drag ends in the idle state, onSelectedChanged writes the whole apps list back in one
 * transaction.
 */
package com.jalbevo.quickstart.ui.activities;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevo.quickstart.other.DaoManager;

import java.util.Collections;

class FavoriteDragCallback extends androidx.recyclerview.widget.ItemTouchHelper.Callback {
    final FavoriteAppManageActivity activity;

    FavoriteDragCallback(FavoriteAppManageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // Store the new order once the drag has ended
        if (actionState == androidx.recyclerview.widget.ItemTouchHelper.ACTION_STATE_IDLE) {
            // Saves every favourite, not only the moved one, because one drag can change the order
            // of every row in between.
            DaoManager.getInstance().getFavoriteAppDao().updateInTx(activity.adapter.apps);
        }
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Drag up and down only, no swipe
        return androidx.recyclerview.widget.ItemTouchHelper.Callback.makeMovementFlags(3, 0);
    }

    /**
     * Swipe flags are 0, so there is nothing to handle here.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int adapterPosition = viewHolder.getAdapterPosition();
        int targetAdapterPosition = target.getAdapterPosition();
        // Example: dragging from 1 to 4 swaps (1,2), (2,3), (3,4). The item moves down three
        // places and the rows it passes shift up by one.
        if (adapterPosition < targetAdapterPosition) {
            for (int i = adapterPosition; i < targetAdapterPosition; i++) {
                activity.swapOrder(i, i + 1);
                Collections.swap(activity.adapter.apps, i, i + 1);
            }
        } else {
            // Moving up mirrors this: from 4 to 1 swaps (3,4), (2,3), (1,2).
            for (int i = adapterPosition; i > targetAdapterPosition; i--) {
                activity.swapOrder(i - 1, i);
                Collections.swap(activity.adapter.apps, i, i - 1);
            }
        }
        // One notifyItemMoved for the full jump matches the net effect of the swaps. Returning
        // true tells ItemTouchHelper the move was applied.
        activity.adapter.notifyItemMoved(adapterPosition, targetAdapterPosition);
        return true;
    }
}
