package com.jalbevo.quickstart.ui.activities;

import android.content.DialogInterface;

import com.jalbevo.quickstart.other.App;

class CollectIconDialogListener implements DialogInterface.OnClickListener {
    final CollectMenuClickListener owner;

    CollectIconDialogListener(CollectMenuClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the chosen index in Constants.DRAWER_MENU_TITLES, and it is preselected next
        // time.
        App.prefs.putInt("collectIcon", which);
        owner.owner.activity.refresh();
        dialog.dismiss();
    }
}
