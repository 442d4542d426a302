/*
 * Saves the dialog's text field as the "enterName" preference when the button is pressed. It
 * writes through the preference's own editor, so the value lands in that preference's
 * SharedPreferences. An empty field is stored as an empty string rather than removed, while
 * ResetNameListener removes the key.
 */
package com.jalbevo.quickstart.ui.settings;

import android.content.DialogInterface;
import android.preference.Preference;
import android.widget.EditText;

import app.info.ToastUtil;

import com.jalbevo.quickstartpro.R;

class EnterNameSaveListener implements DialogInterface.OnClickListener {
    final SecretFragment owner;
    final Preference preference;
    final EditText input;

    EnterNameSaveListener(SecretFragment secretFragment, Preference preference2, EditText editText) {
        owner = secretFragment;
        preference = preference2;
        input = editText;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        preference.getEditor().putString("enterName", input.getText().toString()).apply();
        ToastUtil.showShortResToast(R.string.set_success);
    }
}
