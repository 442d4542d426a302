/*
 * Click handler that ends the given AppCollectActivity by calling finish, whichever view was
 * clicked.
 */
package com.jalbevo.quickstart.ui.activities;

import android.view.View;

class AppCollectCloseListener implements View.OnClickListener {
    final AppCollectActivity activity;

    AppCollectCloseListener(AppCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
