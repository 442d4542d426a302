/*
 * Handles the add button of ShortcutEditDialog. When advanced mode is checked, the typed package
 * and activity names replace the owner's values before the shortcut is pinned through
 * LaunchHelper. On success it shows a toast and dismisses the dialog. Any exception shows its
 * message and leaves the dialog open for correction.
 */
package com.jalbevo.quickstart.ui.apps;

import android.view.View;

import app.info.LaunchHelper;
import app.info.ToastUtil;

import com.jalbevo.quickstartpro.R;

class SaveShortcutClickListener implements View.OnClickListener{
    final ShortcutEditDialog owner;

    SaveShortcutClickListener(ShortcutEditDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.advancedCheck.isChecked()) {
            owner.packageName = owner.packageEdit.getText().toString();
            owner.activityName = owner.activityEdit.getText().toString();
        }
        try {
            // With frozen checked it uses pinShortcut, which also takes the owner's position;
            // otherwise it uses pinCustomShortcut without a position.
            if (owner.frozenCheck.isChecked()) {
                LaunchHelper.pinShortcut(owner.packageName, owner.position, owner.activityName, owner.actionEdit.getText().toString(), owner.uriEdit.getText().toString(), owner.typeEdit.getText().toString(), owner.nameEdit.getText().toString(), owner.icon);
            }else
                LaunchHelper.pinCustomShortcut(owner.packageName, owner.activityName, owner.actionEdit.getText().toString(), owner.uriEdit.getText().toString(), owner.typeEdit.getText().toString(), owner.nameEdit.getText().toString(), owner.icon);
            ToastUtil.showShortResToast(R.string.handle_success);
            owner.dialog.dismiss();

        } catch (Exception e) {
            ToastUtil.showShortToast("保存失败："+e.getMessage());
        }
    }
}
