/*
 * Posted to the IceBox handler by AppLaunchClickListener, this runnable enables the package
 * through IceBox. It then posts RefreshAfterIconRunnable to the main looper, so the adapter
 * follow-up runs on the main thread.
 */
package com.jalbevo.quickstart.ui.settings;

import android.os.Handler;
import android.os.Looper;

import com.catchingnow.icebox.sdk_client.IceBox;
import com.jalbevo.quickstart.other.App;

class IceboxLaunchRunnable implements Runnable {
    final AppLaunchClickListener parent;
    final String packageName;

    IceboxLaunchRunnable(AppLaunchClickListener parent, String packageName) {
        this.parent = parent;
        this.packageName = packageName;
    }

    /**
     * Enables the package through IceBox, then refreshes the package on the main thread.
     */
    @Override
    public void run() {
        IceBox.setAppEnabledSettings(App.instance, true, this.packageName);
        new Handler(Looper.getMainLooper()).post(new RefreshAfterIconRunnable(this));
    }
}
