/*
 * Root-shell Command for disabling a package: on completion it flips the MyPackageInfo flag,
 * redraws MainActivity's app list, saves the row, shows a toast with the app's name and notifies
 * App listeners.
 */
package com.jalbevo.quickstart.ui.activities;

import app.info.ToastUtil;
import com.stericson.RootShell.execution.Command;
import com.jalbevo.quickstart.entity.MyPackageInfo;
import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstart.other.DaoManager;
import com.jalbevo.quickstartpro.R;

/**
 * Subclass of Command. commandCompleted records the app as disabled; commandOutput does nothing.
 */
class DisableAppCallback extends Command {
    final MainActivity activity;
    final MyPackageInfo info;

    DisableAppCallback(MainActivity activity, int id, String[] commands, MyPackageInfo info) {
        super(id, commands);
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void commandOutput(int id, String line) {

    }

    @Override
    public void commandCompleted(int id, int exitCode) {
        // The exit code is not read, so the package is recorded as disabled whatever the commands
        // returned.
        info.setEnabled(false);
        activity.appAdapter.notifyDataSetChanged();
        DaoManager.getInstance().getMyPackageInfoDao().update(info);
        ToastUtil.showShortToast(String.format(activity.getString(R.string.disable_app_hint), info.getShowName()));
        // Sends state code 0 with false; EnableAppRunnable sends code 0 with true after enabling.
        App.notifyStateChanged(0, false);
    }
}
