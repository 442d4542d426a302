/*
 * Dialog button handler that switches the mode preference to ice-box. If the SDK permission named
 * in the call is not granted, it asks for it. It then sets the value, starts the ice box thread,
 * and after 1000 ms runs IceBoxSwitchRunnable on the main looper to decide whether the switch
 * holds.
 */
package com.jalbevo.quickstart.ui.settings;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Handler;

import androidx.core.app.ActivityCompat;

import com.jalbevo.quickstart.other.App;

class IceBoxClickListener implements DialogInterface.OnClickListener {
    final OtherSettingsFragment owner;
    IceBoxClickListener(OtherSettingsFragment owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (androidx.core.content.ContextCompat.checkSelfPermission(App.instance, "com.catchingnow.icebox.SDK") != PackageManager.PERMISSION_GRANTED) {
            // requestPermissions returns at once, so the mode and thread below are set before the
            // user answers; the result comes back to the activity with request code 106.
            ActivityCompat.requestPermissions(owner.getActivity(), new String[]{"com.catchingnow.icebox.SDK"}, 106);
        }
        owner.modePreference.setValue("ice-box");
        App.instance.startIceBoxThread();
        new Handler(App.instance.getMainLooper()).postDelayed(new IceBoxSwitchRunnable(this), 1000);
    }
}
