/*
 * Restores an app's system label in the edit dialog. It reads the package name from the launcher
 * id and asks PackageManager for that package's label. The label goes back into the app's name
 * fields, the renamed flag is cleared, and the record is saved before onReset lets the subclass
 * refresh. If the package cannot be found, only a toast appears and the record stays unchanged.
 */
package com.jalbevo.quickstart.ui.apps;

import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstart.other.DaoManager;
import com.jalbevo.quickstartpro.R;

import app.info.AppListHelper;
import app.info.AppListHelper.LauncherIdCodec;
import app.info.ToastUtil;

/**
 * 应用编辑弹窗的重置名称监听器
 */
class NameResetListener implements DialogInterface.OnClickListener {
    final AppEditDialog editDialog;

    NameResetListener(AppEditDialog editDialog) {
        this.editDialog = editDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Part 0 of the launcher id is used as the package name for the lookup.
        String packageName = LauncherIdCodec.getPart(editDialog.info.getLauncherId(), 0);
        try {
            // 获取默认名称并重置应用名称
            PackageManager packageManager = App.instance.getPackageManager();
            // Flags 0 ask for the plain ApplicationInfo; an uninstalled package throws
            // NameNotFoundException here, before anything has changed.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            String appLabel = applicationInfo.loadLabel(packageManager).toString();
            AppListHelper.fillNameFields(appLabel, editDialog.info);
            // The success toast appears before the flag change and the save.
            ToastUtil.showLongToastRes(R.string.recovery_def_success);
            // The renamed flag is cleared only after the label lookup succeeds. If the package is
            // missing, nothing changes and only a toast appears.
            editDialog.info.setIsRenamed(false);
            DaoManager.getInstance().getMyPackageInfoDao().save(editDialog.info);
            editDialog.onReset();
        } catch (PackageManager.NameNotFoundException e) {
            ToastUtil.showLongToast("安装包未发现");
        }
    }

}
