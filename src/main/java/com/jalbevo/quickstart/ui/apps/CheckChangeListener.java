/*
 * Copies a checkbox change onto the cbSelected flag of the app shown in that row, which is where
 * the multi-select dialog later reads the selection from.
 */
package com.jalbevo.quickstart.ui.apps;

import android.widget.CompoundButton;

import com.jalbevo.quickstart.entity.MyPackageInfo;

/**
 * 应用多选弹窗选中状态监听器
 */
class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final AppSelectDialog.AppSelectAdapter adapter;
    final AppSelectDialog.AppSelectHolder holder;

    CheckChangeListener(AppSelectDialog.AppSelectAdapter adapter, AppSelectDialog.AppSelectHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Uses the holder's current position, so after recycling the change goes to the app the
        // row shows now.
        MyPackageInfo item = adapter.apps.get(holder.getAdapterPosition());
        item.setCbSelected(isChecked);
    }
}
