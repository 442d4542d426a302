/*
 * Refresh listener for ScanRunnable that, on each refresh, sends empty message 1 to the activity's
 * handler before setting the ShortcutPrefs flag.
 */
package com.jalbevo.quickstart.ui.activities;

import app.info.AppDataManager;
import app.info.ShortcutPrefs;

class ServiceRefreshCallback implements AppDataManager.AppRefreshListener {
    final ScanRunnable host;

    ServiceRefreshCallback(ScanRunnable h) {
        this.host = h;
    }

    @Override
    public void onRefresh() {
        host.owner.owner.activity.handler.sendEmptyMessage(1);
        //标记需要清除图标缓存
        ShortcutPrefs.setClearIcon(true);
    }
}
