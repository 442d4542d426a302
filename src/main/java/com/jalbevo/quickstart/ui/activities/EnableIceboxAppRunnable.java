package com.jalbevo.quickstart.ui.activities;

import android.os.Handler;
import android.os.Looper;

import com.catchingnow.icebox.sdk_client.c_2;
import com.jalbevo.quickstart.entity.MyPackageInfo;
import com.jalbevo.quickstart.other.App;

/**
 * Runs off the main thread. It calls c_2.a with true for the package, then posts the UI and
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
        c_2.a(App.instance, true, packageName);
        // The adapter and the toast must be touched on the main thread.
        new Handler(Looper.getMainLooper()).post(new EnableAppRunnable(this));
    }
}
