/*
 * Restores the index letter and number sizes by removing letterSize and numSize from App.prefs,
 * shows a success toast and broadcasts config change 11, the same code SaveSizeClickListener sends
 * after saving them.
 */
package com.jalbevo.quickstart.ui.settings;

import android.content.DialogInterface;

import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstartpro.R;

import app.info.LaunchHelper;
import app.info.ToastUtil;

/**
 * 恢复索引字母大小
 */
class ResetLetterSizeListener implements DialogInterface.OnClickListener {
    final AppearanceSettingsFragment fragment;

    ResetLetterSizeListener(AppearanceSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        App.prefs.edit().remove("letterSize").remove(("numSize")).apply();
        ToastUtil.showShortResToast(R.string.set_success);
        LaunchHelper.broadcastConfigChanged(11);

    }
}
