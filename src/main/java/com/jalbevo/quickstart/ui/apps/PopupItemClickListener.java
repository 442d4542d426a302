/*
 * Handles picks from the long-press popup built by AppLongClickListener, using that listener's
 * adapter and info to act on one app. Depending on the item, it shows the app's details, lists its
 * activities, or asks the outer dialog to unfreeze or freeze the app.
 */
package com.jalbevo.quickstart.ui.apps;

import android.view.MenuItem;
import android.widget.PopupMenu;

import app.info.LaunchHelper;
import com.jalbevo.quickstartpro.R;

class PopupItemClickListener implements PopupMenu.OnMenuItemClickListener {

    final AppLongClickListener longClickListener;

    PopupItemClickListener(AppLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_info:
                LaunchHelper.showAppDetailsDialog(longClickListener.adapter.outer.activity,longClickListener.info);
                break;
            case R.id.menu_export_activity:
                LaunchHelper.showActivityListDialog(longClickListener.adapter.outer.activity,longClickListener.info);
                break;
            case R.id.menu_enable:
                // Any exception from unfreezeApp is caught and printed, so a failed unfreeze still
                // leaves the menu click handled.
                try {
                    longClickListener.adapter.outer.unfreezeApp(longClickListener.info);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.menu_disable:
                longClickListener.adapter.outer.freezeApp(longClickListener.info);
                break;
            default:
                break;
        }
        // Returns true even for unknown ids, so every item click counts as consumed.
        return true;
    }

}
