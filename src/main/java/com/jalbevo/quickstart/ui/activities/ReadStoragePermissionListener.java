/*
 * Dialog button handler that requests read access to external storage for MainActivity. It ignores
 * which button was pressed and always uses request code 112, which the activity's permission
 * callback receives.
 */
package com.jalbevo.quickstart.ui.activities;

import android.Manifest;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

class ReadStoragePermissionListener implements DialogInterface.OnClickListener {
  final MainActivity activity;

  ReadStoragePermissionListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    ActivityCompat.requestPermissions(
        activity,
        new String[] {Manifest.permission.READ_EXTERNAL_STORAGE},
        112);
  }
}
