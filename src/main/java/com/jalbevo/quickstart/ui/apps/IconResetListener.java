/*
 * Removes an app's custom icon by clearing its icon flag and both stored paths, saving the record,
 * and letting the edit dialog's subclass refresh.
 */
package com.jalbevo.quickstart.ui.apps;

import android.content.DialogInterface;

import com.jalbevo.quickstart.other.DaoManager;

/**
 * 应用编辑弹窗的重置图标监听器
 */
class IconResetListener implements DialogInterface.OnClickListener {
    final AppEditDialog editDialog;

    IconResetListener(AppEditDialog editDialog) {
        this.editDialog = editDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        editDialog.info.setIsChangedIcon(false);
        editDialog.info.setThumbnailPath(null);
        editDialog.info.setIconPath(null);
        // Saves only after all three fields are cleared, so the stored record never keeps one
        // stale path.
        DaoManager.getInstance().getMyPackageInfoDao().save(editDialog.info);
        editDialog.onReset();
    }
}
