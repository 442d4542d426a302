/*
 * Shows the extended-settings preference screen and routes clicks on its bookmark, custom-shortcut
 * and key-audio entries to a screen or dialog. The custom-shortcut dialog is kept in a field, so
 * an icon chosen later can be pushed into it through setIcon. Key audio needs both
 * external-storage permissions. With them, the audio directory is created and the settings screen
 * opens; without them, the permissions are requested instead. When the fragment is destroyed, the
 * sound player is released if key audio is switched off.
 */
package com.jalbevo.quickstart.ui.settings;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstart.ui.activities.BookmarkListActivity;
import com.jalbevo.quickstart.ui.activities.SettingActivity;
import com.jalbevo.quickstart.ui.apps.ShortcutEditDialog;
import com.jalbevo.quickstartpro.R;

import java.io.File;

import app.overlay.Constants;
import app.info.DrawableConverter;
import app.launcher.SoundPlayer;

public class ExtendSettingFragment extends PreferenceFragment {
    /**
     * Last shortcut dialog opened from this screen. It is null until the custom-shortcut entry is
     * first clicked, and each later click replaces it.
     */
    private ShortcutEditDialog iconDialog;

    /**
     * True only when both the read and write external-storage permissions are granted, checked
     * against the application context.
     */
    private boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(
                App.instance, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                        App.instance, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addPreferencesFromResource(R.xml.setting_extend);
    }

    /**
     * @param bitmap 图标
     */
    public void setIcon(Bitmap bitmap) {
        // Does nothing when no shortcut dialog has been opened yet, so an icon that arrives before
        // then is dropped.
        if (null != iconDialog) {
            iconDialog.setIcon(bitmap);
        }
    }

    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
        switch (preference.getKey()) {
            case "bookmark":
                startActivity(new Intent(getActivity(), BookmarkListActivity.class));
                break;

            case "customShortcut":
                // The dialog starts from the system default app icon, converted to a bitmap, and
                // the boolean flags are passed as they stand.
                iconDialog = new ShortcutEditDialog(getActivity(), null, true, false, false,
                        true,
                        DrawableConverter.toBitmap(
                                ContextCompat.getDrawable(App.instance, android.R.drawable.sym_def_app_icon)));
                iconDialog.createDialog();
                break;
            case "keyAudio":
                if (hasStoragePermission()) {
                    File f = new File(Constants.KEY_AUDIO_DIR);
                    // mkdirs also creates missing parent folders. Its result is not checked, so
                    // the screen opens whether or not the folder could be created.
                    if (!f.exists()) f.mkdirs();
                    SettingActivity.start(getActivity(), 14);
                } else {
                    // The grant result goes to the host activity's permission callback under
                    // request code 105; this click does not open the screen itself.
                    ActivityCompat.requestPermissions(getActivity(), new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }, 105);
                }
                break;
        }
        // Every key, handled here or not, still goes on to the default handling.
        return super.onPreferenceTreeClick(preferenceScreen, preference);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The sound player is released only when key audio is off and the player reports it is
        // loaded; otherwise it stays loaded after this screen closes.
        if (!App.prefs.getBoolean("enableKeyAudio", false)) {
            if (SoundPlayer.getInstance().isLoaded()) SoundPlayer.getInstance().release();
        }

    }
}
