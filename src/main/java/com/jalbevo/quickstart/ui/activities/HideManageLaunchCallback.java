/*
 * Once a password is entered, opens HideManageActivity with the password as the sktext extra,
 * which that screen checks before it shows anything.
 */
package com.jalbevo.quickstart.ui.activities;

import android.content.Intent;

import com.jalbevo.quickstart.ui.apps.PasswordDialog;

class HideManageLaunchCallback implements PasswordDialog.PasswordCallback {
    final MenuItemClickListener owner;

    HideManageLaunchCallback(MenuItemClickListener m) {
        this.owner = m;
    }

    @Override
    public void onPasswordEntered(String password) {
        Intent intent = new Intent(owner.owner.activity, HideManageActivity.class);
        intent.putExtra("sktext", password);
        owner.owner.activity.startActivity(intent);
    }
}
