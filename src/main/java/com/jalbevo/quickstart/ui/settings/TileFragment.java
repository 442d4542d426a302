/*
 * Quick settings tile screen built from R.xml.setting_tile, with a search type list whose summary
 * follows the chosen value. Clicking the preference keyed d opens the system app info page for
 * this app. Leaving the screen frees the shared SoundPlayer when key sounds are off.
 */
package com.jalbevo.quickstart.ui.settings;

import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.view.View;

import app.info.LaunchHelper;
import app.launcher.SoundPlayer;

import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstartpro.R;

public class TileFragment extends PreferenceFragment implements Preference.OnPreferenceChangeListener {
    private ListPreference tileSearchPreference;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addPreferencesFromResource(R.xml.setting_tile);
        tileSearchPreference = (ListPreference) findPreference("tileSearchType");
        tileSearchPreference.setOnPreferenceChangeListener(this);
        LaunchHelper.updateSummary(tileSearchPreference);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //如果不开启按键音效且已加载
        if (!App.prefs.getBoolean("enableKeyAudio", false)) {
            if (SoundPlayer.getInstance().isLoaded()) {
                SoundPlayer.getInstance().release();
            }
        }
    }

    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
        switch (preference.getKey()) {
            case "d":
                LaunchHelper.openAppInfo(App.instance.getPackageName(), App.instance.getPackageName(), App.instance.getCurrentUser());
                break;
        }
        // The superclass runs for every key, including d, so any default click handling in the
        // preference XML still takes place.
        return super.onPreferenceTreeClick(preferenceScreen, preference);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        switch (preference.getKey()) {
            case "tileSearchType":
                // Uses newValue because the stored value changes only after this method returns
                // true.
                LaunchHelper.setPreferenceSummary(tileSearchPreference, (String) newValue);
                break;
        }
        return true;
    }
}
