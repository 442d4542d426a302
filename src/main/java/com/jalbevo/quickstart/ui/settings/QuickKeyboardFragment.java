/*
 * Settings page for the quick keyboard, where a master switch gates two dependent items: the
 * shortcut manager and the key-icon location picker. Flipping the switch writes the static App
 * flag, enables or disables both items and broadcasts change 19. Tapping the location item opens a
 * LocationSelector, and KeyIconPositionListener saves its result.
 */
package com.jalbevo.quickstart.ui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.preference.SwitchPreference;
import android.view.Gravity;
import android.view.View;

import app.info.LaunchHelper;

import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstart.ui.activities.ManageCutActivity;
import com.jalbevo.quickstart.ui.apps.LocationSelector;
import com.jalbevo.quickstartpro.R;

public class QuickKeyboardFragment extends PreferenceFragment implements Preference.OnPreferenceChangeListener {
    private Preference manageCutPreference;
    private Preference iconLocPreference;
    private SwitchPreference quickKeyboardSwitch;

    /**
     * Called when the view is created and on each switch change, so both items always match
     * App.quickKeyboardEnabled.
     */
    private void setDependentsEnabled(boolean enabled) {
        manageCutPreference.setEnabled(enabled);
        iconLocPreference.setEnabled(enabled);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        switch (preference.getKey()) {
            case "quickKeyboardEnable":
                // The assignment writes the static flag and passes the same value on to the
                // dependents.
                setDependentsEnabled(App.quickKeyboardEnabled = (Boolean) newValue);
                LaunchHelper.broadcastConfigChanged(19);
                break;
        }
        // Returning true lets the switch save its new value.
        return true;
    }

    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
        switch (preference.getKey()) {
            case "glkjyy":
                startActivity(new Intent(getActivity(), ManageCutActivity.class));
                break;
            case "boardKeyIconLoc":
                // The picker starts at the saved gravity, or at bottom-end when nothing has been
                // saved yet.
                int gravity = App.prefs.getInt("boardKeyIconLoc", Gravity.END | Gravity.BOTTOM);
                LocationSelector selector = new LocationSelector(getActivity());
                selector.setGravity(gravity);
                selector.setListener(new KeyIconPositionListener(this));
                selector.show();
        }
        // Every tap returns true here, so the superclass handler never runs.
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addPreferencesFromResource(R.xml.setting_quick_keyboard);
        // These lookups must come after addPreferencesFromResource and before
        // setDependentsEnabled, which dereferences two of them.
        quickKeyboardSwitch = (SwitchPreference) findPreference("quickKeyboardEnable");
        manageCutPreference = findPreference("glkjyy");
        iconLocPreference = findPreference("boardKeyIconLoc");

        quickKeyboardSwitch.setOnPreferenceChangeListener(this);
        setDependentsEnabled(App.quickKeyboardEnabled);

    }
}
