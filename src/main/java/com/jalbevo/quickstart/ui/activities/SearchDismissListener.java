/*
 * When the dialog closes, sends the SearchActivity's task to the background with moveTaskToBack
 * instead of finishing the activity.
 */
package com.jalbevo.quickstart.ui.activities;

import android.content.DialogInterface;

class SearchDismissListener implements DialogInterface.OnDismissListener {
    final SearchActivity activity;

    SearchDismissListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.moveTaskToBack(true);
    }
}
