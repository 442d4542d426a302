/*
 * Restores the floating ball and the ongoing notification after the device finishes booting. Each
 * is restored only when both its feature setting and its start-at-boot setting are on.
 */
package com.jalbevo.quickstart.other;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.overlay.FloatingBall;

/**
 * @see 开机广播
 * */

public class StartBootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Checks the action itself, so any other broadcast delivered to this receiver does
        // nothing.
        if (intent.getAction() != null && intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            if (prefs.getBoolean("floatEnable",false) && prefs.getBoolean("startBootFloat",false)){
                boolean b = false;
                // If reading coverStatusBar throws, the ball is shown without covering the status
                // bar.
                try {
                    b = prefs.getBoolean("coverStatusBar",false);
                }catch (Exception ignore){}
                FloatingBall.getInstance().showFloat(b);
            }
            if (prefs.getBoolean("notificationEnable",false) && prefs.getBoolean("startBootBar",false)){
                App.instance.toggleNotification(context,true);
            }
        }
    }
}
