/*
 * Shows a three-item popup anchored to the clicked view and routes the selection to
 * MenuItemClickListener.
 */
package com.jalbevo.quickstart.ui.apps;

import android.app.Activity;
import android.view.View;
import android.widget.PopupMenu;

import com.jalbevo.quickstartpro.R;

class MoreMenuClickListener implements View.OnClickListener {
    final AppSearchDialog host;
    final Activity activity;

    MoreMenuClickListener(AppSearchDialog dialog, Activity activity) {
        host = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PopupMenu popupMenu = new PopupMenu(activity, view);
        // Items sit in group 1 with item ids equal to their order, 0 to 2. These ids must stay in
        // step with the switch in MenuItemClickListener.
        popupMenu.getMenu().add(1, 0, 0, "设置");
        popupMenu.getMenu().add(1, 1, 1, "应用收藏栏");
        popupMenu.getMenu().add(1, 2, 2, R.string.activity_collect);
        popupMenu.setOnMenuItemClickListener(new
                MenuItemClickListener(this));
        popupMenu.show();
    }
}
