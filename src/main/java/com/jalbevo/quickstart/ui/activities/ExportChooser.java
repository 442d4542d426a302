/*
 * Serves as ShortcutListDialog's listener. A tap or long tap on a shortcut shows a list of titles
 * built from menuItems, and the chosen position and the shortcut go to a new
 * ExportItemClickListener.
 */
package com.jalbevo.quickstart.ui.activities;

import androidx.appcompat.app.AlertDialog;

import com.jalbevo.quickstart.entity.MenuItem;
import com.jalbevo.quickstart.entity.MyShortCut;
import com.jalbevo.quickstart.ui.apps.ShortcutListDialog;
import com.jalbevo.quickstart.ui.apps.ShortcutViewHolder;
import com.jalbevo.quickstartpro.R;

import app.overlay.Constants;

/**
 * The action list for one activity of the app, as app.info.ShortcutActionMenu offers it plus "add
 * to keyboard"; ExportItemClickListener runs the chosen item. A long click behaves the same.
 */
class ExportChooser implements ShortcutListDialog.OnShortcutActionListener {
    final ShortcutMenuListener parentMenu;
    /**
     * The array order is the display order. ExportItemClickListener looks up the tapped position
     * in this array and then switches on that item's id.
     */
    final MenuItem[] menuItems = {Constants.OPEN_ITEM, Constants.ADD_TO_KEYBOARD_ITEM, Constants.ADD_DESKTOP_SHORTCUT_ITEM,
            Constants.COPY_ACTIVITY_NAME_ITEM, Constants.ADD_COLLECT_ITEM};

    ExportChooser(ShortcutMenuListener parentMenu) {
        this.parentMenu = parentMenu;
    }

    @Override
    public void onShortcutClick(AlertDialog dialog, ShortcutViewHolder holder, MyShortCut shortCut) {
        String[] titles = new String[menuItems.length];
        // Titles are taken in array order, so dialog position i is always menuItems[i].
        for (int i = 0; i < titles.length; i++) titles[i] = menuItems[i].getName();
        // The dialog uses the activity reached through the parent menu's wrapper and adapter.
        new AlertDialog.Builder(parentMenu.wrapper.adapter.activity).setTitle(R.string.title_select_item)
                .setItems(titles, new ExportItemClickListener(this, shortCut)).show();
    }

    @Override
    public boolean onShortcutLongClick(AlertDialog dialog, ShortcutViewHolder holder, MyShortCut shortCut) {
        onShortcutClick(dialog, holder, shortCut);
        // Returning true marks the long click as consumed after the same menu is shown.
        return true;
    }
}
