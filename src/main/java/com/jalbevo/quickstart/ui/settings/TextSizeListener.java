/*
 * Click handler for the text-size dialog: it closes the dialog, parses both inputs as integers,
 * saves them as letterSize and numSize, broadcasts config change 11 and shows a success toast.
 */
package com.jalbevo.quickstart.ui.settings;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstartpro.R;

import app.info.LaunchHelper;
import app.info.ToastUtil;

class TextSizeListener implements View.OnClickListener{
    final AppearanceSettingsFragment owner;
    final AlertDialog dialog;
    final EditText letterSizeInput,numSizeInput;

    TextSizeListener(AppearanceSettingsFragment owner, AlertDialog dialog, EditText letterSizeInput, EditText numSizeInput) {
        this.owner = owner;
        this.dialog=dialog;
        this.letterSizeInput = letterSizeInput;
        this.numSizeInput = numSizeInput;
    }

    @Override
    public void onClick(View view) {
        // A parse failure, such as empty or non-numeric text, lands in the catch and shows
        // "error"; the dialog is already dismissed by then, and neither size is saved because
        // apply is never reached.
        try {
            dialog.dismiss();
            App.prefs.edit()
                    .putInt("letterSize", Integer.parseInt(letterSizeInput.getText().toString()))
                    .putInt("numSize", Integer.parseInt(numSizeInput.getText().toString()))
                    .apply();
            LaunchHelper.broadcastConfigChanged(11);
            ToastUtil.showShortResToast(R.string.set_success);
        } catch (Exception e) {
            ToastUtil.showShortToast("error");
        }
    }
}
