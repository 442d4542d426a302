/*
 * Accepts any change on the secret settings preferences it is attached to, without checking the
 * value. It only shows a success toast and returns true, so the framework saves the new value.
 */
package com.jalbevo.quickstart.ui.settings;

import android.preference.Preference;

import app.info.ToastUtil;

import com.jalbevo.quickstartpro.R;

class SetSuccessChangeListener implements Preference.OnPreferenceChangeListener {
    final SecretFragment owner;

    SetSuccessChangeListener(SecretFragment secretFragment) {
        owner = secretFragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object obj) {
        ToastUtil.showShortResToast(R.string.set_success);
        return true;
    }
}
