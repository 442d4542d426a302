/*
 * Password dialog callback that opens a new SettingActivity with type 5 and the entered password
 * in the "sktext" extra. It does not finish the current activity.
 */
package com.jalbevo.quickstart.ui.activities;

import android.content.Intent;

import com.jalbevo.quickstart.ui.apps.PasswordDialog;

class SettingTextCallback implements PasswordDialog.PasswordCallback{
    final SettingActivity activity;

    SettingTextCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPasswordEntered(String password) {
        Intent intent = new Intent(activity,SettingActivity.class);
        intent.putExtra("type", 5);
        intent.putExtra("sktext", password);
        activity.startActivity(intent);
    }
}
