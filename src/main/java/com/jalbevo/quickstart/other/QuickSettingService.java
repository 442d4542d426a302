/*
 * Opens SplashActivity with starttype 3 when the quick settings tile is tapped, and collapses the
 * panel.
 */
package com.jalbevo.quickstart.other;

import android.content.Intent;
import android.service.quicksettings.TileService;

import com.jalbevo.quickstart.ui.activities.SplashActivity;

public class QuickSettingService extends TileService {
    @Override
    public void onClick() {
        super.onClick();
        Intent intent = new Intent(this, SplashActivity.class);
        intent.putExtra("starttype",3);
        // Restricting the intent to this package keeps it within this app.
        intent.setPackage(App.instance.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityAndCollapse(intent);
    }
}
