/*
 * Top-level settings menu: each preference key either opens a SettingActivity sub-screen chosen by
 * a number, starts DonateActivity, opens a help page or a group chat through LaunchHelper, or
 * copies a contact address to the clipboard.
 */
package com.jalbevo.quickstart.ui.settings;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.view.View;

import app.info.LaunchHelper;
import app.info.ToastUtil;
import com.jalbevo.quickstart.ui.activities.DonateActivity;
import com.jalbevo.quickstart.ui.activities.SettingActivity;
import com.jalbevo.quickstartpro.R;

public class SettingFragment extends PreferenceFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addPreferencesFromResource(R.xml.setting);
        try {
            // findPreference returns null when the XML lacks "donate", and the resulting exception
            // is caught, so a layout without that entry still loads.
            Preference preference = findPreference("donate");
            preference.setTitle(getString(R.string.setting_donate_title));
        } catch (Exception e) {

        }
    }

    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
        switch (preference.getKey()) {
            case "appearance":
                SettingActivity.start(getActivity(), 1);
                break;
            case "extend":
                SettingActivity.start(getActivity(), 12);
                break;
            case "handle":
                SettingActivity.start(getActivity(), 2);
                break;
            case "other":
                SettingActivity.start(getActivity(), 3);
                break;
            case "donate":
            // Both keys lead to the same donate screen.
            case "mz":
                startActivity(new Intent(getActivity(), DonateActivity.class));
                break;
            case "questions":
                LaunchHelper.openUrl(getActivity(), "https://docs.example/quickstartpro/content");
                break;
            case "qqgroup":
                LaunchHelper.openQQ(getActivity());
                break;
            case "contact": {
                ClipboardManager cmb = (ClipboardManager) getActivity()
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                // The toast appears only when the clipboard service was obtained and the text
                // copied.
                if (cmb != null) {
                    cmb.setPrimaryClip(ClipData.newPlainText("text", "contact@mail.example"));
                    ToastUtil.showShortResToast(R.string.mail_copied);
                }
                break;
            }
        }
        // Returning true without calling super marks every click as handled, including unknown
        // keys.
        return true;
    }
}
