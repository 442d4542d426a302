/*
 * Shows the "other" settings screen and routes its actions. onViewCreated inflates the preferences
 * and fills in their summaries. Value changes for disable mode and icon compatibility go through
 * onPreferenceChange. Taps on action items go through onPreferenceTreeClick, which opens dialogs,
 * other settings pages, activities or a background task, and small listener classes handle the
 * dialog buttons. logCount sets how many run-log entries are shown and is formatted into titles.
 */
package com.jalbevo.quickstart.ui.settings;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.info.LaunchHelper;
import app.info.ToastUtil;

import com.alibaba.fastjson.JSON;

import com.jalbevo.quickstart.entity.RunLog;
import com.jalbevo.quickstart.greendao.RunLogDao;
import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstart.other.DaoManager;
import com.jalbevo.quickstart.ui.activities.DictionaryActivity;
import com.jalbevo.quickstart.ui.activities.SettingActivity;
import com.jalbevo.quickstart.ui.apps.LoadingDialogHolder;
import com.jalbevo.quickstartpro.R;

import java.util.List;

public class OtherSettingsFragment extends PreferenceFragment implements Preference.OnPreferenceChangeListener {
    ListPreference modePreference;
    /**
     * Caps the log dialog. The same number appears in the errorLog preference title and in the
     * dialog title.
     */
    private int logCount = 100;


    private void showRecentLog() {
        try {
            // Returns newest entries first: at most logCount rows, ordered by dateTime descending.
            // With 250 stored rows, the latest 100 are shown.
            List<RunLog> runLogList = DaoManager.getInstance().getRunLogDao().queryBuilder().limit(logCount).orderDesc(RunLogDao.Properties.dateTime).list();
            if (runLogList.isEmpty()) {
                ToastUtil.showShortResToast(R.string.empty_log);
                return;
            }
            // The whole list is serialised as one JSON string. The same text is displayed and
            // passed to CopyTextListener for copying.
            String json = JSON.toJSONString(runLogList);
            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(json);
            builder.setNegativeButton(R.string.back, null);
            builder.setTitle(String.format(getString(R.string.recent_log), logCount));
            builder.setPositiveButton(R.string.copy, new CopyTextListener(this, json));
            builder.show();

        } catch (Exception e) {
            ToastUtil.showShortResToast(R.string.unknow_error);
        }
    }

    final void openLink(String url) {
        LaunchHelper.openUrl(getActivity(), url);
    }


    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        switch (preference.getKey()) {
            case "disableMode":
                // Choosing "ice-box" first checks whether the IceBox SDK is supported. Any other
                // value is treated as root mode and stops the IceBox thread.
                if (newValue.toString().equals("ice-box")) {
                    if (com.catchingnow.icebox.sdk_client.IceBox.querySupportSDK(App.instance)
                            == com.catchingnow.icebox.sdk_client.IceBox.SupportStatus.SUPPORTED) {
                        ToastUtil.showFormattedToast("切换冰箱模式成功!");
                        App.instance.startIceBoxThread();
                    } else {
                        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setTitle("说明");
                        builder.setMessage("此步需要请求获取冰箱权限，如点申请之后，出现退回到上一界面的情况，考虑需要手动前往应用信息开启冰箱权限（MIUI用户需要前往开发者选项里关闭【MIUI优化】，然后给冰箱和快启动授权冰箱权限。）");
                        builder.setPositiveButton("申请", new IceBoxClickListener(this));
                        builder.setNeutralButton("手动开启权限", new OpenAppSettingsListener(this));
                        builder.setNegativeButton("取消", null);
                        builder.show();
                        // Returning false rejects the change, so the stored mode stays as it was
                        // while support is missing.
                        return false;
                    }
                } else {
                    ToastUtil.showFormattedToast("切换ROOT模式成功!");
                    App.instance.stopIceBoxThread();
                }
                break;
            case "IconCompatibleMode":
                // Mirrors the new switch value into the static App field. The preference itself is
                // saved because the method returns true.
                App.iconCompatibleMode = (Boolean) newValue;
                break;
        }
        // Returning true lets the preference framework persist the new value.
        return true;
    }

    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
        switch (preference.getKey()) {
            case "clearLog":
                // This declaration stays in scope for the later cases of the same switch. Those
                // cases assign builder before using it, because this initialisation only runs for
                // clearLog.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("确定清空所有日志?");
                builder.setNegativeButton(R.string.cancel, null);
                builder.setPositiveButton(R.string.confirm, new ClearLogListener(this));
                builder.show();
                break;
            case "qsinfo":
                LaunchHelper.openAppInfo(App.instance.getPackageName(), App.instance.getPackageName(), App.instance.getCurrentUser());
                break;
            case "backup":
                // The SettingActivity page numbers used here are 7 for backup, 1 for appearance
                // and 2 for handle.
                SettingActivity.start(getActivity(), 7);
                break;
            case "update":
                builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(R.string.select_update_address);
                builder.setItems(R.array.update_address, new DownloadLinkListener(this));
                builder.show();

                break;
            case "errorLog":
                showRecentLog();
                break;
            case "dictionary":
                startActivity(new Intent(getActivity(), DictionaryActivity.class));
                break;
            case "appearance":
                SettingActivity.start(getActivity(), 1);
                break;
            case "handle":
                SettingActivity.start(getActivity(), 2);
                break;
            case "share":
                builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(R.string.text_select);
                builder.setItems(R.array.share_type, new ShareClickListener(this));
                builder.show();
                break;
            case "clearCache":
                // The loading dialog is shown first, and ClearCacheTask then clears the cache on a
                // separate thread, keeping the deletion off the UI thread.
                LoadingDialogHolder.getInstance().show(getActivity(), "清除中...");

                new Thread(new ClearCacheTask(this)).start();
                break;


        }
        // Every key, handled or not, is still passed to the superclass.
        return super.onPreferenceTreeClick(preferenceScreen, preference);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The preferences must be added before any findPreference call below; otherwise those
        // lookups return null.
        addPreferencesFromResource(R.xml.setting_other);
        findPreference("errorLog").setTitle(String.format(getString(R.string.setting_log_title), logCount));
        modePreference = (ListPreference) findPreference("disableMode");
        modePreference.setOnPreferenceChangeListener(this);
        findPreference("IconCompatibleMode").setOnPreferenceChangeListener(this);
        // The current run-log row count is formatted into the clearLog summary. It is read only
        // once, when the view is created.
        findPreference("clearLog").setSummary(String.format(getString(R.string.clear_log_summary), DaoManager.getInstance().getRunLogDao().count()));
        try {
            // The external cache directory or its listing can be null. The resulting exception is
            // swallowed and the summary from the XML stays.
            findPreference("clearCache").setSummary("文件数：" + App.instance.getExternalCacheDir().list().length + "，" + getString(R.string.clear_cache_summary));
        } catch (Exception ignored) {

        }
        try {
            PackageInfo packageInfo = App.instance.getPackageManager().getPackageInfo(App.instance.getPackageName(), 0);
            // The summary is the app label, then V plus versionName, then versionCode in
            // parentheses. A lookup failure is only printed.
            findPreference("about").setSummary(packageInfo.applicationInfo.loadLabel(App.instance.getPackageManager()) + " V" + packageInfo.versionName + "(" + packageInfo.versionCode + ")");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
