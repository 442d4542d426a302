package com.jalbevo.quickstart.ui.activities;

import android.os.Handler;
import android.os.Looper;

import com.catchingnow.icebox.sdk_client.IceBox;
import com.jalbevo.quickstart.entity.MyPackageInfo;
import com.jalbevo.quickstart.other.App;

/**
 * Runs off the main thread. It enables the package through IceBox, then posts the UI and
 * database update to the main looper.
 */
class EnableIceboxAppRunnable implements Runnable {
    final MainActivity activity;
    final String packageName;
    final MyPackageInfo info;

    EnableIceboxAppRunnable(MainActivity activity, String packageName, MyPackageInfo info) {
        this.activity = activity;
        this.packageName = packageName;
        this.info = info;
    }

    @Override
    public void run() {
        IceBox.setAppEnabledSettings(App.instance, true, packageName);
        // The adapter and the toast must be touched on the main thread.
        new Handler(Looper.getMainLooper()).post(new EnableAppRunnable(this));
    }
}
