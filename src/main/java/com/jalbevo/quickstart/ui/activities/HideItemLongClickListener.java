package com.jalbevo.quickstart.ui.activities;

import android.view.View;

import app.info.LaunchHelper;
import app.common.overlay.info.LauncherIdUtil;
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
        // Starts the component parsed from the launcher id, so a hidden app can still be opened
        // from this list. Returning true consumes the long press.
        LaunchHelper.launchActivityByName(LauncherIdUtil.Parser.getPackageName(info.getLauncherId()),
                LauncherIdUtil.Parser.getClassName(info.getLauncherId()));
        return true;
    }
}
