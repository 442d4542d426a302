/*
 * Settings screen with two switches. The launcher switch is set from the LActivity component's
 * current enabled state rather than a stored value; changing it enables or disables that component
 * through PackageManager without killing the app. The autoCloseBg switch copies its new value into
 * the static App.autoCloseBg.
 */
package com.jalbevo.quickstart.ui.settings;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.SwitchPreference;
import android.view.View;

import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstartpro.R;

public class LauncherFragment extends PreferenceFragment implements Preference.OnPreferenceChangeListener{
    private ComponentName launcherComponent;

    public LauncherFragment(){
        // Built in the constructor, so App.instance must already be set when the fragment is
        // created.
        launcherComponent = new ComponentName(App.instance.getPackageName(), "com.jalbevo.quickstart.ui.activities.LActivity");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addPreferencesFromResource(R.xml.setting_launcher);
        SwitchPreference pref = (SwitchPreference) findPreference("launcher");
        // A component still in its default state does not equal ENABLED, so the switch shows off
        // until the component has been explicitly enabled.
        pref.setChecked(App.instance.getPackageManager().getComponentEnabledSetting(launcherComponent) ==  PackageManager.COMPONENT_ENABLED_STATE_ENABLED);
        pref.setOnPreferenceChangeListener(this);
        findPreference("autoCloseBg").setOnPreferenceChangeListener(this);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        PackageManager pm;
        switch (preference.getKey()){
            case "launcher":
                pm = App.instance.getPackageManager();
                if ((boolean)newValue) {
                    pm.setComponentEnabledSetting(launcherComponent,PackageManager.COMPONENT_ENABLED_STATE_ENABLED,PackageManager.DONT_KILL_APP);
                }else{
                    pm.setComponentEnabledSetting(launcherComponent,PackageManager.COMPONENT_ENABLED_STATE_DISABLED,PackageManager.DONT_KILL_APP);
                }
                break;
            case "autoCloseBg":
                App.autoCloseBg = (boolean) newValue;
                break;
        }
        return true;
    }
}
