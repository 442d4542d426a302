/*
 * Root shell command whose completion callback marks an app disabled. It clears the enabled flag,
 * refreshes the search list, shows a toast naming the app, saves the entity through the DAO and
 * reports state 1 as false.
 */
package com.jalbevo.quickstart.ui.apps;

import com.jalbevo.quickstart.entity.MyPackageInfo;
import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstart.other.DaoManager;
import app.info.ToastUtil;
import com.jalbevo.quickstartpro.R;
import com.stericson.RootShell.execution.Command;

class DisableAppCallback extends Command {

    final AppSearchDialog searchDialog;
    final MyPackageInfo info;

    DisableAppCallback(AppSearchDialog searchDialog, int requestCode, String[] commands, MyPackageInfo info) {
        super(requestCode, commands);
        this.searchDialog = searchDialog;
        this.info = info;
    }

    @Override
    public void commandCompleted(int responseCode, int result) {
        // The flag is set before notifyDataSetChanged so that rebound rows show the new state.
        info.setEnabled(false);
        searchDialog.adapter.notifyDataSetChanged();
        ToastUtil.showShortToast(String.format(App.instance.getString(R.string.disable_app_hint), info.getShowName()));
        DaoManager.getInstance().getMyPackageInfoDao().update(info);
        App.notifyStateChanged(1, false);
    }

    /**
     * Output lines from the command are ignored.
     */
    @Override
    public void commandOutput(int errorCode, String message) {

    }

}
