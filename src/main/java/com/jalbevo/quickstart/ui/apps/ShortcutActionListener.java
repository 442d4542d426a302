/*
 * Forwards adapter item clicks and long clicks to the ShortcutListDialog's listener along with its
 * dialog, returning the long-click result unchanged. The owner's listener must be set before any
 * item is clicked.
 */
package com.jalbevo.quickstart.ui.apps;

import com.jalbevo.quickstart.entity.MyShortCut;

import app.ui.adapter.ExportAdapter;

class ShortcutActionListener implements ExportAdapter.ExportActionListener{
    final ShortcutListDialog owner;

    ShortcutActionListener(ShortcutListDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(ShortcutViewHolder holder, MyShortCut myShortCut) {
        owner.listener.onShortcutClick(owner.dialog,holder,myShortCut);
    }

    @Override
    public boolean onItemLongClick(ShortcutViewHolder holder, MyShortCut myShortCut) {
        return owner.listener.onShortcutLongClick(owner.dialog,holder,myShortCut);
    }
}
