/*
 * Handles the popup built by MoreMenuClickListener, turning item ids into activity launches or a
 * dialog through the owner's activity.
 */
package com.jalbevo.quickstart.ui.apps;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import app.info.LaunchHelper;
import com.jalbevo.quickstart.ui.activities.AppCollectDialogActivity;
import com.jalbevo.quickstart.ui.activities.SettingActivity;

class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    final MoreMenuClickListener owner;

    MenuItemClickListener(MoreMenuClickListener l) {
        owner = l;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Ids 0, 1 and 2 match the ids passed to Menu.add in MoreMenuClickListener. Any other id
        // does nothing but is still reported as handled by returning true.
        switch (menuItem.getItemId()) {
            case 0:
                owner.activity.startActivity(new
                        Intent(owner.activity, SettingActivity.class));
                break;
            case 1:
                owner.activity.startActivity(new
                        Intent(owner.activity, AppCollectDialogActivity.class));
                break;
            case 2:
                LaunchHelper.showShortcutManagerDialog(owner.activity);
                break;
        }
        return true;
    }
}
