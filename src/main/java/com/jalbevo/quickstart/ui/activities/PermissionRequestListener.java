/*
 * Dialog button handler that asks, on behalf of SettingActivity, for permission to read external
 * storage.
 */
package com.jalbevo.quickstart.ui.activities;

import android.Manifest;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

class PermissionRequestListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    PermissionRequestListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The result comes back to the activity's onRequestPermissionsResult with request code
        // 103.
        ActivityCompat.requestPermissions(activity, new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE
        }, 103);
    }
}
