/*
 * Chooses how to launch a shortcut held by a ShortCutFreezeRunnable: app-only shortcuts and
 * exported activities go through launchAppForUser with the shortcut's user, and the rest are
 * started by root.
 */
package com.jalbevo.quickstart.ui.activities;

import app.info.LaunchHelper;
import com.jalbevo.quickstart.other.App;

class LaunchAppRunnable implements Runnable {
    final ShortCutFreezeRunnable holder;

    LaunchAppRunnable(ShortCutFreezeRunnable holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // For app-only shortcuts the label is passed in the place the class name takes otherwise.
        if (!holder.shortCut.getOnlyApp()) {
            if (holder.shortCut.getIsExported()) {
                holder.activity.launchAppForUser(holder.packageName,
                        holder.shortCut.getClassName(), App.instance.findUserHandle(holder.shortCut.getUid()));
            } else if (LaunchHelper.startActivityByRoot(holder.packageName, holder.shortCut.getClassName())) {
                // Input is cleared and the activity exits only when startActivityByRoot reports
                // success.
                holder.activity.clearInputAndExit();
            }
        } else holder.activity.launchAppForUser(holder.packageName,
                holder.label, App.instance.findUserHandle(holder.shortCut.getUid()));
    }
}
