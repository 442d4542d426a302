/*
 * Click handler for the collect dialog that calls LaunchHelper.openSearch with the owning
 * AppCollectDialogActivity; it does not finish that activity itself.
 */
package com.jalbevo.quickstart.ui.activities;

import android.view.View;

import app.info.LaunchHelper;

class CollectDialogCloseListener implements View.OnClickListener {
    final AppCollectDialogActivity activity;

    CollectDialogCloseListener(AppCollectDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LaunchHelper.openSearch(activity);
    }
}
