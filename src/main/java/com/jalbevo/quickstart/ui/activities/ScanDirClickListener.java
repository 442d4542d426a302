/*
 * Handles a click in the performance mode dialog by checking the audio directory. If the directory
 * exists and has at least one entry, the activity's demo mode is toggled. Otherwise it creates the
 * directory if missing, shows a toast and starts SettingActivity with 14.
 */
package com.jalbevo.quickstart.ui.activities;

import android.content.DialogInterface;

import app.overlay.Constants;
import app.info.ToastUtil;

import java.io.File;

class ScanDirClickListener implements DialogInterface.OnClickListener {
    final MenuItemClickListener owner;

    ScanDirClickListener(MenuItemClickListener m) {
        this.owner = m;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        File dir = new File(Constants.KEY_AUDIO_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        } else {
            // File.list returns null when the directory cannot be read, and that case is handled
            // like an empty directory.
            String[] list = dir.list();
            if (list != null && list.length > 0) {
                owner.owner.activity.demoMode = !owner.owner.activity.demoMode;
                owner.owner.activity.setDemoMode(owner.owner.activity.demoMode);
                return;
            }
        }
        ToastUtil.showLongToast("无音源文件，详情请查看使用说明");
        SettingActivity.start(owner.owner.activity, 14);
    }
}
