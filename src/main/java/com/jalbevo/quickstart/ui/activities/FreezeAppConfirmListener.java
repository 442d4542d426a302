package com.jalbevo.quickstart.ui.activities;

import android.content.DialogInterface;

/**
 * Dialog button listener; the package and activity are read when the button is clicked, not when
 * the dialog is built.
 */
class FreezeAppConfirmListener implements DialogInterface.OnClickListener {
	final ShortcutMenuListener holder;

	FreezeAppConfirmListener(ShortcutMenuListener holder) {
		this.holder = holder;
	}

    /**
     * Hands the long-clicked package on to the main activity.
     *
     * @param dialog - The Dialog object that was clicked.
     * @param which - The button that was clicked.
     */
	public void onClick(DialogInterface dialog, int which) {
		AppLongClickListener listener = this.holder.wrapper;
		listener.adapter.activity.freezeApp(listener.info);
	}
}
