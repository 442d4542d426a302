package com.jalbevo.quickstart.ui.settings;

import android.content.DialogInterface;

import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstartpro.R;

import app.info.LaunchHelper;
import app.info.ToastUtil;

/**
 * 清除特定偏好设置并通知更新
 */
class PrefResetListener implements DialogInterface.OnClickListener {
    final AppearanceSettingsFragment fragment;
    final String key;
    final boolean gridMode;

    PrefResetListener(AppearanceSettingsFragment fragment, String key, boolean gridMode) {
        this.fragment = fragment;
        this.key = key;
        this.gridMode = gridMode;
    }

    /**
     * Removing the key means later reads find no stored value. gridMode picks which in-memory size
     * is reset: 12 for nameSize, or 20 for listNameSize.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.prefs.edit().remove(key).apply();
        if (gridMode) App.nameSize = 12;
        else App.listNameSize = 20;
        LaunchHelper.broadcastConfigChanged(5);
        ToastUtil.showShortResToast(R.string.set_success);
    }
}
