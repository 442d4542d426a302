package com.jalbevo.quickstart.ui.activities;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.overlay.VibrateClickListener;

/**
 * Switches between the contact and app lists. Reading contacts needs the READ_CONTACTS permission
 * first.
 */
class ContactsToggleListener extends VibrateClickListener {
    final MainActivity activity;

    ContactsToggleListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClick(View v) {
        try {
            activity.contactMode = !activity.contactMode;
            if (activity.contactMode) {
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_DENIED) {
                    // The toggle is undone before asking, so a denied permission leaves the mode
                    // unchanged. Request code 456 is the same one ContactsPermissionDialogListener
                    // uses.
                    activity.contactMode = false;
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_CONTACTS}, 456);// 通讯录权限
                    return;
                }
                activity.showContactList();
            } else {
                activity.showAppList();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onViewLongClick(View v) {
        if (activity.contactGestures.getOnLongPress() != null) {
            activity.contactGestures.getOnLongPress().onGesture();
        }
        // The long press is consumed even when no long-press action is configured.
        return true;
    }
}
