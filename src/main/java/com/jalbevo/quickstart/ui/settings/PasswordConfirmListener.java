/*
 * Completes the two-entry password setup by comparing the first dialog's text, reached through the
 * owning listener, with the re-entered text. On a match it saves the key through AppSettings, sets
 * SecretFragment's secretText and closes the dialog. On a mismatch it shows an error toast and
 * leaves the dialog open for another try. An exception is printed and the dialog also stays open.
 */
package com.jalbevo.quickstart.ui.settings;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.info.AppSettings;
import app.info.ToastUtil;

import com.jalbevo.quickstartpro.R;

class PasswordConfirmListener implements View.OnClickListener {
    final PasswordCheckClickListener owner;
    final EditText input;
    final AlertDialog dialog;

    PasswordConfirmListener(PasswordCheckClickListener passwordCheckClickListener, EditText editText, AlertDialog alertDialog) {
        owner = passwordCheckClickListener;
        input = editText;
        dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        try {
            if (owner.input.getText().toString().equals(input.getText().toString())) {
                AppSettings.saveKey(input.getText().toString());
                owner.owner.secretText = input.getText().toString();
                ToastUtil.showShortResToast(R.string.pwd_set_success);
                dialog.dismiss();
                return;
            }
            ToastUtil.showShortResToast(R.string.two_pwd_error);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
