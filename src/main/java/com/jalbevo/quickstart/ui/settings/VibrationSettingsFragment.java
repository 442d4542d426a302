/*
 * Shows the vibration settings screen from its XML resource and hands both the vibrationLevel and
 * hapticMode entries to one shared VibrationChangeListener, created with this fragment, which
 * updates the runtime vibration state.
 */
package com.jalbevo.quickstart.ui.settings;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.view.View;

import com.jalbevo.quickstartpro.R;

public class VibrationSettingsFragment extends PreferenceFragment {
    private Preference.OnPreferenceChangeListener changeListener = new VibrationChangeListener(this);

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        addPreferencesFromResource(R.xml.setting_vibration);
        findPreference("vibrationLevel").setOnPreferenceChangeListener(this.changeListener);
        findPreference("hapticMode").setOnPreferenceChangeListener(this.changeListener);
    }
}
