/*
 * Runs on the UI thread after ClearCacheTask finishes. It hides the loading dialog, shows a
 * success toast and rewrites the clearCache summary with the count of entries left in the external
 * cache directory. Any exception while building that summary, such as a missing directory, leaves
 * the old summary as it was.
 */
package com.jalbevo.quickstart.ui.settings;

import app.info.ToastUtil;

import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstart.ui.apps.LoadingDialogHolder;
import com.jalbevo.quickstartpro.R;

class CacheClearedRunnable implements Runnable {
    final ClearCacheTask owner;
    CacheClearedRunnable(ClearCacheTask owner) {
        this.owner = owner;
    }
    @Override
    public void run() {
        LoadingDialogHolder.getInstance().dismiss();
        ToastUtil.showShortToast("安装包清除成功!");
        try {
            owner.owner.findPreference("clearCache").setSummary("文件数：" + App.instance.getExternalCacheDir().list().length + "，" + owner.owner.getString(R.string.clear_cache_summary));
        } catch (Exception e){}
    }
}
