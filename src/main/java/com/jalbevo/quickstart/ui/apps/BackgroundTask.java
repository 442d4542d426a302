package com.jalbevo.quickstart.ui.apps;

import android.os.Handler;
import android.os.Looper;

import com.catchingnow.icebox.sdk_client.IceBox;
import com.jalbevo.quickstart.entity.MyPackageInfo;
import com.jalbevo.quickstart.other.App;

class BackgroundTask implements Runnable {

    final AppSearchDialog searchDialog;
    final String packageName;
    final MyPackageInfo info;
    final String activityName;


    BackgroundTask(AppSearchDialog searchDialog, String packageName, MyPackageInfo info,String activityName) {
        this.searchDialog = searchDialog;
        this.packageName = packageName;
        this.info = info;
        this.activityName = activityName;
    }


    @Override
    public void run() {
        // IceBox runs on whichever thread calls run. The follow-up is posted to the main looper, so
        // PostActionRunnable always runs on the UI thread.
        IceBox.setAppEnabledSettings(App.instance, true, packageName);
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new PostActionRunnable(this));
    }
}
