/*
 * Row click handler for the hide-manage list that sets the row's switch to the package's current
 * hide flag.
 */
package com.jalbevo.quickstart.ui.activities;

import android.view.View;

import com.jalbevo.quickstart.entity.MyPackageInfo;

class HideItemClickListener implements View.OnClickListener {
    final HideManageActivity.HideManageAdapter adapter;
    final HideManageActivity.HideManageAdapter.AppViewHolder holder;
    final MyPackageInfo info;

    HideItemClickListener(HideManageActivity.HideManageAdapter adapter, HideManageActivity.HideManageAdapter.AppViewHolder holder, MyPackageInfo info) {
        this.adapter = adapter;
        this.holder = holder;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // setChecked fires the switch's change listener only when the value actually differs.
        holder.showSwitch.setChecked(info.isHide());
    }
}
