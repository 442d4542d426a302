package com.jalbevo.quickstart.ui.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RefreshBroadcastReceiver extends BroadcastReceiver {
    final AppCollectDialogActivity activity;

    RefreshBroadcastReceiver(AppCollectDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int type = intent.getIntExtra("type", -1);
        // Only type 301 refreshes. A missing extra reads as -1 and is ignored.
        if (type == 301) {
            activity.refresh();
        }
    }
}
