/*
 * Root shell command whose completion launches an app. It marks the package info enabled, records
 * the launch, clears the search box and starts the launcher activity for the app's user. If any
 * step throws, it tries the package's launch intent instead. If that also fails, it saves the
 * package info and shows a failure toast.
 */
package com.jalbevo.quickstart.ui.activities;

import android.content.Intent;

import app.info.AppQuery;
import app.info.LaunchHelper;
import app.info.ToastUtil;

import com.jalbevo.quickstart.entity.MyPackageInfo;
import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstart.other.DaoManager;
import com.jalbevo.quickstartpro.R;

class LaunchAppCallback extends com.stericson.RootShell.execution.Command {
    final MainActivity activity;
    final MyPackageInfo info;
    final String packageName;
    final String className;

    LaunchAppCallback(MainActivity activity, int id, String[] commands, MyPackageInfo info, String packageName, String className) {
        super(id, commands);
        this.activity = activity;
        this.info = info;
        this.packageName = packageName;
        this.className = className;
    }

    @Override
    public void commandCompleted(int id, int result) {
        // The result code is never checked, so every completion tries to launch.
        try {
            info.setEnabled(true);
            activity.onAppLaunched(info);
            activity.searchEt.setText(null);
            LaunchHelper.startLauncherActivity(packageName, className, App.instance.findUserHandle(info.getUid()));
            activity.exitIfAutoClose();
        } catch (Exception e) {
            try {
                Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
                AppQuery.putUser(intent, App.instance.findUserHandle(info.getUid()));
                activity.startActivity(intent);
                activity.searchEt.setText(null);
                activity.exitIfAutoClose();
            } catch (Exception e2) {
                // Enabled was already set to true before the first attempt, so this update stores
                // that state.
                DaoManager.getInstance().getMyPackageInfoDao().update(info);
                ToastUtil.showShortResToast(R.string.main_open_app_fail);
            }
        }
    }
}
