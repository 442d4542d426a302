/*
 * Click listener that closes ManageCutActivity by calling finish on it.
 */
package com.jalbevo.quickstart.ui.activities;

import android.view.View;

class ManageCutFinishListener implements View.OnClickListener {
    final ManageCutActivity activity;

    ManageCutFinishListener(ManageCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
