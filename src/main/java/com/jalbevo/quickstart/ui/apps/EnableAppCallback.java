/*
 * Root shell command whose completion callback marks an app enabled. It toasts the app's display
 * name, sets the enabled flag, saves the entity through DaoManager, refreshes the dialog's list
 * and reports state 1 as true, in the opposite direction to DisableAppCallback.
 */
package com.jalbevo.quickstart.ui.apps;

import com.jalbevo.quickstart.entity.MyPackageInfo;
import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstart.other.DaoManager;
import app.info.ToastUtil;
import com.jalbevo.quickstartpro.R;
import com.stericson.RootShell.execution.Command;

class EnableAppCallback extends Command {

    final AppSearchDialog searchDialog;
    final MyPackageInfo info;

    EnableAppCallback(AppSearchDialog searchDialog, int requestCode, String[] commands, MyPackageInfo info) {
        super(requestCode, commands);
        this.searchDialog = searchDialog;
        this.info = info;
    }

    @Override
    public void commandCompleted(int responseCode, int result) {
        ToastUtil.showShortToast(String.format(App.instance.getString(R.string.enable_app_hint),  info.getShowName()));
        // The flag must be set before notifyDataSetChanged so that rebound rows reflect it.
        info.setEnabled(true);
        DaoManager.getInstance().update(info);
        searchDialog.adapter.notifyDataSetChanged();
        App.notifyStateChanged(1, true);
    }
}
