/*
 * Click listener that closes FilesActivity by calling finish on it.
 */
package com.jalbevo.quickstart.ui.activities;

import android.view.View;

class FilesFinishListener implements View.OnClickListener {
    final FilesActivity activity;

    FilesFinishListener(FilesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
