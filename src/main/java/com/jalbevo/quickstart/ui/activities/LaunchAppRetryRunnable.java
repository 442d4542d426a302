/*
 * Runnable that repeats the launch steps for the app held by a PackageFreezeRunnable: mark it
 * enabled, record the launch, clear the search box, start it for its user, then call
 * exitIfAutoClose.
 */
package com.jalbevo.quickstart.ui.activities;

import app.info.LaunchHelper;

import com.jalbevo.quickstart.other.App;

class LaunchAppRetryRunnable implements Runnable {
    final PackageFreezeRunnable packageFreezeRunnable;
    LaunchAppRetryRunnable(PackageFreezeRunnable params) {
        this.packageFreezeRunnable = params;
    }
    @Override
    public void run() {
        // Unlike LaunchAppCallback there is no fallback; an exception propagates to whatever runs
        // this.
        packageFreezeRunnable.info.setEnabled(true);
        packageFreezeRunnable.activity.onAppLaunched(packageFreezeRunnable.info);
        packageFreezeRunnable.activity.searchEt.setText(null);
        LaunchHelper.startLauncherActivity(packageFreezeRunnable.packageName, packageFreezeRunnable.label,
                App.instance.findUserHandle(packageFreezeRunnable.info.getUid()));
        packageFreezeRunnable.activity.exitIfAutoClose();
    }
}
