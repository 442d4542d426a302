/*
 * On any broadcast it reloads the background through the App singleton, but only when the stored
 * "bg" setting is the string "1".
 */
package com.jalbevo.quickstart.other;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class WallpaperChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String bgValue = App.instance.getPrefs().getString("bg",null);
        // A missing "bg" value gives null and is skipped, so nothing is refreshed.
        if(bgValue!=null&&bgValue.equals("1")){
            App.instance.refreshBackground(true);
        }
    }
}
