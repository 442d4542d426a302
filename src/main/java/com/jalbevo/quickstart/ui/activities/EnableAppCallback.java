/*
 * Root shell command whose completion records an app as enabled. It shows a toast with the app's
 * name, sets the MyPackageInfo enabled, saves it, refreshes MainActivity's app grid and notifies
 * state listeners with state 0.
 */
package com.jalbevo.quickstart.ui.activities;

import app.info.ToastUtil;
import com.jalbevo.quickstart.entity.MyPackageInfo;
import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstart.other.DaoManager;
import com.jalbevo.quickstartpro.R;

class EnableAppCallback extends com.stericson.RootShell.execution.Command {
    final MainActivity activity;
    final MyPackageInfo info;

    EnableAppCallback(MainActivity activity, int id, String[] commands, MyPackageInfo info) {
        super(id, commands);
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void commandCompleted(int id, int exitCode) {
        ToastUtil.showShortToast(String.format(activity.getString(R.string.enable_app_hint), info.getShowName()));
        info.setEnabled(true);
        DaoManager.getInstance().update(info);
        activity.appAdapter.notifyDataSetChanged();
        App.notifyStateChanged(0, true);
    }
}
