/*
 * Notification settings screen built from R.xml.setting_notify, with an on/off switch and a search
 * type list. If the switch is turned on while the system has notifications disabled for the app, a
 * dialog appears whose yes button goes to ForwardingClickListener, and the switch stays off.
 * Otherwise the chosen value is passed to App.instance.toggleNotification.
 * openNotificationSettings opens the system notification page for this app.
 */
package com.jalbevo.quickstart.ui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.SwitchPreference;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationManagerCompat;

import app.info.LaunchHelper;

import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstartpro.R;

public class NotificationFragment extends PreferenceFragment implements Preference.OnPreferenceChangeListener {
    private ListPreference searchTypePreference;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addPreferencesFromResource(R.xml.setting_notify);
        findPreference("notificationEnable").setOnPreferenceChangeListener(this);
        //搜索类型监听
        searchTypePreference = (ListPreference) findPreference("notifySearchType");
        // Fills the summary once at startup; after that, onPreferenceChange updates it for each
        // new choice.
        LaunchHelper.updateSummary(searchTypePreference);
        searchTypePreference.setOnPreferenceChangeListener(this);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        switch (preference.getKey()) {
            case "notificationEnable":
                boolean value = (Boolean) newValue;
                // Turning the switch off, or turning it on while notifications are already
                // allowed, skips the dialog.
                if (value && !NotificationManagerCompat.from(App.instance).areNotificationsEnabled()) {
                    //提醒是否打开通知权限
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage(R.string.hint_notify_permission);
                    builder.setPositiveButton(R.string.yes, new ForwardingClickListener(this));
                    // Choosing no only closes the dialog, so the switch stays off.
                    builder.setNegativeButton(R.string.no, null);
                    builder.show();
                    ((SwitchPreference) preference).setChecked(false);
                    // Refused: the switch and its stored value stay off.
                    return false;
                }
                // Runs with the value the user picked, unless turning on was refused above.
                App.instance.toggleNotification(App.instance, value);
                break;
            case "notifySearchType":
                // Uses newValue because the stored value changes only after this method returns
                // true.
                LaunchHelper.setPreferenceSummary(searchTypePreference, (String) newValue);
                break;
        }
        return true;
    }

    final void openNotificationSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        // The app_package and app_uid extras tell the system settings screen which app's
        // notification page to open.
        intent.putExtra("app_package", getActivity().getPackageName());
        intent.putExtra("app_uid", getActivity().getApplicationInfo().uid);
        startActivity(intent);
    }
}
