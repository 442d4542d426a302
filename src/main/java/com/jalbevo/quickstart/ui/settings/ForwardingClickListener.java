/*
 * Dialog button listener that ignores the dialog and the button index and calls
 * openNotificationSettings on the NotificationFragment it was built with.
 */
package com.jalbevo.quickstart.ui.settings;

import android.content.DialogInterface;

class ForwardingClickListener implements DialogInterface.OnClickListener {
    final NotificationFragment delegate;

    ForwardingClickListener(NotificationFragment notificationFragment) {
        this.delegate = notificationFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.delegate.openNotificationSettings();
    }
}
