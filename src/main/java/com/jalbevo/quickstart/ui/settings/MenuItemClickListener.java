/*
 * Handles a tap on an icon picker row: it applies the row's MenuItem through the adapter's
 * fragment, then dismisses the adapter's dialog, which setDialog must have set by then.
 */
package com.jalbevo.quickstart.ui.settings;

import android.view.View;

import com.jalbevo.quickstart.entity.MenuItem;

/**
 * 菜单条目点击事件
 */
class MenuItemClickListener implements View.OnClickListener {
    final FloatSettingsFragment.IconPickerAdapter adapter;
    final MenuItem item;

    MenuItemClickListener(FloatSettingsFragment.IconPickerAdapter adapter, MenuItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.getSettingsFragment().applyMenuItem(item);
        adapter.dialog.dismiss();
    }
}
