/*
 * Applies the edit dialog's confirm action for a new name and a new icon. A blank name is refused
 * with a toast and nothing is saved. A changed name refills the name fields and sets the renamed
 * flag. A picked icon is written as PNG over the current icon file, with a fresh thumbnail. The
 * record is saved only when something changed, and onEdited runs after every non-blank confirm.
 */
package com.jalbevo.quickstart.ui.apps;

import android.content.DialogInterface;
import android.graphics.Bitmap;

import com.jalbevo.quickstart.other.DaoManager;
import com.jalbevo.quickstartpro.R;

import java.io.FileOutputStream;
import java.io.IOException;

import app.info.AppListHelper;
import app.info.IconBitmaps;
import app.info.ToastUtil;

/**
 * 应用编辑弹窗确认监听器
 */
class RenameConfirmListener implements DialogInterface.OnClickListener {
    final AppEditDialog editDialog;

    RenameConfirmListener(AppEditDialog editDialog) {
        this.editDialog = editDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Trimming is used only for this test; the stored name keeps any spaces that were typed.
        if (editDialog.nameEdit.getText().toString().trim().isEmpty()) {
            ToastUtil.showShortToast("应用名称不能为空!");
            return;
        }
        boolean confirm = false;

        // 应用名称发生变化
        if (!editDialog.nameEdit.getText().toString().equals(editDialog.info.getShowName())) {
            AppListHelper.fillNameFields(editDialog.nameEdit.getText().toString(), editDialog.info);
            editDialog.info.setIsRenamed(true);
            confirm = true;
        }

        // 应用图标发生变化
        if (editDialog.newIcon != null) {
            // The new image replaces the file at the existing icon path, so the path saved in the
            // record stays the same.
            try (FileOutputStream out = new FileOutputStream(editDialog.info.getIconPath())) {
                // The quality value 100 has no effect on lossless PNG output.
                editDialog.newIcon.compress(Bitmap.CompressFormat.PNG, 100, out);
                editDialog.info.setThumbnailPath(IconBitmaps.saveThumb(editDialog.newIcon));
                editDialog.info.setIsChangedIcon(true);
                confirm = true;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // 保存数据状态
        if (confirm) {
            DaoManager.getInstance().getMyPackageInfoDao().save(editDialog.info);
        }
        // The success toast and onEdited also run when nothing changed.
        ToastUtil.showShortResToast(R.string.edit_success);
        editDialog.onEdited();
    }
}
