/*
 * Checks the text typed into PasswordDialog when its confirm button is pressed.
 */
package com.jalbevo.quickstart.ui.apps;

import android.content.DialogInterface;
import android.widget.EditText;

import app.info.AppSettings;

class PasswordConfirmListener implements DialogInterface.OnClickListener {
    final PasswordDialog owner;
    final EditText input;

    PasswordConfirmListener(PasswordDialog dialog, EditText text) {
        owner = dialog;
        input = text;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // An empty field returns at once. Otherwise the callback runs only when
        // AppSettings.checkKey returns true for the typed text.
        if (input.length() == 0)
            return;
        try {
            if (AppSettings.checkKey(input.getText().toString())) {
                owner.callback.onPasswordEntered(input.getText().toString());
            }
        } catch (Exception ignored) {
        }
    }
}
