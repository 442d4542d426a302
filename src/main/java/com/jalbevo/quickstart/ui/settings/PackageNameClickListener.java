/*
 * Dialog button handler that opens the system app-details screen for this app's own package under
 * the current user.
 */
package com.jalbevo.quickstart.ui.settings;

import android.content.DialogInterface;

import app.info.LaunchHelper;
import com.jalbevo.quickstart.other.App;

class PackageNameClickListener implements DialogInterface.OnClickListener {

    final HandleSettingFragment owner;

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        LaunchHelper.openAppInfo(App.instance.getPackageName(), App.instance.getPackageName(), App.instance.getCurrentUser());
    }

    PackageNameClickListener(HandleSettingFragment owner) {
        this.owner = owner;
    }
}
