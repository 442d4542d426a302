/*
 * Long-press handler for one app entry that builds a popup menu from two flags: whether the app is
 * disabled and whether it lacks the system flag. With no visible items it consumes the press and
 * does nothing. With exactly one item it runs that item at once through ShortcutMenuListener; with
 * more it shows the menu.
 */
package com.jalbevo.quickstart.ui.activities;

import android.content.pm.ApplicationInfo;
import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import app.info.MenuConfig;

import com.jalbevo.quickstart.entity.MyPackageInfo;

class AppLongClickListener implements View.OnLongClickListener {
    final MainActivity.PackageAdapter adapter;
    final MyPackageInfo info;
    final RecyclerView.ViewHolder holder;
    AppLongClickListener(MainActivity.PackageAdapter a,MyPackageInfo i,RecyclerView.ViewHolder h){
        this.adapter = a;
        this.info = i;
        this.holder = h;
    }

    @Override
    public boolean onLongClick(View v) {
        PopupMenu popupMenu = new PopupMenu(adapter.activity, v);
        // The last argument is true only for non-system apps, e.g. flags without the FLAG_SYSTEM
        // bit mask to 0, which differs from FLAG_SYSTEM.
        MenuConfig.addMenuItems(popupMenu, !info.isEnabled(), (info.getFlag() & ApplicationInfo.FLAG_SYSTEM) != ApplicationInfo.FLAG_SYSTEM);
        if (!popupMenu.getMenu().hasVisibleItems()) {
            //无可见菜单，不做后续处理
            return true;
        }
        final android.widget.PopupMenu.OnMenuItemClickListener callback = new ShortcutMenuListener(this);
        // A single item skips the popup, and the item's own result becomes the long-click result.
        if (popupMenu.getMenu().size() == 1) {
            return callback.onMenuItemClick(popupMenu.getMenu().getItem(0));
        } else {
            popupMenu.setOnMenuItemClickListener(callback);
            popupMenu.show();
            return true;
        }
    }
}
