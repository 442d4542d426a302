/*
 * Saves the index letter and number sizes typed into two inputs. Both are parsed as integers and
 * written together under letterSize and numSize, then config change 11 is broadcast and
 * MainActivity is started from the fragment.
 */
package com.jalbevo.quickstart.ui.settings;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstart.ui.activities.MainActivity;

import app.info.LaunchHelper;
import app.info.ToastUtil;

/**
 * 保存字符大小
 */
class SaveSizeClickListener implements View.OnClickListener {
    final AppearanceSettingsFragment fragment;
    final EditText letterInput;
    final EditText numInput;

    SaveSizeClickListener(AppearanceSettingsFragment fragment, EditText letterInput, EditText numInput) {
        this.fragment = fragment;
        this.letterInput = letterInput;
        this.numInput = numInput;
    }

    @Override
    public void onClick(View v) {
        // If either input is not a whole number, for example empty, "12.5" or too large for an
        // int, parsing throws before anything is written, and only an "error" toast shows.
        try {
            int letterSize = Integer.parseInt(letterInput.getText().toString());
            int numSize = Integer.parseInt(numInput.getText().toString());
            App.prefs.edit().putInt("letterSize", letterSize).putInt("numSize", numSize).apply();
            LaunchHelper.broadcastConfigChanged(11);
            fragment.startActivity(new Intent(fragment.getActivity(), MainActivity.class));
        } catch (Exception e) {
            ToastUtil.showShortToast("error");
        }
    }
}
