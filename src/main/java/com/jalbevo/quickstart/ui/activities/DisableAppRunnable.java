/*
 * Main-thread half of the IceBox disable flow: DisableIceboxAppRunnable posts it after asking
 * IceBox to disable the package, and it uses that task's activity and package info.
 */
package com.jalbevo.quickstart.ui.activities;

import app.info.ToastUtil;
import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstart.other.DaoManager;
import com.jalbevo.quickstartpro.R;

class DisableAppRunnable implements Runnable {
    final DisableIceboxAppRunnable task;

    DisableAppRunnable(DisableIceboxAppRunnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Main-thread follow-up to DisableIceboxAppRunnable, in the same order as
        // DisableAppCallback.commandCompleted.
        task.info.setEnabled(false);
        task.activity.appAdapter.notifyDataSetChanged();
        DaoManager.getInstance().getMyPackageInfoDao().update(task.info);
        ToastUtil.showShortToast(String.format(task.activity.getString(R.string.disable_app_hint), task.info.getShowName()));
        // The state notification comes last, after the row has been saved.
        App.notifyStateChanged(0, false);
    }
}
