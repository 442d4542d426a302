/*
 * On confirm, removes the stored "sk" key from the shared preferences, resets SecretFragment's
 * secretText to a fixed built-in value, and shows the password-cleared toast.
 */
package com.jalbevo.quickstart.ui.settings;

import android.content.DialogInterface;

import app.info.ToastUtil;

import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstartpro.R;

class ClearPasswordListener implements DialogInterface.OnClickListener {
    final SecretFragment owner;

    ClearPasswordListener(SecretFragment secretFragment) {
        owner = secretFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        App.prefs.edit().remove("sk").apply();
        owner.secretText = "exampledev";
        ToastUtil.showShortResToast(R.string.pwd_clear);
    }
}
