/*
 * Drives the handle and search settings screen. Preference changes update App fields or the global
 * sorter and are announced by broadcast, while clicks open sub-screens, explanation dialogs or
 * value pickers. onPreferenceChange returns true in every branch, so each new value is kept. Keys
 * that need the generic config broadcast break out of the switch to one shared call at the end;
 * the rest return early after their own work. The input-height entry is enabled only while
 * pinInputHeight is on, and its seek-bar dialog stores and broadcasts the chosen height.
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
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jalbevo.quickstart.entity.MyPackageInfo;
import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstart.other.DaoManager;
import com.jalbevo.quickstart.ui.activities.AppCollectActivity;
import com.jalbevo.quickstart.ui.activities.SettingActivity;
import com.jalbevo.quickstart.ui.apps.MinMaxSeekBar;
import com.jalbevo.quickstart.ui.apps.SeekBarDialog;
import com.jalbevo.quickstartpro.R;

import app.overlay.Constants;
import app.info.AppQuery;
import app.info.AppSettings;
import app.info.LaunchHelper;
import app.info.AppListHelper.LauncherIdCodec;
import app.info.ToastUtil;
import app.launcher.AppListSorter;
import app.launcher.FuzzySearcher;
import app.launcher.SimpleSearcher;
import app.launcher.SorterHolder;

public class HandleSettingFragment extends PreferenceFragment implements Preference.OnPreferenceChangeListener {

    /**
     * Kept so that toggling pinInputHeight can enable or disable this entry.
     */
    private Preference inputHeightPref;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addPreferencesFromResource(R.xml.setting_handle);
        inputHeightPref = findPreference("inputHeightVal");
        // The starting enabled state follows the stored pin flag, which defaults to off.
        inputHeightPref.setEnabled(
                App.prefs.getBoolean("pinInputHeight", false));
        // Only the preferences registered here call onPreferenceChange.
        findPreference("showCurrent").setOnPreferenceChangeListener(this);
        findPreference("pinInputHeight").setOnPreferenceChangeListener(this);
        findPreference("superMatch").setOnPreferenceChangeListener(this);
        findPreference("pullEnable").setOnPreferenceChangeListener(this);
        findPreference("inputDefRow").setOnPreferenceChangeListener(this);
        findPreference("inputColumn").setOnPreferenceChangeListener(this);
        findPreference("appTime").setOnPreferenceChangeListener(this);
        findPreference(getString(R.string.numStartAppKey)).setOnPreferenceChangeListener(this);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        Intent intent;
        int action;
        switch (preference.getKey()) {
            case "superMatch":
                // Swaps the global sorter at once: fuzzy when on, simple when off.
                SorterHolder.sorter = (boolean) newValue ? new FuzzySearcher() : new SimpleSearcher();
                return true;
            case "pullEnable":
                // Shares the trailing broadcast; showCurrent reaches it with action 9.
                action = 13;
                break;
            case "inputColumn":
                intent = new Intent("com.jalbevo.quickstartpro.APP_UPDATE_INPUT_COLUMN_ROW");
                // The new value is parsed from its string form, for example "5" becomes 5. The
                // broadcast uses type 1, the same as inputDefRow.
                App.inputColumn = Integer.valueOf(newValue.toString());
                intent.putExtra("type", 1);
                App.instance.sendBroadcast(intent);
                return true;
            case "appTime":
                // Parsed as a long, for example "30" becomes 30L, then config type 4 is broadcast.
                AppListSorter.appTime = Long.valueOf(newValue.toString());
                LaunchHelper.broadcastConfigChanged(4);
                return true;

            case "inputDefRow":
                App.inputDefRow = Integer.valueOf(newValue.toString());
                intent = new Intent("com.jalbevo.quickstartpro.APP_UPDATE_INPUT_COLUMN_ROW");
                intent.putExtra("type", 1);
                App.instance.sendBroadcast(intent);
                return true;

            case "pinInputHeight":
                // When pinned, the stored height is sent; when unpinned, WRAP_CONTENT (-2) is
                // sent. Both use type 2, the same as the height dialog's confirm.
                boolean enable = (boolean) newValue;
                inputHeightPref.setEnabled(enable);
                intent = new Intent("com.jalbevo.quickstartpro.APP_UPDATE_INPUT_COLUMN_ROW");
                intent.putExtra("height", enable ? AppSettings.getInputHeight() : ViewGroup.LayoutParams.WRAP_CONTENT);
                intent.putExtra("type", 2);
                App.instance.sendBroadcast(intent);
                return true;
            case "showCurrent":
                App.instance.setShowCurrent((boolean) newValue);
                // Finds this app's own splash entry by launcher id and current user and hides it
                // when the option is off (false gives hide true). The record is saved before
                // action 9 is broadcast.
                MyPackageInfo splashInfo = AppQuery.findPackage(LauncherIdCodec.buildLauncherId(App.instance.getPackageName(),
                        Constants.SPLASH_CLASS_NAME), App.instance.getUserId());
                splashInfo.setHide(!(boolean) newValue);
                DaoManager.getInstance().update(splashInfo);
                action = 9;
                break;
            case "startTagApp":
                App.numStartAppEnable = (boolean) newValue;
                LaunchHelper.broadcastConfigChanged(5);
                return true;
            default:
                // Unhandled keys accept the value with no side effects.
                return true;
        }
        // Reached only from pullEnable (action 13) and showCurrent (action 9).
        LaunchHelper.broadcastConfigChanged(action);
        return true;
    }

    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
        AlertDialog.Builder builder;
        switch (preference.getKey()) {
            case "float":
                SettingActivity.start(getActivity(), 4);
                break;

            case "isAutoClose":
                // isChecked already holds the new state, because the switch toggles itself before
                // the tree click is dispatched.
                App.instance.setAutoClose(((SwitchPreference) preference).isChecked());
                break;

            case "clickOtherClose":
                App.instance.setClickOtherClose(((SwitchPreference) preference).isChecked());
                break;

            case "showDisable":
                int action = 9;
                boolean isChecked = ((SwitchPreference) preference).isChecked();
                App.instance.setShowDisable(isChecked);
                Bundle bundle = new Bundle();
                bundle.putBoolean("isLocal", false);
                // Sends action 9 with isLocal set to false, while the showCurrent path sends the
                // same action with no extras.
                LaunchHelper.broadcastConfigChangedWithExtras(action, bundle);
                if (isChecked) {
                    // Only a hint: the option stays on even when root is unavailable.
                    if (!com.stericson.RootShell.RootShell.isRootAvailable()) ToastUtil.showLongToastRes(R.string.hint_not_frozen);
                }
                break;
            case "hideRecent":
                App.instance.sendBroadcast(new Intent("JALBEVO_ERSTART"));
                break;

            case "manageCut":
                SettingActivity.start(getActivity(), 16);
                break;
            case "longPressHome":
                // Shows fixed instruction text; the only button just dismisses the dialog.
                builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(R.string.title_explain);
                builder.setMessage("该功能部分定制系统不支持，开启方法以MIUI为例：设置 - 更多应用 - 默认应用设置 - 语音助手 - 选择快启动。");
                builder.setPositiveButton(R.string.confirm, null);
                builder.show();
                break;
            case "widget":
                builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(R.string.title_explain);
                builder.setMessage(
                        "添加快启动小工具到桌面方法例：\n" +
                                "在桌面长按空白地方添加桌面小工具，找到快启动并添加小工具到桌面即可使用。\n" +
                                "-------------------\n" +
                                "PS：为了防止桌面小工具的服务被系统清理，建议大家开启【自启动】功能。");
                builder.setNegativeButton(R.string.back, null);
                // The positive button hands off to PackageNameClickListener; the negative one only
                // dismisses.
                builder.setPositiveButton("前往开启", new PackageNameClickListener(this));
                builder.show();
                break;
            case "tile":
                SettingActivity.start(getActivity(), 15);
                break;

            case "key_action":
                SettingActivity.start(getActivity(), 9);
                break;
            case "hapticMode":
                SettingActivity.start(getActivity(), 6);
                break;
            case "notify":
                SettingActivity.start(getActivity(), 8);
                break;
            case "launcher":
                SettingActivity.start(getActivity(), 10);
                break;
            case "app_menu":
                SettingActivity.start(getActivity(), 11);
                break;
            case "app_collect":
                startActivity(new Intent(getActivity(), AppCollectActivity.class));
                break;
            case "inputHeightVal":
                LinearLayout linearLayout = new LinearLayout(getActivity());
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                MinMaxSeekBar seekBar = new MinMaxSeekBar(getActivity());
                // The range runs from 0 to the full screen height in pixels, so the saved height
                // is a pixel value.
                seekBar.setRange(0, getResources().getDisplayMetrics().heightPixels);
                TextView sizeText = new TextView(getActivity());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // The label text follows the bar as a bare number.
                seekBar.setMyProgressChangeListener(new SeekBarTextListener(this, sizeText));
                params.gravity = Gravity.CENTER_HORIZONTAL;
                params.topMargin = 20;
                sizeText.setLayoutParams(params);
                sizeText.setTextSize(16F);
                linearLayout.addView(sizeText);
                linearLayout.addView(seekBar);
                // Starts at the currently stored input height.
                seekBar.setMyProgress(AppSettings.getInputHeight());
                builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("输入法搜索高度");
                builder.setView(linearLayout);
                builder.setNegativeButton("取消", null);
                // Confirm stores and broadcasts the chosen height; cancel changes nothing.
                builder.setPositiveButton("确定", new InputHeightConfirmListener(this, seekBar));
                builder.show();
                break;
            case "slideDistance":
                // The range is 10 to 200 dp, starting from the stored distance or 80 when none is
                // stored.
                SeekBarDialog seekBarDialog = new SeekBarDialog(getActivity(), 10, 200,
                        App.prefs.getInt("slideDistance", 80));
                seekBarDialog.setTitle(getString(R.string.adjust_distance));
                seekBarDialog.setSuffix("dp");
                seekBarDialog.setValueListener(new SlideDistanceListener(this));
                // The default button removes the stored key, so the next dialog opens at 80 again.
                seekBarDialog.setNegativeButton(getString(R.string.text_default),
                        new SlideDistanceResetListener(this));
                seekBarDialog.build();
                break;
        }
        // Every key goes on to the default handling after its own work.
        return super.onPreferenceTreeClick(preferenceScreen, preference);
    }
}
