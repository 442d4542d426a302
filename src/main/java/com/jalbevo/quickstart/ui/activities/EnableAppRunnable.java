/*
 * Main-thread follow-up to EnableIceboxAppRunnable: it shows the enabled toast, marks the package
 * enabled, saves it, redraws MainActivity's list and then notifies App listeners.
 */
package com.jalbevo.quickstart.ui.activities;

import app.info.ToastUtil;
import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstart.other.DaoManager;
import com.jalbevo.quickstartpro.R;

class EnableAppRunnable implements Runnable {
    final EnableIceboxAppRunnable task;

    EnableAppRunnable(EnableIceboxAppRunnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        ToastUtil.showShortToast(String.format(task.activity.getString(R.string.enable_app_hint), task.info.getShowName()));
        task.info.setEnabled(true);
        // Saved through DaoManager's generic update rather than the MyPackageInfo DAO used when
        // disabling.
        DaoManager.getInstance().update(task.info);
        task.activity.appAdapter.notifyDataSetChanged();
        App.notifyStateChanged(0, true);
    }
}
