/*
 * Receiver for SearchActivity's layout broadcast. Type 1 resets the search dialog's layout manager
 * and empty state, but only while the dialog is showing. Type 2 sets the list height from the
 * height extra, defaulting to 800. Other types and actions are ignored.
 */
package com.jalbevo.quickstart.ui.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class UpdateReceiver extends BroadcastReceiver {
    final SearchActivity activity;

    UpdateReceiver(SearchActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A switch on a null String throws, hence the early return.
        if (intent.getAction() == null) return;
        switch (intent.getAction()) {
            case "com.jalbevo.quickstartpro.APP_UPDATE_INPUT_COLUMN_ROW":
                int type = intent.getIntExtra("type", -1);
                if (type == 1) {
                    if (activity.dialog != null && activity.dialog.getDialog().isShowing()) {
                        activity.dialog.resetLayoutManager();
                        activity.dialog.resetIfEmpty();
                    }
                } else if (type == 2) {
                    // Unlike type 1, this runs even when the dialog is not showing.
                    activity.dialog.setListHeight(intent.getIntExtra("height", 800));
                }
                break;
        }
    }
}
