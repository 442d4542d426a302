/*
 * Background thread that loads all packages, marks each as selected when the activity already
 * lists it as a favorite, then posts a LoadAppsRunnable to the UI thread to show the picker.
 */
package com.jalbevo.quickstart.ui.activities;

import com.jalbevo.quickstart.entity.MyPackageInfo;

import app.info.AppDataManager;

import java.util.List;

class FavoriteLoadThread extends Thread {
    final FavoriteAppManageActivity activity;
    FavoriteLoadThread(FavoriteAppManageActivity a) {
        super();
        this.activity = a;
    }

    @Override
    public void run() {
        final List<MyPackageInfo> packageInfos = AppDataManager.loadPackages();
        for (MyPackageInfo info : packageInfos) {
            info.setCbSelected(activity.containsApp(info.getLauncherId(), info.getUid()));
        }
        activity.runOnUiThread(new LoadAppsRunnable(this,packageInfos));
    }

}
