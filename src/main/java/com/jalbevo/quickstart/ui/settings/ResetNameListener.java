/*
 * Restores the default entry name by removing the "enterName" preference that
 * EnterNameSaveListener writes, then confirms with a toast. Code that reads that key then gets its
 * own default.
 */
package com.jalbevo.quickstart.ui.settings;

import android.content.DialogInterface;

import app.info.ToastUtil;

import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstartpro.R;

class ResetNameListener implements DialogInterface.OnClickListener {
    final SecretFragment owner;

    ResetNameListener(SecretFragment secretFragment) {
        owner = secretFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        App.prefs.edit().remove("enterName").apply();
        ToastUtil.showShortResToast(R.string.recovery_def_success);
    }
}
