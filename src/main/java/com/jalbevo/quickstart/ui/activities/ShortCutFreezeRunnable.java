package com.jalbevo.quickstart.ui.activities;

import android.os.Handler;
import android.os.Looper;

import com.jalbevo.quickstart.entity.MyShortCut;
import com.jalbevo.quickstart.other.App;

/**
 * Shortcut counterpart of PackageFreezeRunnable. shortCut and label stay available to the
 * LaunchAppRunnable built from it.
 */
class ShortCutFreezeRunnable implements Runnable {
    final MainActivity activity;
    final String packageName;
    final MyShortCut shortCut;
    final String label;

    ShortCutFreezeRunnable(MainActivity activity, String packageName, MyShortCut shortCut, String label) {
        this.activity = activity;
        this.packageName = packageName;
        this.shortCut = shortCut;
        this.label = label;
    }

    @Override
    public void run() {
        com.catchingnow.icebox.sdk_client.IceBox.setAppEnabledSettings(App.instance, true, packageName);
        // Posted to the main looper so it runs on the UI thread.
        new Handler(Looper.getMainLooper()).post(new LaunchAppRunnable(this));
    }
}
