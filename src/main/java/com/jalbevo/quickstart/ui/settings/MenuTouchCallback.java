/*
 * Handles dragging in the menu list. onMove reorders the fragment's menus list and notifies the
 * adapter at each step of a drag, and when the drag ends onSelectedChanged saves the order through
 * MenuConfig.
 */
package com.jalbevo.quickstart.ui.settings;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.info.MenuConfig;

import java.util.Collections;

class MenuTouchCallback extends ItemTouchHelper.Callback {
    final AppMenuFragment fragment;
    MenuTouchCallback(AppMenuFragment fragment) {
        super();
        this.fragment = fragment;
    }
    @Override
    public boolean onMove(RecyclerView rv, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        // Adjacent swaps move the item one slot at a time and keep the other entries in order; for
        // example, moving from 1 to 3 on [A,B,C,D] swaps 1 and 2, then 2 and 3, giving [A,C,D,B].
        if (from < to) {
            for (int start = from; start < to; start++) {
                Collections.swap(fragment.menus, start, start + 1);
            }
        } else {
            for (int start = from; start > to; start--) {
                Collections.swap(fragment.menus, start, start - 1);
            }
        }
        fragment.adapter.notifyItemMoved(from, to);
        return true;
    }
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // The idle state is reported when the row is dropped, so the order is saved once per drag
        // rather than on every move.
        if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            MenuConfig.saveMenuOrder(fragment.menus);
        }
    }
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
    @Override
    public int getMovementFlags(RecyclerView rv, RecyclerView.ViewHolder viewHolder) {
        // Drag flags 3 combine UP (1) and DOWN (2); swipe flags 0 turn swiping off, so onSwiped is
        // never called.
        return ItemTouchHelper.Callback.makeMovementFlags(3, 0);
    }
}
