package com.jalbevo.quickstart.ui.apps;

import com.jalbevo.quickstart.entity.MyPackageInfo;
import com.jalbevo.quickstart.other.App;
import app.info.LaunchHelper;
import com.stericson.RootShell.execution.Command;

class ConfirmActionCallback extends Command {

    final AppSearchDialog searchDialog;
    final MyPackageInfo info;
    final String packageName;
    final String activityName;


    ConfirmActionCallback(AppSearchDialog searchDialog, int requestCode, String[] commands, MyPackageInfo info, String packageName, String activityName) {
        super(requestCode, commands);
        this.searchDialog = searchDialog;
        this.info = info;
        this.packageName = packageName;
        this.activityName = activityName;
    }

    /**
     * Marks the app enabled before launching it by package and activity, then opens it in the dialog
     * and reports state 1 as true. These are the same steps as PostActionRunnable.
     */
    @Override
    public void commandCompleted(int responseCode, int result) {
        info.setEnabled(true);
        LaunchHelper.launchApp(searchDialog.activity, packageName, activityName, null, null, null);
        searchDialog.openApp(info);
        App.notifyStateChanged(1, true);
    }
}
