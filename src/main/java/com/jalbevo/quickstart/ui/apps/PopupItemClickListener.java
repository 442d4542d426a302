package com.jalbevo.quickstart.ui.apps;

import android.view.MenuItem;
import android.widget.PopupMenu;

import app.info.LaunchHelper;
import com.jalbevo.quickstartpro.R;

class PopupItemClickListener implements PopupMenu.OnMenuItemClickListener {

    final AppLongClickListener holder;

    PopupItemClickListener(AppLongClickListener holder) {
        this.holder = holder;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_info:
                LaunchHelper.showAppDetailsDialog(holder.holder.outer.activity,holder.info);
                break;
            case R.id.menu_export_activity:
                LaunchHelper.showActivityListDialog(holder.holder.outer.activity,holder.info);
                break;
            case R.id.menu_enable:
                // A failing unfreeze is only printed, so the menu closes without crashing.
                try {
                    holder.holder.outer.unfreezeApp(holder.info);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.menu_disable:
                holder.holder.outer.freezeApp(holder.info);
                break;
            default:
                break;
        }
        return true;
    }

}
