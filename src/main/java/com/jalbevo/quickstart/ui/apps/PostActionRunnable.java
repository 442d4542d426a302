/*
 * Main-thread follow-up posted by BackgroundTask once the app is enabled: marks info enabled,
 * launches the stored package and activity, opens the app in the dialog and reports state 1 as
 * true.
 */
package com.jalbevo.quickstart.ui.apps;

import com.jalbevo.quickstart.other.App;
import app.info.LaunchHelper;

class PostActionRunnable implements Runnable {

    final BackgroundTask task;

    PostActionRunnable(BackgroundTask task) {
        this.task = task;
    }


    @Override
    public void run() {
        task.info.setEnabled(true);
        LaunchHelper.launchApp(task.searchDialog.activity, task.packageName,task.activityName, null, null, null);
        task.searchDialog.openApp(task.info);
        App.notifyStateChanged(1, true);
    }

}
