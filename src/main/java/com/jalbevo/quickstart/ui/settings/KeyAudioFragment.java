/*
 * Settings screen for key-press sounds: it attaches change listeners to the enable switch and the
 * suffix preference, and handles clicks on the help, check and reset items. All of it drives the
 * shared SoundPlayer singleton. Changing the suffix or pressing reset releases and reloads the
 * sound set, check plays one key sound per click, and toggling the switch broadcasts config change
 * 16. Sounds load when the view is created and are released on destroy unless key audio is
 * enabled.
 */
package com.jalbevo.quickstart.ui.settings;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstartpro.R;

import app.info.LaunchHelper;
import app.info.ToastUtil;
import app.launcher.SoundPlayer;

public class KeyAudioFragment extends PreferenceFragment implements Preference.OnPreferenceChangeListener {
    /**
     * Index of the key sound the check item plays next; it runs 0 to 14.
     */
    private int suffixIndex=0;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addPreferencesFromResource(R.xml.setting_key_audio);
        findPreference("enableKeyAudio").setOnPreferenceChangeListener(this);
        findPreference("audioSuffix").setOnPreferenceChangeListener(this);
        if (!SoundPlayer.getInstance().isLoaded())
            SoundPlayer.getInstance().loadDefaultSounds();
    }

    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
        switch (preference.getKey()) {
            case "useDesc":
                AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
                b.setTitle(R.string.use_desc);
                b.setMessage("请把音源放置在此目录：\n/QuickStartPro/KeyAudio，" +
                        "文件名对应键盘数字，命名格式为：数字+后缀，例如：0.mp3、1.mp3。\n" +
                        "------------------------\n" +
                        "键盘对应的文件名如下(省略后缀)：\n" +
                        "0-9键对应文件0-9\n设置键：10\n输入框：11\n删除键：12\n联系人切换键：13\n飞机键：14\n\nPS：可以加入【快启动官方交流群】获取音源，如有疑问也可以在群里提问。");
                b.setNegativeButton("返回", null);
                b.setPositiveButton("加入交流群", new JoinGroupListener(this));
                b.show();
                break;
            case "check":
                // A result of 0 from play counts as a failed load; the toast names the file as
                // index plus the current suffix, e.g. 3.mp3.
                if (0 == SoundPlayer.getInstance().play(suffixIndex)){
                    ToastUtil.showShortToast("音源加载失败："+suffixIndex+ SoundPlayer.getInstance().getSuffix());
                }
                // cycle through the key sounds 0..14
                suffixIndex++;
                if (suffixIndex>14) suffixIndex=0;
                break;
            case "reset":
                // Releases first so the reload starts from an empty set; the stored suffix
                // defaults to .mp3.
                SoundPlayer.getInstance().release();
                SoundPlayer.getInstance().loadSounds(App.prefs.getString("audioSuffix", ".mp3"));
                ToastUtil.showShortToast("重新加载");
                break;
        }
        return super.onPreferenceTreeClick(preferenceScreen,preference);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        switch (preference.getKey()){
            case "audioSuffix":
                SoundPlayer.getInstance().release();
                // The preference is not saved yet while this runs, so the new suffix must come
                // from newValue rather than prefs.
                SoundPlayer.getInstance().loadSounds((String) newValue);
                break;
            case "enableKeyAudio":
                LaunchHelper.broadcastConfigChanged(16);
                break;
        }
        // Returning true lets every change be persisted.
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!App.prefs.getBoolean("enableKeyAudio",false) && SoundPlayer.getInstance().isLoaded())
            SoundPlayer.getInstance().release();
    }
}
