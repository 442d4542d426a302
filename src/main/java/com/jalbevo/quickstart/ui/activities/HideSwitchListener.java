package com.jalbevo.quickstart.ui.activities;

import android.os.Bundle;
import android.widget.CompoundButton;

import app.info.LaunchHelper;
import com.jalbevo.quickstart.entity.MyPackageInfo;
import com.jalbevo.quickstart.other.DaoManager;

class HideSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final HideManageActivity.HideManageAdapter adapter;
    final MyPackageInfo info;

    HideSwitchListener(HideManageActivity.HideManageAdapter adapter, MyPackageInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A checked switch means the app is shown.
        info.setHide(!isChecked);
        DaoManager.getInstance().getMyPackageInfoDao().update(info);
        // isLocal=false makes the main screen reload the app list rather than the contacts.
        Bundle extras = new Bundle();
        extras.putBoolean("isLocal", false);
        LaunchHelper.broadcastConfigChangedWithExtras(9, extras);

    }
}
