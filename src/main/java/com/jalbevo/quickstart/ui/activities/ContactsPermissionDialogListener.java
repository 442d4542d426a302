package com.jalbevo.quickstart.ui.activities;

import android.Manifest;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

class ContactsPermissionDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ContactsPermissionDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any button asks again. Request code 456 is the same one ContactsToggleListener uses.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_CONTACTS}, 456);
    }
}
