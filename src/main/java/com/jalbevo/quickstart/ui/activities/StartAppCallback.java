package com.jalbevo.quickstart.ui.activities;

import app.info.LaunchHelper;

/**
 * Carries the launch target for StartAppActivity. Once a(...) is called, the app is launched
 * whatever the result code is.
 */
class StartAppCallback extends com.stericson.RootShell.execution.Command{
    final StartAppActivity activity;
    final String pkg;
    final String label;
    final String className;
    final String path;
    final String extra;
    StartAppCallback(StartAppActivity activity,int id,String[] commands,String pkg,String label,String className,String path,String extra) {
        super(id,commands);
        this.activity = activity;
        this.pkg = pkg;
        this.label = label;
        this.className = className;
        this.path = path;
        this.extra = extra;
    }

    @Override
    public void commandCompleted(int id, int result) {
        LaunchHelper.launchAppMaybeRoot(activity,true,pkg, label, className, path, extra);
        activity.finish();
        // Called right after finish() so the activity closes without a transition animation.
        activity.overridePendingTransition(0,0);
    }
}
