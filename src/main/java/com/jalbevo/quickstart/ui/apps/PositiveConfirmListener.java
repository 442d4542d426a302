package com.jalbevo.quickstart.ui.apps;

import android.content.DialogInterface;

/**
 * Passes the current path and name to the owner's positive listener, and does nothing when none is
 * set. The mirror of DialogPositiveClickListener.
 */
class PositiveConfirmListener implements DialogInterface.OnClickListener {
    final ExportIconDialog owner;

    PositiveConfirmListener(ExportIconDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (owner.positiveListener != null) {
            owner.positiveListener.onConfirm(owner, owner.getPathValue(), owner.getNameValue());
        }
    }
}
