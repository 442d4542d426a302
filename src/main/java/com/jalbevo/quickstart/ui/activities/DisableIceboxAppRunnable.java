/*
 * Disables a package through the IceBox SDK, then hands the list, database and toast updates to
 * DisableAppRunnable on the main looper.
 */
package com.jalbevo.quickstart.ui.activities;

import android.os.Handler;
import android.os.Looper;

import com.catchingnow.icebox.sdk_client.IceBox;
import com.jalbevo.quickstart.entity.MyPackageInfo;
import com.jalbevo.quickstart.other.App;

class DisableIceboxAppRunnable implements Runnable {
    final String packageName;
    final MyPackageInfo info;
    final MainActivity activity;

    DisableIceboxAppRunnable(MainActivity activity, String packageName, MyPackageInfo info) {
        this.activity = activity;
        this.packageName = packageName;
        this.info = info;
    }

    @Override
    public void run() {
        IceBox.setAppEnabledSettings(App.instance, false, packageName);
        // The follow-up touches the adapter, so it is posted to the main looper whatever thread
        // runs this.
        new Handler(Looper.getMainLooper()).post(new DisableAppRunnable(this));
    }
}
