/*
 * Dialog button handler that opens the system app info page for this app. It passes its own
 * package name twice, along with the current user, to LaunchHelper.openAppInfo, and ignores which
 * button was pressed.
 */
package com.jalbevo.quickstart.ui.settings;

import android.content.DialogInterface;

import app.info.LaunchHelper;

import com.jalbevo.quickstart.other.App;

class OpenAppSettingsListener implements DialogInterface.OnClickListener {
    final OtherSettingsFragment owner;
    OpenAppSettingsListener(OtherSettingsFragment owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        LaunchHelper.openAppInfo(App.instance.getPackageName(), App.instance.getPackageName(), App.instance.getCurrentUser());
    }
}
