/*
 * Dialog button handler that requests write access to external storage for MainActivity, whichever
 * button was pressed.
 */
package com.jalbevo.quickstart.ui.activities;

import android.Manifest;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

class WriteStoragePermissionListener implements DialogInterface.OnClickListener {
  final MainActivity activity;

  WriteStoragePermissionListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Code 1001 is the export request MainActivity handles; the read request uses 112.
    ActivityCompat.requestPermissions(
        activity,
        new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
        1001);
  }
}
