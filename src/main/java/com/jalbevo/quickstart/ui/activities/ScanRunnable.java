/*
 * Executor task that clears cached icon paths first and then refreshes app data, with
 * ServiceRefreshCallback as the refresh listener.
 */
package com.jalbevo.quickstart.ui.activities;

import app.info.AppDataManager;
import app.info.LaunchHelper;

class ScanRunnable implements Runnable {
   final MenuItemClickListener owner;
   ScanRunnable(MenuItemClickListener o){
       this.owner = o;
   }

    @Override
    public void run() {
        LaunchHelper.clearIconPaths();
        AppDataManager.refresh(new ServiceRefreshCallback(this));
    }
}
