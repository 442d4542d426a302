package com.jalbevo.quickstart.ui.apps;

import com.jalbevo.quickstart.entity.MyPackageInfo;
import com.jalbevo.quickstart.other.App;
import app.info.LaunchHelper;
import com.stericson.RootShell.execution.Command;

class ConfirmActionCallback extends Command {

    final AppSearchDialog fragment;
    final MyPackageInfo info;
    final String packageName;
    final String title;


    ConfirmActionCallback(AppSearchDialog fragment, int requestCode, String[] commands, MyPackageInfo info, String packageName, String title) {
        super(requestCode, commands);
        this.fragment = fragment;
        this.info = info;
        this.packageName = packageName;
        this.title = title;
    }

    /**
     * Marks the app enabled before launching it by package and title, then opens it in the dialog
     * and reports state 1 as true. These are the same steps as PostActionRunnable.
     */
    @Override
    public void commandCompleted(int responseCode, int result) {
        info.setEnabled(true);
        LaunchHelper.launchApp(fragment.activity, packageName, title, null, null, null);
        fragment.openApp(info);
        App.notifyStateChanged(1, true);
    }
}
