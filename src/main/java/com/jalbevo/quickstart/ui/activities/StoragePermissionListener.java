/*
 * Dialog yes-button that asks again for write-storage permission with request code 123, so the
 * answer returns to DonateActivity.onRequestPermissionsResult, which can show this dialog again
 * after another denial.
 */
package com.jalbevo.quickstart.ui.activities;

import android.Manifest;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

class StoragePermissionListener implements DialogInterface.OnClickListener {
    final DonateActivity activity;
    StoragePermissionListener(DonateActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(activity,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},123);
    }
}
