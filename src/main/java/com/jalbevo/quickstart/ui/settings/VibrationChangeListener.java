/*
 * Applies vibration preference changes to static fields of VibrateClickListener: hapticMode takes
 * the Boolean as is, and vibrationLevel is parsed from the value's text.
 */
package com.jalbevo.quickstart.ui.settings;

import android.preference.Preference;

import app.overlay.VibrateClickListener;

class VibrationChangeListener implements Preference.OnPreferenceChangeListener {
    final VibrationSettingsFragment fragment;

    VibrationChangeListener(VibrationSettingsFragment vibrationSettingsFragment) {
        this.fragment = vibrationSettingsFragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        char c = 65535;

        String key = preference.getKey();
        // Switching on hashCode and then checking equals keeps the match exact even if two keys
        // share a hash.
        switch (key.hashCode()) {
            case -1889592102:
                if (key.equals("hapticMode")) {
                    c = 0;
                    break;
                }
                break;
            case 971670546:
                if (key.equals("vibrationLevel")) {
                    c = 1;
                    break;
                }
                break;
        }
        switch (c) {
            case 0:
                VibrateClickListener.hapticMode = (Boolean) newValue;
                break;
            case 1:
                // If the text is not an integer, the field keeps its old value, but the method
                // still returns true, so the preference stores the new text anyway.
                try {
                    VibrateClickListener.vibrationLevel = Integer.valueOf(newValue.toString());
                    break;
                } catch (Exception e) {
                    return true;
                }
        }
        return true;
    }
}
