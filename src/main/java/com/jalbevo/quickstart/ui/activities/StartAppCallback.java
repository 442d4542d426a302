/*
 * Root shell command that, on completion, passes the stored package, class, action, uri and type
 * to LaunchHelper.launchAppMaybeRoot. It then finishes StartAppActivity.
 */
package com.jalbevo.quickstart.ui.activities;

import app.info.LaunchHelper;

/**
 * Carries the launch target for StartAppActivity. Once commandCompleted is called, the app is
 * launched whatever the result code is.
 */
class StartAppCallback extends com.stericson.RootShell.execution.Command{
    final StartAppActivity activity;
    final String packageName;
    final String className;
    final String action;
    final String uri;
    final String type;
    StartAppCallback(StartAppActivity activity,int id,String[] commands,String packageName,String className,String action,String uri,String type) {
        super(id,commands);
        this.activity = activity;
        this.packageName = packageName;
        this.className = className;
        this.action = action;
        this.uri = uri;
        this.type = type;
    }

    @Override
    public void commandCompleted(int id, int result) {
        // The second argument is always true, and the id and result parameters are not used.
        LaunchHelper.launchAppMaybeRoot(activity,true,packageName, className, action, uri, type);
        activity.finish();
        // Calling overridePendingTransition(0,0) right after finish turns off the closing
        // animation.
        activity.overridePendingTransition(0,0);
    }
}
