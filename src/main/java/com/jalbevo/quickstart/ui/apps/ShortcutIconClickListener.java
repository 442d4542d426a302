/*
 * Opens an image picker on the edit dialog's activity with request code 1004 when the icon is
 * tapped; nothing in this listener receives the result.
 */
package com.jalbevo.quickstart.ui.apps;

import android.view.View;

import app.info.ImageSelector;

class ShortcutIconClickListener implements View.OnClickListener{
    final ShortcutEditDialog owner;

    ShortcutIconClickListener(ShortcutEditDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ImageSelector.startImageSelect(owner.activity,1004);
    }
}
