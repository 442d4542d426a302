/*
 * Opens the image picker when the icon in the app edit dialog is tapped.
 */
package com.jalbevo.quickstart.ui.apps;

import android.view.View;

import app.info.ImageSelector;

/**
 * 应用编辑弹窗的更换图标监听器
 */
class IconClickListener implements View.OnClickListener {
    final AppEditDialog editDialog;

    IconClickListener(AppEditDialog editDialog) {
        this.editDialog = editDialog;
    }

    @Override
    public void onClick(View v) {
        // The picked image comes back to the activity under request code 1003, not to this
        // listener.
        ImageSelector.startImageSelect(editDialog.activity, 1003);
    }
}
