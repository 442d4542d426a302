/*
 * Switch handler for AppCollectActivity that turns the activity's componentName on or off through
 * PackageManager, showing a warning dialog that cannot be cancelled when it is switched on.
 */
package com.jalbevo.quickstart.ui.activities;

import android.content.pm.PackageManager;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;

class ShortcutSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final AppCollectActivity activity;

    ShortcutSwitchListener(AppCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("注意");
            builder.setMessage("开启此开关会在桌面多出一个应用收藏栏图标，请勿在桌面删除此图标，可能会导致快启动被卸载掉，若想去掉应用收藏栏图标，请在此界面关闭。");
            // Because the dialog cannot be cancelled, back and outside taps do nothing, and only
            // its one button, which has no action, closes it.
            builder.setCancelable(false);
            builder.setPositiveButton("知道了", null);
            builder.show();
            // The component changes state right away, without waiting for the dialog, and
            // DONT_KILL_APP keeps the app process running while it does.
            activity.getPackageManager().setComponentEnabledSetting(activity.componentName,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        } else {
            activity.getPackageManager().setComponentEnabledSetting(activity.componentName,
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        }
    }
}
