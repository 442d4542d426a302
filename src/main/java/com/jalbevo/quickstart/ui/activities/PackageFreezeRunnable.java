package com.jalbevo.quickstart.ui.activities;

import android.os.Handler;
import android.os.Looper;

import com.jalbevo.quickstart.entity.MyPackageInfo;
import com.jalbevo.quickstart.other.App;

/**
 * Keeps info and label for the LaunchAppRetryRunnable built from it.
 */
class PackageFreezeRunnable implements Runnable {
    final MainActivity activity;
    final String packageName;
    final MyPackageInfo info;
    final String label;

    PackageFreezeRunnable(MainActivity activity, String packageName, MyPackageInfo info, String label) {
        this.activity = activity;
        this.packageName = packageName;
        this.info = info;
        this.label = label;
    }

    @Override
    public void run() {
        com.catchingnow.icebox.sdk_client.IceBox.setAppEnabledSettings(App.instance, true, packageName);
        // The follow-up goes to the main looper, so it runs on the UI thread after the call above.
        new Handler(Looper.getMainLooper()).post(new LaunchAppRetryRunnable(this));
    }
}
