/*
 * Handles an ExportIconDialog button; when the owner's negativeListener is set, it passes the
 * owner with its current path and name values to onConfirm.
 */
package com.jalbevo.quickstart.ui.apps;

import android.content.DialogInterface;

class DialogPositiveClickListener implements DialogInterface.OnClickListener{
    final ExportIconDialog owner;

    DialogPositiveClickListener(ExportIconDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (owner.negativeListener != null){
            owner.negativeListener.onConfirm(owner,owner.getPathValue(),owner.getNameValue());
        }
    }
}
