/*
 * Root shell command whose completion launches a shortcut, in one of three ways. An app-only
 * shortcut starts pkg with the className passed in here. A non-exported activity is started
 * through root with the shortcut's own class name, and the input is cleared only if that succeeds.
 * An exported activity is launched normally for the user found from the shortcut's uid.
 */
package com.jalbevo.quickstart.ui.activities;

import app.info.LaunchHelper;
import com.jalbevo.quickstart.entity.MyShortCut;
import com.jalbevo.quickstart.other.App;

class LaunchShortCutCallback extends com.stericson.RootShell.execution.Command {
    final MainActivity activity;
    final MyShortCut cut;
    final String pkg;
    final String className;

    LaunchShortCutCallback(MainActivity activity, int id, String[] commands, MyShortCut cut, String pkg, String className) {
        super(id, commands);
        this.activity = activity;
        this.cut = cut;
        this.pkg = pkg;
        this.className = className;
    }

    @Override
    public void commandCompleted(int id, int exitCode) {
        if (!cut.getOnlyApp()) {
            if (!cut.getIsExported()) {
                if (LaunchHelper.startActivityByRoot(pkg, cut.getClassName())) {
                    activity.clearInputAndExit();
                }
            } else {
                activity.launchAppForUser(pkg, cut.getClassName(), App.instance.findUserHandle(cut.getUid()));
            }
        } else {
            activity.launchAppForUser(pkg, className, App.instance.findUserHandle(cut.getUid()));
        }
    }
}
