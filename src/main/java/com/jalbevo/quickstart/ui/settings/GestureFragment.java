/*
 * Gesture settings screen built from R.xml.setting_gesture, with list preferences in four groups
 * whose keys start with enter, contact, setting and back. onViewCreated registers this fragment as
 * the change listener on each list and fills each summary from App.prefs. When a key has no stored
 * value, a default chosen for that key is used instead. On a change, onPreferenceChange broadcasts
 * a refresh with refreshType 0, 1, 2 or 3 for the enter, contact, setting and back groups, then
 * shows the new value as the summary. Only enterLongPress adds summarySuffix after its entry text.
 */
package com.jalbevo.quickstart.ui.settings;

import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.view.View;

import app.info.LaunchHelper;

import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstartpro.R;

public class GestureFragment extends PreferenceFragment implements Preference.OnPreferenceChangeListener {
    /**
     * Added only to the enterLongPress summary, both at startup and on change. The note says long
     * press works only for apps, and that a long press on a contact dials the typed number.
     */
    private String summarySuffix = "\n(注：长按仅对应用生效，联系人长按为直接拨打输入的电话)";

    private void setSummaryWithSuffix(ListPreference pref, String value, String suffix) {
        // Joins the entry label that LaunchHelper.entryForValue finds for value with suffix; if
        // the lookup yields null, string concatenation makes the summary start with the text null.
        pref.setSummary(LaunchHelper.entryForValue(pref, value) + suffix);
    }

