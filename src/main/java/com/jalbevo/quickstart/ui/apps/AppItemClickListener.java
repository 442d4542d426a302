/*
 * Handles a tap on one row of the app selection list. In single-select mode it passes the tapped
 * app to the dialog's listener and closes the dialog; in multi-select mode it only flips the row's
 * checkbox.
 */
package com.jalbevo.quickstart.ui.apps;

import android.view.View;

import com.jalbevo.quickstart.entity.MyPackageInfo;

/**
 * 应用选择弹窗列表项点击监听器
 */
class AppItemClickListener implements View.OnClickListener {
    final AppSelectDialog.AppSelectAdapter adapter;
    final AppSelectDialog.AppSelectHolder holder;
    final MyPackageInfo info;
    final AppSelectDialog dialog;

    AppItemClickListener(AppSelectDialog.AppSelectAdapter adapter, AppSelectDialog.AppSelectHolder holder, MyPackageInfo info, AppSelectDialog dialog) {
        this.adapter = adapter;
        this.holder = holder;
        this.info = info;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Reads the app at the holder's current position, so a recycled holder reports the app it
        // shows now.
        MyPackageInfo item = adapter.apps.get(holder.getAdapterPosition());
        if (!dialog.multiSelect) {  // 单选模式，点击直接返回item，并关闭弹窗
            dialog.listener.onAppSelected(item);
            dialog.dialog.dismiss();
        } else {    // 多选模式，仅体现在选择框的选中状态
            // Toggling the checkbox fires CheckChangeListener, which is what actually stores the
            // new state on the app.
            holder.checkBox.setChecked(!info.isCbSelected());
        }
    }
}
