/*
 * Sends the checked apps to the selection listener when a multi-select dialog's confirm button is
 * pressed.
 */
package com.jalbevo.quickstart.ui.apps;

import android.content.DialogInterface;

/**
 * 应用多选弹窗确认监听器
 */
class SelectConfirmListener implements DialogInterface.OnClickListener {
    final AppSelectDialog dialog;

    SelectConfirmListener(AppSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The parameter hides the field, so this.dialog is needed; with no listener set, the
        // selection is dropped.
        if (this.dialog.listener != null) {
            this.dialog.listener.onAppsSelected(this.dialog.getSelectedApps());
        }
    }
}
