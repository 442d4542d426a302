/*
 * Runs on the UI thread after FavoriteLoadThread finishes: it dismisses the shared loading dialog
 * and opens a multi-select picker over the loaded apps, whose choice goes to AppSelectCallback.
 */
package com.jalbevo.quickstart.ui.activities;

import java.util.List;

import com.jalbevo.quickstart.ui.apps.AppSelectDialog;
import com.jalbevo.quickstart.ui.apps.LoadingDialogHolder;

class LoadAppsRunnable implements Runnable {
   final FavoriteLoadThread owner;
   final List apps;
   LoadAppsRunnable(FavoriteLoadThread owner,List apps){
       this.owner = owner;
       this.apps = apps;
   }

    @Override
    public void run() {
        LoadingDialogHolder.getInstance().dismiss();
        AppSelectDialog dialog = new AppSelectDialog(owner.activity, apps);
        dialog.setMultiSelect(true);
        dialog.setListener(new AppSelectCallback(this));
        dialog.setTitle("选择应用");
        dialog.show();
    }
}
