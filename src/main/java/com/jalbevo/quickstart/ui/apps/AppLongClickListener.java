/*
 * On a long press, builds a popup menu anchored to the pressed view with app-info and add-shortcut
 * entries, plus one disable or enable entry chosen by the app's current enabled flag. Picks from
 * the menu go to PopupItemClickListener, which reads this listener's adapter and info.
 */
package com.jalbevo.quickstart.ui.apps;

import android.view.View;
import android.widget.PopupMenu;

import com.jalbevo.quickstart.entity.MyPackageInfo;
import com.jalbevo.quickstartpro.R;

class AppLongClickListener implements View.OnLongClickListener {

    final AppSearchDialog.AppSearchAdapter adapter;
    final MyPackageInfo info;

    AppLongClickListener(AppSearchDialog.AppSearchAdapter adapter, MyPackageInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public boolean onLongClick(View v) {
        PopupMenu popupMenu = new PopupMenu(adapter.outer.activity, v);
        popupMenu.getMenu().add(1, R.id.menu_info, 0, R.string.menu_title_app_info);
        popupMenu.getMenu().add(1, R.id.menu_export_activity, 0, R.string.menu_title_add_activity_short_cut);
        // Only one of disable or enable is added. Both use order 1, so they sort after the two
        // order-0 entries.
        if (info.isEnabled()) {
            popupMenu.getMenu().add(1, R.id.menu_disable, 1, R.string.menu_title_app_disable);
        } else {
            popupMenu.getMenu().add(1, R.id.menu_enable, 1, R.string.menu_title_app_enable);
        }
        popupMenu.setOnMenuItemClickListener(new PopupItemClickListener(this));
        popupMenu.show();
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }

}