    private void sendRefresh(int type) {
        // Puts refreshType and an action value of 1 in a Bundle and passes it to
        // LaunchHelper.broadcastConfigChangedWithExtras with the code 14; every key handled in
        // onPreferenceChange goes through here.
        Bundle data = new Bundle();
        data.putInt("refreshType", type);
        data.putInt("action", 1);
        LaunchHelper.broadcastConfigChangedWithExtras(14, data);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // All keys of one group fall through to a single sendRefresh call and then break to the
        // shared summary update after the switch.
        switch (preference.getKey()) {
            case "enterSlipTop":
            case "enterSlipLeft":
            case "enterSlipDown":
            case "enterSlipRight":
            case "enterClick":
                sendRefresh(0);
                break;
            case "contactSlipTop":
            case "contactLongPress":
            case "contactSlipRight":
            case "contactSlipLeft":
            case "contactSlipDown":
                sendRefresh(1);
                break;
            case "settingLongPress":
            case "settingSlipLeft":
            case "settingSlipTop":
            case "settingSlipDown":
            case "settingSlipRight":
                sendRefresh(2);
                break;
            case "backClick":
            case "backLongPress":
            case "backSlipDown":
            case "backSlipLeft":
            case "backSlipRight":
            case "backSlipTop":
                sendRefresh(3);
                break;
            // Also refreshes group 0, but returns early because it needs the summary with the
            // suffix rather than the plain one set after the switch.
            case "enterLongPress":
                sendRefresh(0);
                setSummaryWithSuffix((ListPreference) preference, (String) newValue, summarySuffix);
                return true;
            // Any key not listed is accepted with no broadcast and no summary change.
            default:
                return true;
        }
        // Only keys that break out of the switch get here. The summary comes from newValue because
        // the preference has not stored the new value yet while this listener runs.
        LaunchHelper.setPreferenceSummary((ListPreference) preference, (String) newValue);
        // Returning true lets the ListPreference store newValue; returning false would drop the
        // change.
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before the findPreference calls, which return null until the XML is added, so
        // every cast and setOnPreferenceChangeListener below would fail.
        addPreferencesFromResource(R.xml.setting_gesture);
        // The contact, setting and back groups are looked up through string resources, while
        // onPreferenceChange matches literal keys. Each resource string must equal its literal in
        // that switch, or changes fall to the default case with no refresh.
        ListPreference contactPref = (ListPreference) findPreference(getString(R.string.action_contact_slip_top));
        contactPref.setOnPreferenceChangeListener(this);
        // The second argument is used only when App.prefs holds nothing under the key, and each
        // key below has its own fallback.
        String slipTopStr = App.prefs.getString(getString(R.string.action_contact_slip_top), "8");
        LaunchHelper.setPreferenceSummary(contactPref, slipTopStr);

        ListPreference contactSlipLeftPref = (ListPreference) findPreference(getString(R.string.action_contact_slip_left));
        contactSlipLeftPref.setOnPreferenceChangeListener(this);
        String slipLeftStr = App.prefs.getString(getString(R.string.action_contact_slip_left), "-1");
        LaunchHelper.setPreferenceSummary(contactSlipLeftPref, slipLeftStr);

        ListPreference contactSlipDownPref = (ListPreference) findPreference(getString(R.string.action_contact_slip_down));
        contactSlipDownPref.setOnPreferenceChangeListener(this);
        String slipDownStr = App.prefs.getString(getString(R.string.action_contact_slip_down), "-1");
        LaunchHelper.setPreferenceSummary(contactSlipDownPref, slipDownStr);

        ListPreference contactLongPressPref = (ListPreference) findPreference(getString(R.string.action_contact_long_press));
        contactLongPressPref.setOnPreferenceChangeListener(this);
        String longPressStr = App.prefs.getString(getString(R.string.action_contact_long_press), "4");
        LaunchHelper.setPreferenceSummary(contactLongPressPref, longPressStr);

        ListPreference contactSlipRightPref = (ListPreference) findPreference(getString(R.string.action_contact_slip_right));
        contactSlipRightPref.setOnPreferenceChangeListener(this);
        String slipRightStr = App.prefs.getString(getString(R.string.action_contact_slip_right), "-1");
        LaunchHelper.setPreferenceSummary(contactSlipRightPref, slipRightStr);

        // Listeners for the setting group are attached in this block, and their summaries are
        // filled in the block that follows; the long press falls back to 2 and the four slips to
        // -1.
        ListPreference settingSlipTopPref = (ListPreference) findPreference(getString(R.string.action_setting_slip_top));
        settingSlipTopPref.setOnPreferenceChangeListener(this);

        ListPreference settingSlipDownPref = (ListPreference) findPreference(getString(R.string.action_setting_slip_down));
        settingSlipDownPref.setOnPreferenceChangeListener(this);

        ListPreference settingSlipLeftPref = (ListPreference) findPreference(getString(R.string.action_setting_slip_left));
        settingSlipLeftPref.setOnPreferenceChangeListener(this);

        ListPreference settingSlipRightPref = (ListPreference) findPreference(getString(R.string.action_setting_slip_right));
        settingSlipRightPref.setOnPreferenceChangeListener(this);

        ListPreference settingLongPressPref = (ListPreference) findPreference(getString(R.string.action_setting_long_press));
        settingLongPressPref.setOnPreferenceChangeListener(this);

        String settingSlipLeftStr = App.prefs.getString(getString(R.string.action_setting_slip_left), "-1");
        LaunchHelper.setPreferenceSummary(settingSlipLeftPref, settingSlipLeftStr);
        String settingSlipRightStr = App.prefs.getString(getString(R.string.action_setting_slip_right), "-1");
        LaunchHelper.setPreferenceSummary(settingSlipRightPref, settingSlipRightStr);
        String settingSlipDownStr = App.prefs.getString(getString(R.string.action_setting_slip_down), "-1");
        LaunchHelper.setPreferenceSummary(settingSlipDownPref, settingSlipDownStr);
        String settingSlipTopStr = App.prefs.getString(getString(R.string.action_setting_slip_top), "-1");
        LaunchHelper.setPreferenceSummary(settingSlipTopPref, settingSlipTopStr);
        String settingLongPressStr = App.prefs.getString(getString(R.string.action_setting_long_press), "2");
        LaunchHelper.setPreferenceSummary(settingLongPressPref, settingLongPressStr);

        // The enter group uses literal keys, the same strings onPreferenceChange compares against.
        ListPreference enterClickPref = (ListPreference) findPreference("enterClick");
        enterClickPref.setOnPreferenceChangeListener(this);
        String enterClickStr = App.prefs.getString("enterClick", "1");

        ListPreference enterSlipTopPref = (ListPreference) findPreference("enterSlipTop");
        enterSlipTopPref.setOnPreferenceChangeListener(this);
        String enterSlipTopStr = App.prefs.getString("enterSlipTop", "0");

        ListPreference enterLongPressPref = (ListPreference) findPreference("enterLongPress");
        enterLongPressPref.setOnPreferenceChangeListener(this);
        String enterLongPressStr = App.prefs.getString("enterLongPress", "-1");

        ListPreference enterSlipLeftPref = (ListPreference) findPreference("enterSlipLeft");
        enterSlipLeftPref.setOnPreferenceChangeListener(this);
        String enterSlipLeftStr = App.prefs.getString("enterSlipLeft", "9");

        ListPreference enterSlipRightPref = (ListPreference) findPreference("enterSlipRight");
        enterSlipRightPref.setOnPreferenceChangeListener(this);
        String enterSlipRightStr = App.prefs.getString("enterSlipRight", "-1");

        ListPreference enterSlipDownPref = (ListPreference) findPreference("enterSlipDown");
        enterSlipDownPref.setOnPreferenceChangeListener(this);
        String enterSlipDownStr = App.prefs.getString("enterSlipDown", "-1");

        LaunchHelper.setPreferenceSummary(enterClickPref, enterClickStr);
        LaunchHelper.setPreferenceSummary(enterSlipTopPref, enterSlipTopStr);
        LaunchHelper.setPreferenceSummary(enterSlipLeftPref, enterSlipLeftStr);
        LaunchHelper.setPreferenceSummary(enterSlipDownPref, enterSlipDownStr);
        LaunchHelper.setPreferenceSummary(enterSlipRightPref, enterSlipRightStr);
        // Matches what onPreferenceChange does for this key, so the suffix is present both before
        // and after a change.
        setSummaryWithSuffix(enterLongPressPref, enterLongPressStr, summarySuffix);

        ListPreference backClickPref = (ListPreference) findPreference(getString(R.string.action_back_click));
        backClickPref.setOnPreferenceChangeListener(this);

        ListPreference backSlipTopPref = (ListPreference) findPreference(getString(R.string.action_back_slip_top));
        backSlipTopPref.setOnPreferenceChangeListener(this);

        ListPreference backLongPressPref = (ListPreference) findPreference(getString(R.string.action_back_long_press));
        backLongPressPref.setOnPreferenceChangeListener(this);

        ListPreference backSlipLeftPref = (ListPreference) findPreference(getString(R.string.action_back_slip_left));
        backSlipLeftPref.setOnPreferenceChangeListener(this);

        ListPreference backSlipRightPref = (ListPreference) findPreference(getString(R.string.action_back_slip_right));
        backSlipRightPref.setOnPreferenceChangeListener(this);

        ListPreference backSlipDownPref = (ListPreference) findPreference(getString(R.string.action_back_slip_down));
        backSlipDownPref.setOnPreferenceChangeListener(this);

        // When nothing is stored, click falls back to 5 and every other back gesture falls back to
        // 6.
        String backClickStr = App.prefs.getString(getString(R.string.action_back_click), "5");
        String backSlipTopStr = App.prefs.getString(getString(R.string.action_back_slip_top), "6");
        String backLongPressStr = App.prefs.getString(getString(R.string.action_back_long_press), "6");
        String backSlipLeftStr = App.prefs.getString(getString(R.string.action_back_slip_left), "6");
        String backSlipRightStr = App.prefs.getString(getString(R.string.action_back_slip_right), "6");
        String backSlipDownStr = App.prefs.getString(getString(R.string.action_back_slip_down), "6");

        LaunchHelper.setPreferenceSummary(backClickPref, backClickStr);
        LaunchHelper.setPreferenceSummary(backSlipTopPref, backSlipTopStr);
        LaunchHelper.setPreferenceSummary(backLongPressPref, backLongPressStr);
        LaunchHelper.setPreferenceSummary(backSlipLeftPref, backSlipLeftStr);
        LaunchHelper.setPreferenceSummary(backSlipDownPref, backSlipDownStr);
        LaunchHelper.setPreferenceSummary(backSlipRightPref, backSlipRightStr);
    }
}
