/*
 * Long-press handler for a hide-manage row that opens the package's activity, splitting the stored
 * launcher id into package and class names with LauncherIdCodec.
 */
package com.jalbevo.quickstart.ui.activities;

import android.view.View;

import app.info.LaunchHelper;
import app.info.AppListHelper.LauncherIdCodec;
import com.jalbevo.quickstart.entity.MyPackageInfo;

class HideItemLongClickListener implements View.OnLongClickListener {
    final HideManageActivity.HideManageAdapter adapter;
    final MyPackageInfo info;

    HideItemLongClickListener(HideManageActivity.HideManageAdapter adapter, MyPackageInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public boolean onLongClick(View v) {
        LaunchHelper.launchActivityByName(LauncherIdCodec.getPackageName2(info.getLauncherId()),
                LauncherIdCodec.getClassName2(info.getLauncherId()));
        // Returning true consumes the long press, so no regular click follows it.
        return true;
    }
}
