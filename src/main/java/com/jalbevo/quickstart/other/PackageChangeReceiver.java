/*
 * Receives the package broadcasts App registers and tells every StateListener to update, unless
 * App's suppression flags say to drop the broadcast.
 */
package com.jalbevo.quickstart.other;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PackageChangeReceiver extends BroadcastReceiver {
    final App app;

    PackageChangeReceiver(App app){
        this.app = app;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (App.broadcastSuppressed) {
            // In one-shot mode the first dropped broadcast clears the flag, so the next one gets
            // through.
            if (App.suppressOneShot) {
                App.broadcastSuppressed = false;
            }
            return;
        }
        for (App.StateListener s : App.stateListeners) {
            s.onUpdate();
        }
    }
}
