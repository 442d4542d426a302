/*
 * On any received broadcast, sets the current wallpaper drawable as the background of
 * MainActivity's main board view; any exception during this is swallowed silently.
 */
package com.jalbevo.quickstart.ui.activities;

import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class WallpaperReceiver extends BroadcastReceiver {
    final MainActivity activity;
    WallpaperReceiver(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            activity.getMainBoardView().setBackground(WallpaperManager.getInstance(activity).getDrawable());
        } catch (Exception ignored) {}
    }
}
